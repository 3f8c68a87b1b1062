/*
 * Dialog fragment base that adjusts its dialog's window. After layout it sets the window
 * background to a color drawable of 0, which is fully transparent. When the fragment becomes
 * visible it sets the window width from the display width.
 */
package app.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public class BaseDialogFragment<T extends ViewBinding> extends BaseFragment<T> {
    @Override
    public final void onLayoutReady() {
        Window window;
        super.onLayoutReady();
        Dialog dialog = getDialog();
        // Returns without change when there is no dialog yet or the dialog has no window.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    // Widens the dialog to 90% of the screen width.
    @Override
    public final void onStartVisible() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            Dialog targetDialog = getDialog();
            Window targetWindow = targetDialog != null ? targetDialog.getWindow() : null;
            Intrinsics.checkNotNull(targetWindow);
            Dialog sourceDialog = getDialog();
            Window sourceWindow = sourceDialog != null ? sourceDialog.getWindow() : null;
            Intrinsics.checkNotNull(sourceWindow);
            // Only the width is changed; every other attribute is written back as it was read.
            WindowManager.LayoutParams attributes = sourceWindow.getAttributes();
            // A 1080 pixel wide display gives 972 pixels, and the int cast drops any fraction.
            attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9d);
            targetWindow.setAttributes(attributes);
        }
    }
}
