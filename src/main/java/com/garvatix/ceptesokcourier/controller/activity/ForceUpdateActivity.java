package com.garvatix.ceptesokcourier.controller.activity;

import app.ui.base.BaseActivity;
import app.util.ViewUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvatix.ceptesokcourier.databinding.ActivityForceUpdateBinding;

/**
 * Shown when the server refuses this app version (HTTP 428): the only way on is the update,
 * which opens the app's page in the store.
 */
public final class ForceUpdateActivity extends BaseActivity<ActivityForceUpdateBinding> implements View.OnClickListener {

    @Override
    public final View getFragmentContainer() {
        return binding.getRoot();
    }

    @Override
    public final void bindListeners() {
        ViewUtils.setClickListener(binding.btnUpdate, this);
    }

    @Override
    public final void onClick(View view) {
        // The market link opens the store app directly; the package name keeps it on this app's
        // own page.
        Uri storePage = Uri.parse("market://details?id=" + getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, storePage));
        } catch (ActivityNotFoundException e) {
            // With no app for market links, the same page opens as the store's web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
