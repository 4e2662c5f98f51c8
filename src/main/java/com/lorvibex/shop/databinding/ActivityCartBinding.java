/*
 * Wraps the view tree inflated from R.layout.activity_cart, whose root must be a LinearLayout, and
 * keeps one typed reference per required child view so callers need no findViewById casts. Either
 * inflate overload creates the tree and hands it to bind, or a caller passes an already inflated
 * tree straight to bind. bind looks up all 29 child ids in a fixed order and constructs the object
 * only once every lookup has succeeded. The first id that finds nothing becomes a
 * NullPointerException naming that resource. After construction the references never change, and
 * getRoot returns the tree's root.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

/**
 * Instances exist only through bind, so every field below refers to a view found under the same
 * root; the class is final and holds no state besides these references.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor; bind refuses to build the
   * object when any lookup returns null, so none of them is null in a live instance.
   */
  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView applyCouponButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final LinearLayout checkoutSection;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText couponInput;

  @NonNull
  public final LinearLayout deliveryFields;

  @NonNull
  public final TextView deliveryTab;

  @NonNull
  public final TextView emptyText;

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
  public final LinearLayout rowCoupon;

  @NonNull
  public final LinearLayout rowWallet;

  @NonNull
  public final Spinner showroomSpinner;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CheckBox useWalletCheckbox;

  @NonNull
  public final TextView valCoupon;

  @NonNull
  public final TextView valGst;

  @NonNull
  public final TextView valSubtotal;

  @NonNull
  public final TextView valTotal;

  @NonNull
  public final TextView valWallet;

  @NonNull
  public final TextView walletLabel;

  @NonNull
  public final LinearLayout walletRow;

  /**
   * Private so that the null checks in bind cannot be bypassed; the arguments arrive in field
   * order and are stored without further checks.
   */
  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull EditText addressInput,
      @NonNull TextView applyCouponButton, @NonNull TextView backButton,
      @NonNull RecyclerView cartRecycler, @NonNull LinearLayout checkoutSection,
      @NonNull EditText cityInput, @NonNull EditText couponInput,
      @NonNull LinearLayout deliveryFields, @NonNull TextView deliveryTab,
      @NonNull TextView emptyText, @NonNull TextView labelGst, @NonNull Button payButton,
      @NonNull LinearLayout pickupFields, @NonNull TextView pickupTab,
      @NonNull EditText pincodeInput, @NonNull LinearLayout rowCoupon,
      @NonNull LinearLayout rowWallet, @NonNull Spinner showroomSpinner,
      @NonNull EditText stateInput, @NonNull TextView statusText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CheckBox useWalletCheckbox,
      @NonNull TextView valCoupon, @NonNull TextView valGst, @NonNull TextView valSubtotal,
      @NonNull TextView valTotal, @NonNull TextView valWallet, @NonNull TextView walletLabel,
      @NonNull LinearLayout walletRow) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.applyCouponButton = applyCouponButton;
    this.backButton = backButton;
    this.cartRecycler = cartRecycler;
    this.checkoutSection = checkoutSection;
    this.cityInput = cityInput;
    this.couponInput = couponInput;
    this.deliveryFields = deliveryFields;
    this.deliveryTab = deliveryTab;
    this.emptyText = emptyText;
    this.labelGst = labelGst;
    this.payButton = payButton;
    this.pickupFields = pickupFields;
    this.pickupTab = pickupTab;
    this.pincodeInput = pincodeInput;
    this.rowCoupon = rowCoupon;
    this.rowWallet = rowWallet;
    this.showroomSpinner = showroomSpinner;
    this.stateInput = stateInput;
    this.statusText = statusText;
    this.swipeRefresh = swipeRefresh;
    this.useWalletCheckbox = useWalletCheckbox;
    this.valCoupon = valCoupon;
    this.valGst = valGst;
    this.valSubtotal = valSubtotal;
    this.valTotal = valTotal;
    this.valWallet = valWallet;
    this.walletLabel = walletLabel;
    this.walletRow = walletRow;
  }

  /**
   * Satisfies ViewBinding, narrowing the return type from View to LinearLayout to match the cast
   * in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root receives no layout params
    // generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout params for the
    // new root, and attaching is done separately below so that the returned View is the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // parent.addView is called whenever attachToParent is true, so a null parent is only valid
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws only after the tree is already
    // inside parent.
    return bind(root);
  }

  /**
   * Also usable on a tree the caller inflated itself; rootView must be a LinearLayout, or the cast
   * at the end throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is assigned before each lookup so that, when a break leaves
    // the block, it still names the view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out past the return to the exception code after the
    // block, and the block is only left that way.
    missingId: {
      id = R.id.addressInput;
      // findChildViewById searches the descendants of rootView; the result's class is checked only
      // at this assignment, so a view of an incompatible class under this id throws
      // ClassCastException instead of being reported as missing.
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      // Checks run in the order written and stop at the first miss: if cityInput and payButton
      // were both absent, id would still hold R.id.cityInput when the block is left, and only
      // cityInput is reported.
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

      id = R.id.cartRecycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.checkoutSection;
      LinearLayout checkoutSection = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSection == null) {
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

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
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

      id = R.id.rowCoupon;
      LinearLayout rowCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rowCoupon == null) {
        break missingId;
      }

      id = R.id.rowWallet;
      LinearLayout rowWallet = ViewBindings.findChildViewById(rootView, id);
      if (rowWallet == null) {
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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.useWalletCheckbox;
      CheckBox useWalletCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (useWalletCheckbox == null) {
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

      id = R.id.valWallet;
      TextView valWallet = ViewBindings.findChildViewById(rootView, id);
      if (valWallet == null) {
        break missingId;
      }

      id = R.id.walletLabel;
      TextView walletLabel = ViewBindings.findChildViewById(rootView, id);
      if (walletLabel == null) {
        break missingId;
      }

      id = R.id.walletRow;
      LinearLayout walletRow = ViewBindings.findChildViewById(rootView, id);
      if (walletRow == null) {
        break missingId;
      }

      // Reached only after all 29 lookups return non-null views; the arguments must stay in the
      // constructor's parameter order, since many neighbours share a type and a swap would still
      // compile.
      return new ActivityCartBinding((LinearLayout) rootView, addressInput, applyCouponButton,
          backButton, cartRecycler, checkoutSection, cityInput, couponInput, deliveryFields,
          deliveryTab, emptyText, labelGst, payButton, pickupFields, pickupTab, pincodeInput,
          rowCoupon, rowWallet, showroomSpinner, stateInput, statusText, swipeRefresh,
          useWalletCheckbox, valCoupon, valGst, valSubtotal, valTotal, valWallet, walletLabel,
          walletRow);
    }
    // The local may reuse the label's name because Java keeps labels in a separate namespace;
    // getResourceName gives the full package:type/entry name of the id left over from the failed
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing emptyText the message ends in id/emptyText, identifying the layout entry bind
    // expected to find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
