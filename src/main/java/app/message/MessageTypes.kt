package app.message

import com.garvatix.ceptesokcourier.R

/**
 * What kind of message a MessageDialog shows: a refusal or error (with the error icon) or a plain
 * confirmation that something was done.
 */
sealed class MessageTypes(val iconResId: Int?) {
    object Error : MessageTypes(R.drawable.ic_error_red)

    /**
     * Null iconResId: confirmations carry no icon resource.
     */
    object Confirmation : MessageTypes(null)
}
