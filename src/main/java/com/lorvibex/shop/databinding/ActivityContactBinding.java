/*
 * Binds the activity_contact layout, a LinearLayout root holding a back text view and five
 * buttons, to typed fields. Both inflate methods end in bind, which looks up each required id
 * under the root and then either builds the binding or throws naming the first id not found, so a
 * built binding never holds a null field.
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

public final class ActivityContactBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final Button callAulButton;

  @NonNull
  public final Button callPattamundaiButton;

  @NonNull
  public final Button mapsButton;

  @NonNull
  public final Button whatsappAulButton;

  @NonNull
  public final Button whatsappPattamundaiButton;

  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull Button callAulButton, @NonNull Button callPattamundaiButton,
      @NonNull Button mapsButton, @NonNull Button whatsappAulButton,
      @NonNull Button whatsappPattamundaiButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.callAulButton = callAulButton;
    this.callPattamundaiButton = callPattamundaiButton;
    this.mapsButton = mapsButton;
    this.whatsappAulButton = whatsappAulButton;
    this.whatsappPattamundaiButton = whatsappPattamundaiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own top view, which bind needs,
    // while passing parent still lets LayoutInflater build LayoutParams for it. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; e.g. with
    // mapsButton absent, the three earlier lookups succeed and id is R.id.mapsButton at the break.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.callAulButton;
      Button callAulButton = ViewBindings.findChildViewById(rootView, id);
      if (callAulButton == null) {
        break missingId;
      }

      id = R.id.callPattamundaiButton;
      Button callPattamundaiButton = ViewBindings.findChildViewById(rootView, id);
      if (callPattamundaiButton == null) {
        break missingId;
      }

      id = R.id.mapsButton;
      Button mapsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapsButton == null) {
        break missingId;
      }

      id = R.id.whatsappAulButton;
      Button whatsappAulButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappAulButton == null) {
        break missingId;
      }

      id = R.id.whatsappPattamundaiButton;
      Button whatsappPattamundaiButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappPattamundaiButton == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing id is reported before
      // any ClassCastException from a root that is not a LinearLayout.
      return new ActivityContactBinding((LinearLayout) rootView, backButton, callAulButton,
          callPattamundaiButton, mapsButton, whatsappAulButton, whatsappPattamundaiButton);
    }
    // getResourceName gives a name of the form package:id/entry, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
