/*
 * Binds an order row layout to its LinearLayout root and five required TextViews. inflate builds
 * the row from the layout resource and passes its top view to bind. bind looks up each child by id
 * in alphabetical order and throws, naming the first it cannot find. Otherwise the private
 * constructor stores all five in final fields. All five share the type TextView, so the positional
 * constructor parameters can be swapped without a compile error.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemMeta;

  @NonNull
  public final TextView itemProductName;

  @NonNull
  public final TextView itemStatus;

  /**
   * Typed TextView, not Button. This class attaches no click listener, so any handler is set by
   * the code that uses the binding.
   */
  @NonNull
  public final TextView viewBillButton;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAmount,
      @NonNull TextView itemMeta, @NonNull TextView itemProductName,
      @NonNull TextView itemStatus, @NonNull TextView viewBillButton) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.itemMeta = itemMeta;
    this.itemProductName = itemProductName;
    this.itemStatus = itemStatus;
    this.viewBillButton = viewBillButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. When attachToParent is true the
   * row is added afterwards with addView, so parent must then be non-null.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // A break from inside this labeled block skips the return and lands on the error path below.
    // Because id is reassigned before every lookup, the value left behind is the lookup that just
    // failed.
    missingId: {
      id = R.id.itemAmount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.itemMeta;
      TextView itemMeta = ViewBindings.findChildViewById(rootView, id);
      if (itemMeta == null) {
        break missingId;
      }

      id = R.id.itemProductName;
      TextView itemProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.viewBillButton;
      TextView viewBillButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillButton == null) {
        break missingId;
      }

      // All five lookups succeeded here. The cast throws ClassCastException if the row's top
      // element is not a LinearLayout.
      return new ItemOrderBinding((LinearLayout) rootView, itemAmount, itemMeta, itemProductName,
          itemStatus, viewBillButton);
    }
    // Names only the first missing view, e.g. "com.lorvibex.shop:id/itemStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
