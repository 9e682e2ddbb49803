package app.textinput

import events.ChosenCountryCollector
import phone.PhoneField

class ChosenCountryFollower(private val field: PhoneField) {

    /**
     * Returns only when the calling coroutine is cancelled or collection throws.
     */
    suspend fun run() {
        // Collecting the shared events never completes on its own.
        field.chosenCountry.collect(ChosenCountryCollector(1, field))
    }
}
