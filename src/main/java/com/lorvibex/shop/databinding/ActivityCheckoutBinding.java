/*
 * Binds the tree inflated from R.layout.activity_checkout, which has a LinearLayout root, to 25
 * typed child references that stay fixed for the object's life. Inflation goes through one of two
 * inflate overloads into bind, or a caller supplies a finished tree to bind directly. bind
 * resolves each required id in a set order and builds the object only when all of them exist.
 * Otherwise the first unresolved id becomes a NullPointerException carrying its resource name.
 * Many ids here, such as addressInput or payButton, are the same R.id constants the cart binding
 * uses, but each lookup is confined to this tree's root.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

/**
 * Final and built only by bind, so callers receive either a complete set of views or an exception,
 * never a partly filled binding.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, with its type fixed as LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and non-null once bind returns; qtyText and the two qty buttons
   * are typed TextView, so a layout declaring any of them as a class not assignable to TextView
   * fails inside bind.
   */
  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView applyCouponButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText couponInput;

  @NonNull
  public final LinearLayout deliveryFields;

  @NonNull
  public final TextView deliveryTab;

  @NonNull
  public final TextView labelGst;

  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout pickupFields;

  @NonNull
  public final TextView pickupTab;

  @NonNull
  public final EditText pincodeInput;

  @NonNull
  public final TextView productMeta;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView qtyMinusButton;

  @NonNull
  public final TextView qtyPlusButton;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final LinearLayout rowCoupon;

  @NonNull
  public final Spinner showroomSpinner;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valCoupon;

  @NonNull
  public final TextView valGst;

  @NonNull
  public final TextView valSubtotal;

  @NonNull
  public final TextView valTotal;

  /**
   * Only bind calls this, passing the root and the 25 views in declaration order, with no checks
   * of its own.
   */
  private ActivityCheckoutBinding(@NonNull LinearLayout rootView, @NonNull EditText addressInput,
      @NonNull TextView applyCouponButton, @NonNull TextView backButton,
      @NonNull EditText cityInput, @NonNull EditText couponInput,
      @NonNull LinearLayout deliveryFields, @NonNull TextView deliveryTab,
      @NonNull TextView labelGst, @NonNull Button payButton, @NonNull LinearLayout pickupFields,
      @NonNull TextView pickupTab, @NonNull EditText pincodeInput,
      @NonNull TextView productMeta, @NonNull TextView productName,
      @NonNull TextView qtyMinusButton, @NonNull TextView qtyPlusButton,
      @NonNull TextView qtyText, @NonNull LinearLayout rowCoupon,
      @NonNull Spinner showroomSpinner, @NonNull EditText stateInput,
      @NonNull TextView statusText, @NonNull TextView valCoupon, @NonNull TextView valGst,
      @NonNull TextView valSubtotal, @NonNull TextView valTotal) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.applyCouponButton = applyCouponButton;
    this.backButton = backButton;
    this.cityInput = cityInput;
    this.couponInput = couponInput;
    this.deliveryFields = deliveryFields;
    this.deliveryTab = deliveryTab;
    this.labelGst = labelGst;
    this.payButton = payButton;
    this.pickupFields = pickupFields;
    this.pickupTab = pickupTab;
    this.pincodeInput = pincodeInput;
    this.productMeta = productMeta;
    this.productName = productName;
    this.qtyMinusButton = qtyMinusButton;
    this.qtyPlusButton = qtyPlusButton;
    this.qtyText = qtyText;
    this.rowCoupon = rowCoupon;
    this.showroomSpinner = showroomSpinner;
    this.stateInput = stateInput;
    this.statusText = statusText;
    this.valCoupon = valCoupon;
    this.valGst = valGst;
    this.valSubtotal = valSubtotal;
    this.valTotal = valTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root gets no parent-generated
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View equal to the layout's own root,
    // which bind casts to LinearLayout; a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    // Lookups run after attaching, so a failure here leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Takes a tree built from this layout; the lookups read only descendants of rootView, and the
   * final cast needs rootView itself to be a LinearLayout.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it identifies the one that failed.
    int id;
    missingId: {
      id = R.id.addressInput;
      // A null result means no descendant carries this id; the break jumps to the exception path
      // below the labelled block without touching later ids.
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.applyCouponButton;
      TextView applyCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cityInput;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.couponInput;
      EditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = R.id.deliveryFields;
      LinearLayout deliveryFields = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFields == null) {
        break missingId;
      }

      id = R.id.deliveryTab;
      TextView deliveryTab = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTab == null) {
        break missingId;
      }

      id = R.id.labelGst;
      TextView labelGst = ViewBindings.findChildViewById(rootView, id);
      if (labelGst == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pickupFields;
      LinearLayout pickupFields = ViewBindings.findChildViewById(rootView, id);
      if (pickupFields == null) {
        break missingId;
      }

      id = R.id.pickupTab;
      TextView pickupTab = ViewBindings.findChildViewById(rootView, id);
      if (pickupTab == null) {
        break missingId;
      }

      id = R.id.pincodeInput;
      EditText pincodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pincodeInput == null) {
        break missingId;
      }

      // Order decides what is reported: with productMeta and qtyText both absent, id still holds
      // R.id.productMeta at the break, and that is the name in the exception.
      id = R.id.productMeta;
      TextView productMeta = ViewBindings.findChildViewById(rootView, id);
      if (productMeta == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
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

      id = R.id.rowCoupon;
      LinearLayout rowCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rowCoupon == null) {
        break missingId;
      }

      id = R.id.showroomSpinner;
      Spinner showroomSpinner = ViewBindings.findChildViewById(rootView, id);
      if (showroomSpinner == null) {
        break missingId;
      }

      id = R.id.stateInput;
      EditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.valCoupon;
      TextView valCoupon = ViewBindings.findChildViewById(rootView, id);
      if (valCoupon == null) {
        break missingId;
      }

      id = R.id.valGst;
      TextView valGst = ViewBindings.findChildViewById(rootView, id);
      if (valGst == null) {
        break missingId;
      }

      id = R.id.valSubtotal;
      TextView valSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (valSubtotal == null) {
        break missingId;
      }

      id = R.id.valTotal;
      TextView valTotal = ViewBindings.findChildViewById(rootView, id);
      if (valTotal == null) {
        break missingId;
      }

      // Only reached when all 25 lookups succeeded; the cast throws ClassCastException if the
      // caller's root is another class.
      return new ActivityCheckoutBinding((LinearLayout) rootView, addressInput, applyCouponButton,
          backButton, cityInput, couponInput, deliveryFields, deliveryTab, labelGst, payButton,
          pickupFields, pickupTab, pincodeInput, productMeta, productName, qtyMinusButton,
          qtyPlusButton, qtyText, rowCoupon, showroomSpinner, stateInput, statusText, valCoupon,
          valGst, valSubtotal, valTotal);
    }
    // Turns the leftover id into its package:type/entry name; the label and this local legally
    // share a name, as labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name, for example one ending in id/qtyText
    // when qtyText is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
