package com.garvatix.ceptesokcourier.controller.activity;

import app.order.ui.DeferredAction;
import app.ui.base.BaseActivity;
import app.util.ActionClickListener;
import app.util.ViewUtils;

import android.view.View;

import com.garvatix.ceptesokcourier.databinding.ActivityMockLocationInformationBinding;

/**
 * Opened from the main screen when the location service gets a mocked fix: it tells the courier
 * that the location is fake; the button goes back as the back key does.
 */
public final class MockLocationInformationActivity extends BaseActivity<ActivityMockLocationInformationBinding> {

    @Override
    public final View getFragmentContainer() {
        return binding.getRoot();
    }

    @Override
    public final void bindListeners() {
        // Going back through the dispatcher ends the screen as the back key would. The main
        // screen's notice callback then runs and clears its flag.
        ViewUtils.setClickListener(binding.btnUpdate, new ActionClickListener(new DeferredAction(1, getOnBackPressedDispatcher())));
    }
}
