/*
 * Drawer menu fragment that shows the user name, a version label and six clickable rows.
 * bindListeners routes every row to onClick, which matches the clicked view against the rows in a
 * fixed order, opens the matching screen unless it is already the host's current fragment, and
 * then dispatches reservedActionId at once. The logout row instead shows a confirm dialog whose
 * approve button runs ApproveLogoutAction. handleEvent reloads the user name from preferences
 * whenever the toolbar's side-menu action arrives.
 */
package com.garvatix.ceptesokcourier.controller.fragment;

import app.prefs.PreferencesHelper;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.permission.EventBus;
import app.duties.DutiesFragment;
import app.norledor.ProgressPaymentsFragment;
import app.screens.AccountFragment;
import app.performance.OverallPerformanceFragment;
import app.training.TrainingsFragment;

import app.dialog.ConfirmDialog;

import app.util.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvatix.ceptesokcourier.App;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentSideMenuBinding;
import com.garvatix.ceptesokcourier.view.layout.DefaultToolbarLayout;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SideMenuFragment extends NavFragment<FragmentSideMenuBinding> implements View.OnClickListener {

  /**
   * Passes a copy of the arguments to the base handler before reacting; only sideMenuActionId is
   * handled here.
   */
  @Override
  public final void handleEvent(int eventId, Object... args) {
    Intrinsics.checkNotNullParameter(args, "args");
    super.handleEvent(eventId, Arrays.copyOf(args, args.length));
    if (eventId == DefaultToolbarLayout.sideMenuActionId) {
      FragmentSideMenuBinding fragmentSideMenuBinding = this.binding;
      Intrinsics.checkNotNull(fragmentSideMenuBinding);
      TextView textView = fragmentSideMenuBinding.tvUsername;
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      PreferencesHelper preferences = PreferencesHelper.Companion.getInstance(context);
      // Read on every such event, so the label shows the stored value as of the latest event.
      textView.setText(preferences.get("USER_NAME"));
    }
  }

  /**
   * Each branch re-reads the binding and throws if it is null; the first row equal to the clicked
   * view wins and returns.
   */
  @Override
  public final void onClick(View view) {
    FragmentSideMenuBinding fragmentSideMenuBinding = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding);
    boolean isDuties = Intrinsics.areEqual(view, fragmentSideMenuBinding.llDuties);
    EventBus.DeliveryMode deliveryMode = EventBus.DeliveryMode.IMMEDIATELY;
    if (isDuties) {
      // Because of this check, tapping the row of the screen already shown opens nothing new, yet
      // the reserved action is still dispatched.
      if (!(getHostActivity().currentFragment instanceof DutiesFragment)) {
        // Duties is pushed with different trailing arguments than account and performance use.
        BaseFragmentActivity.pushFragment(getHostActivity(), DutiesFragment.class, null, 17, 2);
      }
      dispatchEvent(DefaultToolbarLayout.reservedActionId, deliveryMode);
      return;
    }
    FragmentSideMenuBinding fragmentSideMenuBinding2 = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding2);
    if (Intrinsics.areEqual(view, fragmentSideMenuBinding2.llAccount)) {
      if (!(getHostActivity().currentFragment instanceof AccountFragment)) {
        BaseFragmentActivity.pushFragment(getHostActivity(), AccountFragment.class, null, 0, 6);
      }
      dispatchEvent(DefaultToolbarLayout.reservedActionId, deliveryMode);
      return;
    }
    FragmentSideMenuBinding fragmentSideMenuBinding3 = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding3);
    if (Intrinsics.areEqual(view, fragmentSideMenuBinding3.llPerformance)) {
      if (!(getHostActivity().currentFragment instanceof OverallPerformanceFragment)) {
        BaseFragmentActivity.pushFragment(getHostActivity(), OverallPerformanceFragment.class, null, 0, 6);
      }
      dispatchEvent(DefaultToolbarLayout.reservedActionId, deliveryMode);
      return;
    }
    FragmentSideMenuBinding fragmentSideMenuBinding4 = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding4);
    if (Intrinsics.areEqual(view, fragmentSideMenuBinding4.llNorleDor)) {
      if (!(getHostActivity().currentFragment instanceof ProgressPaymentsFragment)) {
        // Progress payments and trainings open through showNestedFragment instead of pushFragment.
        BaseFragmentActivity.showNestedFragment(getHostActivity(), ProgressPaymentsFragment.class, null, 6);
      }
      dispatchEvent(DefaultToolbarLayout.reservedActionId, deliveryMode);
      return;
    }
    FragmentSideMenuBinding fragmentSideMenuBinding5 = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding5);
    if (Intrinsics.areEqual(view, fragmentSideMenuBinding5.llTrainings)) {
      if (!(getHostActivity().currentFragment instanceof TrainingsFragment)) {
        BaseFragmentActivity.showNestedFragment(getHostActivity(), TrainingsFragment.class, null, 6);
      }
      dispatchEvent(DefaultToolbarLayout.reservedActionId, deliveryMode);
      return;
    }
    FragmentSideMenuBinding fragmentSideMenuBinding6 = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding6);
    if (Intrinsics.areEqual(view, fragmentSideMenuBinding6.llLogout)) {
      // Cancel has no action and approve runs the shared ApproveLogoutAction, so nothing is sent
      // until the user confirms; this row dispatches no reserved action.
      ConfirmDialog confirmDialog = new ConfirmDialog();
      confirmDialog.message = getString(R.string.logout_confirm_message);
      String string = getString(R.string.cancel_button);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cancel_button)");
      confirmDialog.negativeButtonText = string;
      confirmDialog.negativeAction = null;
      String string2 = getString(R.string.approve_button);
      Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.approve_button)");
      ApproveLogoutAction approveLogoutAction = ApproveLogoutAction.INSTANCE;
      confirmDialog.positiveButtonText = string2;
      confirmDialog.positiveAction = approveLogoutAction;
      confirmDialog.iconResId = R.drawable.ic_error_red;
      confirmDialog.show(getHostActivity());
    }
  }

  @Override
  public final void bindViews() {
    FragmentSideMenuBinding fragmentSideMenuBinding = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding);
    // Builds "Version : v<versionName> / 51", e.g. versionName 2.4.0 gives "Version : v2.4.0 /
    // 51".
    TextView textView = fragmentSideMenuBinding.tvVersion;
    StringBuilder sb = new StringBuilder("Version : ");
    String str="";
    try {
      App app = App.instance;
      Context applicationContext = App.Companion.getInstance().getApplicationContext();
      str = "v" + applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
    } catch (Exception discard) {
      discard.printStackTrace();
    }
    textView.setText(sb.append(str).append(" / 51").toString());
  }

  @Override
  public final void bindListeners() {
    // Registers this fragment on exactly the six rows onClick tests; a new row needs both a
    // listener here and a branch there.
    FragmentSideMenuBinding fragmentSideMenuBinding = this.binding;
    Intrinsics.checkNotNull(fragmentSideMenuBinding);
    FragmentSideMenuBinding fragmentSideMenuBinding2 = fragmentSideMenuBinding;
    ViewUtils.setClickListener(fragmentSideMenuBinding2.llDuties, this);
    ViewUtils.setClickListener(fragmentSideMenuBinding2.llAccount, this);
    ViewUtils.setClickListener(fragmentSideMenuBinding2.llPerformance, this);
    ViewUtils.setClickListener(fragmentSideMenuBinding2.llNorleDor, this);
    ViewUtils.setClickListener(fragmentSideMenuBinding2.llTrainings, this);
    ViewUtils.setClickListener(fragmentSideMenuBinding2.llLogout, this);
  }
}
