package app.sync


internal suspend fun collectCountryStates(host: CountryPickerFragment) {
    // Suspends while collecting, and each state goes to the list.
    host.stateFlow.collect { (host.adapterLazy.value as CountryAdapter).updateCountries((it as CountryPickerViewState).countries) }
}
