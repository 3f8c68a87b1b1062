/*
 * Binds the order-approvals layout: an empty-state LinearLayout, an OrdersSlotLayout, the order
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads inflate
 * R.layout.fragment_order_approvals and delegate to bind. bind looks up the four children in a
 * fixed order and builds the instance only when all are present. Callers then use the public
 * fields directly, and getRoot returns the ConstraintLayout root.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.OrdersSlotLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 訂單核准列表畫面
 */
public final class FragmentOrderApprovalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 無資料時顯示的訊息
   */
  @NonNull
  public final LinearLayout ivEmpty;

  @NonNull
  public final OrdersSlotLayout lytStores;

  /**
   * 訂單列表
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 下拉更新的容器
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentOrderApprovalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivEmpty, @NonNull OrdersSlotLayout lytStores,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.lytStores = lytStores;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderApprovalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's layout params
    // while leaving attachment to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_approvals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderApprovalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failure exits this block with break and skips the constructor. When several views are
    // missing, the error names the earliest one in this order: ivEmpty, lytStores, recyclerView,
    // refreshLayout.
    missingId: {
      id = R.id.ivEmpty;
      LinearLayout ivEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lytStores;
      OrdersSlotLayout lytStores = (OrdersSlotLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytStores == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, even after all four lookups succeed.
      return new FragmentOrderApprovalsBinding((ConstraintLayout) rootView, ivEmpty, lytStores,
          recyclerView, refreshLayout);
    }
    // id still holds the failed lookup's id, so the message names that view, e.g.
    // com.garvatix.ceptesokcourier:id/lytStores.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
