/*
 * The caller sets announcement before the dialog binds its views. bindViews copies the title, date
 * and message from the announcement's templateResponse, and a click on OK dismisses the dialog.
 */
package app.dialog

import android.view.View
import app.fragment.BaseDialogFragment
import app.order.Announcement
import com.garvatix.ceptesokcourier.databinding.DialogAnnouncementBinding

/**
 * Shows one announcement: its title, date and message; OK closes it.
 */
class AnnouncementDialog : BaseDialogFragment<DialogAnnouncementBinding>(), View.OnClickListener {
    @JvmField
    var announcement: Announcement? = null

    override fun bindViews() {
        // With no announcement or no templateResponse, all three texts are set to null and show
        // empty.
        val detail = announcement?.templateResponse
        binding.tvSubTitle.text = detail?.title
        binding.tvDate.text = detail?.notificationDate
        binding.tvDescription.text = detail?.message
    }

    override fun bindListeners() {
        binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        dismissAllowingStateLoss()
    }
}
