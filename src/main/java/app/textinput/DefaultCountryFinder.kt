package app.textinput

import app.model.Country
import phone.Scope
import java.util.Locale

class DefaultCountryFinder(private val scope: Scope) {

    suspend fun run(): Country? {
        val items = scope.loadAll()
        // Locale.ENGLISH keeps the lowercasing the same on every device locale.
        val sortKey = "by".trim().lowercase(Locale.ENGLISH)
        val match = scope.filter(items, sortKey) as Country?
        return match
    }
}
