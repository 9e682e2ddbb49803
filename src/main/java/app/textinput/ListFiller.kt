package app.textinput

import app.model.Country
import phone.PhoneField

class ListFiller(private val scope: PhoneField) {

    suspend fun run() {
        // Appends to the current items, so anything already listed stays.
        scope.items.addAll(scope.loadAll().map { it as Country })
    }
}
