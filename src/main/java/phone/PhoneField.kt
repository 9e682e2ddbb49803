package phone

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import api.CountryListLoader
import app.model.Country
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import util.CountryLookup
import java.util.Locale

/**
 * The phone field's kit: the country list, the chosen country and the number typed in the field,
 * formatted as the user types and handed on in international form by libphonenumber.
 */
class PhoneField(
    private val context: Context,
    val layout: TextInputLayout,
    val coroutineScope: CoroutineScope,
    val status: MutableLiveData<String>
) : CountryLookup {
    val items = mutableListOf<Country>()
    val chosenCountry = MutableStateFlow<Country?>(null)
    private val util = PhoneNumberUtil.getInstance()
    private var formatter: TextWatcher? = null

    override suspend fun loadAll(): List<Any> = CountryListLoader.readCountries(context)

    /** The country whose ISO code is the key. */
    override fun filter(items: List<Any>, key: String): Any = items.first { (it as Country).code == key }

    fun dispatch(country: Country) {
        chosenCountry.value = country
    }

    /** Formats the field's digits as a number of the chosen country while the user types. */
    fun formatInput(country: Country) {
        val input = layout.editText ?: return
        formatter?.let { input.removeTextChangedListener(it) }
        formatter = object : TextWatcher {
            private var editing = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (editing) return
                // formatted as an international number, shown without the dial code (the field's prefix)
                val asYouType = util.getAsYouTypeFormatter(country.code.uppercase(Locale.ENGLISH))
                var formatted = ""
                "+${country.dialCode}${s.filter { it.isDigit() }}".forEach { formatted = asYouType.inputDigit(it) }
                formatted = formatted.removePrefix("+${country.dialCode}").trim()
                editing = true
                s.replace(0, s.length, formatted)
                editing = false
            }
        }.also { input.addTextChangedListener(it) }
        input.text = input.text
    }

    /** The typed number in international form without the plus (e.g. 375291234567); unparsable input is sent as typed. */
    fun number(): String {
        val country = chosenCountry.value
        val typed = layout.editText?.text?.toString().orEmpty()
        val digits = typed.filter { it.isDigit() }
        if (country == null) return digits
        return try {
            util.format(util.parse(typed, country.code.uppercase(Locale.ENGLISH)), PhoneNumberUtil.PhoneNumberFormat.E164).removePrefix("+")
        } catch (e: NumberParseException) {
            "${country.dialCode}$digits"
        }
    }
}
