/*
 * Runs the country loader on the default dispatcher, then publishes its list as a new state on the
 * host's state flow.
 */
package app.sync

import api.CountryListLoader
import app.coroutine.invokeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCountries(host: CountryPickerFragment) {
    val service = CountryListLoader(host)
    val list = withContext(Dispatchers.Default) {
        invokeProvider(service)
    }
    host.stateFlow.value = CountryPickerViewState(list as List<*>)
}
