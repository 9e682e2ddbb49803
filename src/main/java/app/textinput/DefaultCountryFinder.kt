package app.textinput

import app.model.Country
import phone.PhoneField
import java.util.Locale

class DefaultCountryFinder(private val scope: PhoneField) {

    suspend fun run(): Country? {
        val items = scope.loadAll()
        // Locale.ENGLISH keeps the lowercasing the same on every device locale.
        val sortKey = "by".trim().lowercase(Locale.ENGLISH)
        val match = scope.filter(items, sortKey) as Country?
        return match
    }
}
