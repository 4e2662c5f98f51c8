/*
 * Binds one cart item layout to its LinearLayout root and eight required child views, so row code
 * can reach them without lookups. inflate builds the row from the layout resource and hands its
 * top view to bind. bind resolves each id in alphabetical order, throws on the first that is
 * absent, and passes the views to the private constructor. The quantity and remove controls are
 * plain TextViews and this class sets no listeners, so any click handling is attached by the code
 * using the binding.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

public final class ItemCartBinding implements ViewBinding {
  /**
   * Private, returned by getRoot. bind casts the row's top element to LinearLayout when it builds
   * the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLineTotal;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemPhoto;

  @NonNull
  public final TextView itemUnavailable;

  @NonNull
  public final TextView qtyMinusButton;

  @NonNull
  public final TextView qtyPlusButton;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final TextView removeButton;

  /**
   * Seven of the eight children are TextView and all are passed by position, so bind must list
   * them in exactly this order or views end up in the wrong fields with no compile error.
   */
  private ItemCartBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLineTotal,
      @NonNull TextView itemName, @NonNull ImageView itemPhoto,
      @NonNull TextView itemUnavailable, @NonNull TextView qtyMinusButton,
      @NonNull TextView qtyPlusButton, @NonNull TextView qtyText,
      @NonNull TextView removeButton) {
    this.rootView = rootView;
    this.itemLineTotal = itemLineTotal;
    this.itemName = itemName;
    this.itemPhoto = itemPhoto;
    this.itemUnavailable = itemUnavailable;
    this.qtyMinusButton = qtyMinusButton;
    this.qtyPlusButton = qtyPlusButton;
    this.qtyText = qtyText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row correct layout params without adding
   * it. A true flag instead adds it through addView, which requires a non-null parent.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Each local's declared type decides the cast applied to the generic lookup result. For
      // example, itemPhoto must be an ImageView or subclass, or the assignment throws
      // ClassCastException.
      id = R.id.itemLineTotal;
      TextView itemLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemLineTotal == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPhoto;
      ImageView itemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoto == null) {
        break missingId;
      }

      id = R.id.itemUnavailable;
      TextView itemUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (itemUnavailable == null) {
        break missingId;
      }

      id = R.id.qtyMinusButton;
      TextView qtyMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (qtyMinusButton == null) {
        break missingId;
      }

      id = R.id.qtyPlusButton;
      TextView qtyPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (qtyPlusButton == null) {
        break missingId;
      }

      id = R.id.qtyText;
      TextView qtyText = ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.removeButton;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemCartBinding((LinearLayout) rootView, itemLineTotal, itemName, itemPhoto,
          itemUnavailable, qtyMinusButton, qtyPlusButton, qtyText, removeButton);
    }
    // Only the first missing id is named, e.g. "com.lorvibex.shop:id/qtyText". The failure
    // is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
