/*
 * Runs CallEventCoroutine with the code on Dispatchers.Default, then dispatches the resulting
 * Country to the field only when one is returned.
 */
package app.textinput

import api.CallEventCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Country
import phone.PhoneField

class CountryByCodeChooser(private val field: PhoneField, private val code: String) {

    suspend fun run() {
        val match = withContext(Dispatchers.Default) { CallEventCoroutine(1, code, null, field).invoke() as Country? }
        if (match != null) {
            field.dispatch(match)
        }
    }
}
