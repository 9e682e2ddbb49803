package app.textinput

import events.EventCollector
import phone.Scope

class ChosenCountryCollector(private val scope: Scope) {

    /**
     * Returns only when the calling coroutine is cancelled or collection throws.
     */
    suspend fun run() {
        // Collecting the shared events never completes on its own.
        scope.events.collect(EventCollector(1, scope))
    }
}
