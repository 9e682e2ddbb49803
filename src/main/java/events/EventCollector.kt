package events

import app.model.Country
import kotlinx.coroutines.flow.FlowCollector
import phone.Scope

/** Shows the chosen country on the phone field: its dial code before the number, its name below, and the number formatted its way. */
class EventCollector(private val kind: Int, private val scope: Scope) : FlowCollector<Country?> {
    override suspend fun emit(value: Country?) {
        if (value == null) return
        scope.layout.prefixText = "+${value.dialCode}"
        scope.status.value = value.name
        scope.formatInput(value)
    }
}
