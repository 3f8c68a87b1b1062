package app.call

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the phone's dialer with a number filled in.
 */
object PhoneCaller {

    fun callNumber(context: Context, number: String) {
        // ACTION_DIAL only fills in the dialer without calling, so no call permission is needed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
