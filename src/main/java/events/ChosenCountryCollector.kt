package events

import app.model.Country
import kotlinx.coroutines.flow.FlowCollector
import phone.PhoneField

/** Shows the chosen country on the phone field: its dial code before the number, its name below, and the number formatted its way. */
class ChosenCountryCollector(private val kind: Int, private val field: PhoneField) : FlowCollector<Country?> {
    override suspend fun emit(value: Country?) {
        if (value == null) return
        field.layout.prefixText = "+${value.dialCode}"
        field.status.value = value.name
        field.formatInput(value)
    }
}
