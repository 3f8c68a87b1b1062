/*
 * Announces trainings until the courier opens them from this dialog. showIfNotShown shows it only
 * while a stored preference flag is false. The go-to-trainings button sets that flag, opens
 * TrainingsFragment nested in the host activity and dismisses. Closing the dialog any other way
 * leaves the flag false, so the next check shows it again.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.fragment.BaseBindingActivity;
import app.fragment.BaseDialogFragment;
import app.fragment.BaseFragmentActivity;
import app.training.TrainingsFragment;
import app.prefs.PreferencesHelper;
import app.util.ViewUtils;

import com.garvatix.ceptesokcourier.databinding.DialogTrainingAnnouncementBinding;

public final class TrainingAnnouncementDialog extends BaseDialogFragment<DialogTrainingAnnouncementBinding> implements View.OnClickListener{

    /**
     * Shows the dialog on the activity until the courier has gone to the trainings from it.
     */
    public static void showIfNotShown(BaseBindingActivity<?> activity) {
        SharedPreferences preferences = PreferencesHelper.Companion.getInstance(activity).sharedPreferences;
        // Same key that updateSharedPrefs writes; a missing key reads as false, so first use shows
        // the dialog.
        if (!preferences.getBoolean("IS_TRAININGS_DIALOG_SHOWN", false)) {
            new TrainingAnnouncementDialog().show(activity);
        }
    }

    private void updateSharedPrefs() {
        SharedPreferences preferences = PreferencesHelper.Companion.getInstance(getHostActivity()).sharedPreferences;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_TRAININGS_DIALOG_SHOWN", true);
        // commit writes synchronously, so the flag is stored before navigation begins.
        editor.commit();
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.btnGoToTrainings) {
            // Only this button sets the flag; dismissing the dialog otherwise does not.
            updateSharedPrefs();
            BaseFragmentActivity.showNestedFragment(getHostActivity(), TrainingsFragment.class, null, 6);
            dismiss();

        }

    }

    @Override
    public final void bindViews() {
        ViewUtils.setClickListener(binding.btnGoToTrainings, this);
    }




}
