/*
 * Splash activity whose only job is to host SplashFragment: once the layout is inflated,
 * initAfterInflate pushes the fragment, and getFragmentContainer gives the base activity the frame
 * it is placed in.
 */
package com.garvatix.ceptesokcourier.controller.activity;

import app.ui.base.BaseActivity;
import app.fragment.BaseFragmentActivity;
import app.screens.SplashFragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garvatix.ceptesokcourier.databinding.ActivitySplashBinding;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity<ActivitySplashBinding> {

  /**
   * Throws if the binding is still null, so it is valid only after inflation.
   */
  @Override
  public final View getFragmentContainer() {
    ViewBinding viewBinding = this.binding;
    Intrinsics.checkNotNull(viewBinding);
    FrameLayout flFragmentContainer = ((ActivitySplashBinding) viewBinding).flFragmentContainer;
    Intrinsics.checkNotNullExpressionValue(flFragmentContainer, "binding.flFragmentContainer");
    return flFragmentContainer;
  }

  @Override
  public final void initAfterInflate() {
    BaseFragmentActivity.pushFragment(this, SplashFragment.class, null, 0, 6);
  }
}
