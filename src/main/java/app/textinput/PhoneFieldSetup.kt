/*
 * Finds a default country off the main thread; only if one exists does it set phone input, show
 * the untinted start icon and start two jobs in the field's scope.
 */
package app.textinput

import android.text.InputType
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phone.PhoneField

class PhoneFieldSetup(private val field: PhoneField, private val layout: TextInputLayout) {

    suspend fun run() {
        val match = withContext(Dispatchers.Default) { DefaultCountryFinder(field).run() }
        if (match != null) {
            layout.editText?.setInputType(InputType.TYPE_CLASS_PHONE)
            layout.isStartIconVisible = true
            layout.setStartIconTintList(null)
            // Each job gets its own launch because this collection never finishes, so run
            // sequentially the chooser would never start.
            field.coroutineScope.launch { ChosenCountryFollower(field).run() }
            field.coroutineScope.launch { CountryByCodeChooser(field, match.code).run() }
        }
    }
}
