/*
 * Binds the activity_login layout, whose root is a ScrollView, to fifteen typed fields: four
 * EditTexts, three Buttons, five TextViews and three LinearLayouts. Both inflate overloads end in
 * bind, which looks up the fifteen ids in alphabetical field order and then either builds the
 * binding or throws naming the first one missing. The containers are bound as views in their own
 * right, so callers can act on a whole group such as step1Container without touching the fields
 * inside it. No field is null once the binding exists.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * A ScrollView holds at most one direct child, so every bound view sits inside that child and is
   * reached by searching below the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView changeNumberLink;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Button googleSignInButton;

  @NonNull
  public final TextView googleStatusText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout newAccountFields;

  @NonNull
  public final TextView otpHint;

  @NonNull
  public final EditText otpInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout step1Container;

  @NonNull
  public final LinearLayout step2Container;

  @NonNull
  public final Button verifyButton;

  /**
   * Private; every instance comes from bind, which passes the found views in the same order as the
   * fields.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView backButton,
      @NonNull TextView changeNumberLink, @NonNull EditText emailInput,
      @NonNull Button googleSignInButton, @NonNull TextView googleStatusText,
      @NonNull EditText nameInput, @NonNull LinearLayout newAccountFields,
      @NonNull TextView otpHint, @NonNull EditText otpInput, @NonNull EditText phoneInput,
      @NonNull Button sendCodeButton, @NonNull TextView statusText,
      @NonNull LinearLayout step1Container, @NonNull LinearLayout step2Container,
      @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeNumberLink = changeNumberLink;
    this.emailInput = emailInput;
    this.googleSignInButton = googleSignInButton;
    this.googleStatusText = googleStatusText;
    this.nameInput = nameInput;
    this.newAccountFields = newAccountFields;
    this.otpHint = otpHint;
    this.otpInput = otpInput;
    this.phoneInput = phoneInput;
    this.sendCodeButton = sendCodeButton;
    this.statusText = statusText;
    this.step1Container = step1Container;
    this.step2Container = step2Container;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the ScrollView's layout_ attributes are not turned into
    // LayoutParams, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the ScrollView itself. A true attachToParent adds it to
    // parent afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first; e.g. if the layout lacks otpInput, the eight earlier
    // lookups pass, the break leaves id as R.id.otpInput, and the message names it.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changeNumberLink;
      TextView changeNumberLink = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberLink == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.googleSignInButton;
      Button googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.googleStatusText;
      TextView googleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (googleStatusText == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.newAccountFields;
      // The generic lookup is cast to LinearLayout on assignment, so a view with this id of
      // another type throws ClassCastException here instead of reaching the missing-id message.
      LinearLayout newAccountFields = ViewBindings.findChildViewById(rootView, id);
      if (newAccountFields == null) {
        break missingId;
      }

      id = R.id.otpHint;
      TextView otpHint = ViewBindings.findChildViewById(rootView, id);
      if (otpHint == null) {
        break missingId;
      }

      id = R.id.otpInput;
      EditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.sendCodeButton;
      Button sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.step1Container;
      LinearLayout step1Container = ViewBindings.findChildViewById(rootView, id);
      if (step1Container == null) {
        break missingId;
      }

      id = R.id.step2Container;
      LinearLayout step2Container = ViewBindings.findChildViewById(rootView, id);
      if (step2Container == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The ScrollView cast comes after all fifteen lookups, so any missing id is reported before
      // a wrong root type is.
      return new ActivityLoginBinding((ScrollView) rootView, backButton, changeNumberLink,
          emailInput, googleSignInButton, googleStatusText, nameInput, newAccountFields, otpHint,
          otpInput, phoneInput, sendCodeButton, statusText, step1Container, step2Container,
          verifyButton);
    }
    // getResourceName yields a package:id/entry name; on failure the method ends by throwing,
    // never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
