package app.coroutine

import api.ApiService

/**
 * Calls the service's invoke operator and returns its result as it is.
 */
internal suspend fun invokeService(provider: ApiService): Any? {
    return provider.invoke()
}
