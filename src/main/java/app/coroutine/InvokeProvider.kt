/*
 * Suspends on the given provider and returns whatever result it produces.
 */
package app.coroutine

internal suspend fun invokeProvider(provider: suspend () -> Any?): Any? {
    return provider.invoke()
}
