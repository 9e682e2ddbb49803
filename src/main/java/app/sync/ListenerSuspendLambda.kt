package app.sync

import collectors.StateCollector

internal suspend fun listenerSuspendLambda(host: CountryPickerFragment) {
    // Suspends while collecting, and each state goes to a StateCollector holding host.
    host.stateFlow.collect(StateCollector(2, host))
}
