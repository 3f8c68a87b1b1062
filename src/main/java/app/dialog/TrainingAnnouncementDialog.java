package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import app.fragment.BaseDialogFragment;
import app.fragment.BaseFragmentActivity;
import app.training.TrainingsFragment;
import app.common.AppPreferences;
import app.util.ViewUtils;

import com.garvatix.ceptesokcourier.databinding.DialogTrainingAnnouncementBinding;

public final class TrainingAnnouncementDialog extends BaseDialogFragment<DialogTrainingAnnouncementBinding> implements View.OnClickListener{

    /**
     * This flag records that the dialog has been acted on. commit writes it synchronously before
     * navigation.
     */
    private void updateSharedPrefs() {
        SharedPreferences preferences = AppPreferences.Companion.getInstance(getBaseActivity()).preferences;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_TRAININGS_DIALOG_SHOWN", true);
        editor.commit();
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.btnGoToTrainings) {
            updateSharedPrefs();
            // The preference is stored before TrainingsFragment opens, so leaving the screen does
            // not lose it.
            BaseFragmentActivity.showNestedFragment(getBaseActivity(), TrainingsFragment.class, null, 6);
            dismiss();

        }

    }

    @Override
    public final void bindViews() {
        ViewUtils.setClickListener(binding.btnGoToTrainings, this);
    }




}
