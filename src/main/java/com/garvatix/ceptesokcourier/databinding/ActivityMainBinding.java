/*
 * Typed view binding for the activity_main drawer layout: inflate builds the view tree and bind
 * collects the bottom navigation, fragment container, menu container and navigation view, with the
 * root itself serving as the drawer. A single missing child stops binding with an exception naming
 * it.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.BottomNavigationViewLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout; the same object is also exposed as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationViewLayout bottomNavigationViewLayout;

  /**
   * Not looked up by id: bind casts the root, so this always equals getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FragmentContainerView frMenu;

  @NonNull
  public final NavigationView nvView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationViewLayout bottomNavigationViewLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flFragmentContainer,
      @NonNull FragmentContainerView frMenu, @NonNull NavigationView nvView) {
    this.rootView = rootView;
    this.bottomNavigationViewLayout = bottomNavigationViewLayout;
    this.drawerLayout = drawerLayout;
    this.flFragmentContainer = flFragmentContainer;
    this.frMenu = frMenu;
    this.nvView = nvView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the root detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; with attachToParent true the root is added afterwards,
   * which fails on a null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in the order bottomNavigationViewLayout, flFragmentContainer, frMenu,
    // nvView; e.g. if frMenu and nvView are both absent, only frMenu is reported.
    missingId: {
      id = R.id.bottomNavigationViewLayout;
      BottomNavigationViewLayout bottomNavigationViewLayout = (BottomNavigationViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a DrawerLayout, even when every child was
      // found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.frMenu;
      FragmentContainerView frMenu = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (frMenu == null) {
        break missingId;
      }

      id = R.id.nvView;
      NavigationView nvView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (nvView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigationViewLayout,
          drawerLayout, flFragmentContainer, frMenu, nvView);
    }
    // Turns the last id tried into a package:type/entry name, e.g. ending in id/frMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
