package util

/** The country list that CallEventCoroutine's non-event kind filters by a typed name. */
interface CallEventHelper {
    suspend fun loadAll(): List<Any>

    fun filter(items: List<Any>, key: String): Any
}
