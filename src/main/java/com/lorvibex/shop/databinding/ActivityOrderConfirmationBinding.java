/*
 * Binds the activity_order_confirmation layout, a LinearLayout root with two buttons and the
 * referenceText view, to typed non-null fields. Both inflate overloads and external callers end in
 * bind, which checks the three ids in order and throws naming the first one absent.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueShoppingButton;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final Button viewOrdersButton;

  /**
   * Private; instances come only from bind, after all three lookups have returned non-null views.
   */
  private ActivityOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueShoppingButton, @NonNull TextView referenceText,
      @NonNull Button viewOrdersButton) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.referenceText = referenceText;
    this.viewOrdersButton = viewOrdersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the LinearLayout itself. It is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and reaches the throw with id left on the failed lookup; e.g. with
    // viewOrdersButton missing, two lookups pass and the message names R.id.viewOrdersButton.
    missingId: {
      id = R.id.continueShoppingButton;
      Button continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.referenceText;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.viewOrdersButton;
      Button viewOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrdersButton == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root of another type throws ClassCastException
      // only when all three ids were found.
      return new ActivityOrderConfirmationBinding((LinearLayout) rootView, continueShoppingButton,
          referenceText, viewOrdersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
