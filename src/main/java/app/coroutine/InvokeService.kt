/*
 * Suspends on the country list loader and returns its untyped result.
 */
package app.coroutine

import api.CountryListLoader

internal suspend fun invokeService(provider: CountryListLoader): Any? {
    return provider.invoke()
}
