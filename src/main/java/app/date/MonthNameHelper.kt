package app.date

import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Turkish month names for dates the server sends as numbers.
 */
object MonthNameHelper {
    /**
     * The array is indexed from 0, so month 1 reads months[0]. A month of 0 or below throws.
     */
    private val months = DateFormatSymbols(Locale("tr")).months

    /** The name of a month numbered 1 to 12. */
    fun getMonthName(month: Int): String = months[month - 1]
}
