package api

import android.content.Context
import app.model.Country
import app.sync.CountryPickerFragment
import by.garrador.homeid.R

/** Loads the picker's country list from the data file shipped with the app, keeping the admitted and dropping the excluded codes. */
class CountryListLoader(private val host: CountryPickerFragment) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val args = host.pickerArguments
        val admitted = args.admittedCountries as List<*>
        val excluded = args.excludedCountries as List<*>
        return readCountries(host.requireContext())
            .filter { (admitted.isEmpty() || it.code in admitted) && it.code !in excluded }
    }

    companion object {
        /** res/raw/countries.txt: one country a line, "iso;name;dial code". */
        @JvmStatic
        fun readCountries(context: Context): List<Country> =
            context.resources.openRawResource(R.raw.countries).bufferedReader().useLines { lines ->
                lines.filter { it.isNotBlank() }.map { line ->
                    val (code, name, dial) = line.split(';')
                    Country(code, name, dial.toInt())
                }.toList()
            }
    }
}
