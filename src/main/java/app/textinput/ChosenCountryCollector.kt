package app.textinput

import events.ChosenCountryCollector
import phone.PhoneField

class ChosenCountryCollector(private val scope: PhoneField) {

    /**
     * Returns only when the calling coroutine is cancelled or collection throws.
     */
    suspend fun run() {
        // Collecting the shared events never completes on its own.
        scope.chosenCountry.collect(ChosenCountryCollector(1, scope))
    }
}
