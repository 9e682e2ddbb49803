/*
 * Loads all field items and returns whatever field.filter picks for the key "by", or null.
 */
package app.textinput

import app.model.Country
import phone.PhoneField
import java.util.Locale

class DefaultCountryFinder(private val field: PhoneField) {

    suspend fun run(): Country? {
        val items = field.loadAll()
        val sortKey = "by".trim().lowercase(Locale.ENGLISH)
        val match = field.filter(items, sortKey) as Country?
        return match
    }
}
