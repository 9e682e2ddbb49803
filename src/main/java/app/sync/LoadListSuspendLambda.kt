package app.sync

import api.CountryListLoader
import app.coroutine.providerSuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadListSuspendLambda(host: CountryPickerFragment) {
    val service = CountryListLoader(host)
    // The provider runs on Dispatchers.Default, off the calling thread.
    val list = withContext(Dispatchers.Default) {
        providerSuspendLambda(service)
    }
    // A null or non-List result makes this cast throw.
    host.stateFlow.value = CountryPickerViewState(list as List<*>)
}
