package api

import by.garrador.homeid.model.request.CallEvent
import util.CountryLookup
import java.util.Locale

class CallEventCoroutine(private val type: Int, private val name: String, private val value: String? = null, private val event: Any? = null) : suspend () -> Any {
    // Type 0, as the call senders make it: (callUuid, token, event).
    constructor(callUuid: String, token: String, event: CallEvent, continuation: Any? = null) : this(0, callUuid, token, event)

    override suspend operator fun invoke() : Any {
        return when(type) {
            // Type 0 throws unless value is non-null and event is a CallEvent; other types need a
            // CountryLookup.
            0 -> RestUtil.callEventServiceLazy.value.sendEvent(name, value!!, event as CallEvent)
            // loads the items first, then filters them by the normalized name
            else -> (event as CountryLookup).let { lookup -> lookup.filter(lookup.loadAll(), name.trim().lowercase(Locale.ENGLISH)) }
        }
    }
}
