package app.dialog

import app.fragment.BaseFragment
import com.garvatix.ceptesokcourier.databinding.DialogProgressBinding

/**
 * Progress animation shown while a request runs; the user can't dismiss it.
 */
class LoadingDialog : BaseFragment<DialogProgressBinding>() {
    init {
        // Set in init, so it holds from the first show.
        isCancelable = false
    }
}
