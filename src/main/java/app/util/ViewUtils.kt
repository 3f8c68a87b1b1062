package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import java.net.URL
import java.util.concurrent.Executors

/**
 * Small view helpers shared by the screens.
 */
object ViewUtils {
    /**
     * One background thread, so images load one at a time, in call order.
     */
    private val imageLoader = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setTextResource(textView: TextView, resId: Int) {
        textView.setText(resId)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 hide the keyboard however it was shown.
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Drops white space and punctuation, so "34 RB 2222" and "34rb-2222" compare equal once
     * lower-cased.
     */
    @JvmStatic
    fun normalizeText(text: String?): String = text.orEmpty().replace(Regex("[^\\p{L}\\p{N}]"), "")

    /**
     * Loads the image at the address off the main thread and shows it; a failed load leaves the
     * view as it was.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        // A null or blank address loads nothing, and the view keeps its image.
        if (url.isNullOrBlank()) return
        imageLoader.execute {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            // decodeStream gives null for data that isn't an image; the view may only be changed
            // on the main thread.
            if (bitmap != null) Handler(Looper.getMainLooper()).post { imageView.setImageBitmap(bitmap) }
        }
    }
}
