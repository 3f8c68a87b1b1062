package app.shipment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.ViewUtils;

// Clears focus and hides the keyboard when "done" is pressed on the courier note.
public final class ProblemStatementEditorActionListener implements TextView.OnEditorActionListener {

    public final ProblemStatementFragment fragment;

    public ProblemStatementEditorActionListener(ProblemStatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the IME "done" action is consumed; returning false for other actions leaves them to
        // the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            fragment.binding.etCourierNote.clearFocus();
            ViewUtils.hideKeyboard(fragment.getBaseActivity(), fragment.binding.etCourierNote);

            return true;
        }
        return false;
    }
}
