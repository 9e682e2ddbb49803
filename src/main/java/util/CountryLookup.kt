package util

/** The country list that CallEventCoroutine's non-event kind searches by a typed code. */
interface CountryLookup {
    suspend fun loadAll(): List<Any>

    fun filter(items: List<Any>, key: String): Any
}
