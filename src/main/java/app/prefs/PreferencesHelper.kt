package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store (session tokens, courier name, plate, push token). A null value
 * removes the key.
 */
class PreferencesHelper private constructor(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("courier_preferences", Context.MODE_PRIVATE)

    fun get(key: String): String? = sharedPreferences.getString(key, null)

    fun put(key: String, value: String?) {
        // apply() writes to disk in the background; a get right after already sees the new value.
        sharedPreferences.edit().putString(key, value).apply()
    }

    companion object {
        /**
         * Each call builds a new helper, but every helper reads and writes the same preferences
         * file.
         */
        fun getInstance(context: Context): PreferencesHelper = PreferencesHelper(context)
    }
}
