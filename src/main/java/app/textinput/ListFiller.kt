/*
 * Appends every loaded item to field.items, casting each to Country.
 */
package app.textinput

import app.model.Country
import phone.PhoneField

class ListFiller(private val field: PhoneField) {

    suspend fun run() {
        field.items.addAll(field.loadAll().map { it as Country })
    }
}
