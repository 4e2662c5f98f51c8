/*
 * Gives a product card's six child views as typed, non-null fields so callers reach them without
 * repeated lookups. Both inflate forms load item_product and pass the root to bind, which is the
 * only route to the private constructor. bind finds each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find, so an instance never exists
 * with a view missing. ProductAdapter creates one per view holder and afterwards only sets text,
 * visibility and listeners on these fields.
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

/**
 * Holds the views of one product card from item_product: photo, name, price, struck-through MRP,
 * discount badge and heart under a LinearLayout root. Every field is non-null once constructed.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountBadge;

  @NonNull
  public final TextView favouriteButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productMrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull TextView discountBadge,
      @NonNull TextView favouriteButton, @NonNull ImageView productImage,
      @NonNull TextView productMrp, @NonNull TextView productName,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.discountBadge = discountBadge;
    this.favouriteButton = favouriteButton;
    this.productImage = productImage;
    this.productMrp = productMrp;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so the parent still supplies
    // layout params; asking to attach with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Lookups stop at the first absent id, which the message below names.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, when a break leaves the block, id still holds
      // the one that failed: if productMrp is absent, the first three lookups pass and the message
      // names productMrp.
      id = R.id.discountBadge;
      TextView discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.favouriteButton;
      TextView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productMrp;
      TextView productMrp = ViewBindings.findChildViewById(rootView, id);
      if (productMrp == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemProductBinding((LinearLayout) rootView, discountBadge, favouriteButton,
          productImage, productMrp, productName, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
