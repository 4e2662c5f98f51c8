/*
 * Binds the activity_home layout, whose root is a DrawerLayout, to twenty-one public typed fields:
 * mostly TextViews, plus two RecyclerViews, a SwipeRefreshLayout and the DrawerLayout itself. Both
 * inflate overloads end in bind, which runs twenty id lookups in a fixed order and then either
 * builds the binding or throws naming the first id not found. drawerLayout is not looked up; it is
 * the root view itself, so it and getRoot return the same object. Once built, no field is null and
 * none can be reassigned.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as the public drawerLayout field; kept private, so callers reach it through
   * getRoot or that field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView accountButton;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final TextView cartButton;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final TextView drawerAbout;

  @NonNull
  public final TextView drawerAccount;

  @NonNull
  public final TextView drawerAccountLabel;

  @NonNull
  public final TextView drawerCart;

  @NonNull
  public final TextView drawerCollections;

  @NonNull
  public final TextView drawerContact;

  @NonNull
  public final TextView drawerFavourites;

  @NonNull
  public final TextView drawerHome;

  /**
   * Set from the root itself in bind rather than found by id, so it cannot be reported missing
   * once the root is a DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView drawerOrders;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final TextView rate22k;

  @NonNull
  public final TextView rate24k;

  @NonNull
  public final TextView rateSilver;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind, which guarantees each argument is non-null;
   * drawerLayout receives the same view as rootView.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView accountButton,
      @NonNull TextView cartBadge, @NonNull TextView cartButton,
      @NonNull RecyclerView categoryRecycler, @NonNull TextView drawerAbout,
      @NonNull TextView drawerAccount, @NonNull TextView drawerAccountLabel,
      @NonNull TextView drawerCart, @NonNull TextView drawerCollections,
      @NonNull TextView drawerContact, @NonNull TextView drawerFavourites,
      @NonNull TextView drawerHome, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView drawerOrders, @NonNull TextView emptyText, @NonNull TextView menuButton,
      @NonNull RecyclerView productRecycler, @NonNull TextView rate22k, @NonNull TextView rate24k,
      @NonNull TextView rateSilver, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.cartBadge = cartBadge;
    this.cartButton = cartButton;
    this.categoryRecycler = categoryRecycler;
    this.drawerAbout = drawerAbout;
    this.drawerAccount = drawerAccount;
    this.drawerAccountLabel = drawerAccountLabel;
    this.drawerCart = drawerCart;
    this.drawerCollections = drawerCollections;
    this.drawerContact = drawerContact;
    this.drawerFavourites = drawerFavourites;
    this.drawerHome = drawerHome;
    this.drawerLayout = drawerLayout;
    this.drawerOrders = drawerOrders;
    this.emptyText = emptyText;
    this.menuButton = menuButton;
    this.productRecycler = productRecycler;
    this.rate22k = rate22k;
    this.rate24k = rate24k;
    this.rateSilver = rateSilver;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout type, so callers can use drawer methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the DrawerLayout's own layout_ attributes get
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so root is the DrawerLayout itself, which bind casts. When
    // attachToParent is true, root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block jumps past the return to the throw, with id holding the last id
    // tried; e.g. if menuButton is absent, fourteen lookups succeed and the message names
    // R.id.menuButton.
    missingId: {
      id = R.id.accountButton;
      TextView accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.cartBadge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cartButton;
      TextView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.drawerAbout;
      TextView drawerAbout = ViewBindings.findChildViewById(rootView, id);
      if (drawerAbout == null) {
        break missingId;
      }

      id = R.id.drawerAccount;
      TextView drawerAccount = ViewBindings.findChildViewById(rootView, id);
      if (drawerAccount == null) {
        break missingId;
      }

      id = R.id.drawerAccountLabel;
      TextView drawerAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerAccountLabel == null) {
        break missingId;
      }

      id = R.id.drawerCart;
      TextView drawerCart = ViewBindings.findChildViewById(rootView, id);
      if (drawerCart == null) {
        break missingId;
      }

      id = R.id.drawerCollections;
      TextView drawerCollections = ViewBindings.findChildViewById(rootView, id);
      if (drawerCollections == null) {
        break missingId;
      }

      id = R.id.drawerContact;
      TextView drawerContact = ViewBindings.findChildViewById(rootView, id);
      if (drawerContact == null) {
        break missingId;
      }

      id = R.id.drawerFavourites;
      TextView drawerFavourites = ViewBindings.findChildViewById(rootView, id);
      if (drawerFavourites == null) {
        break missingId;
      }

      id = R.id.drawerHome;
      TextView drawerHome = ViewBindings.findChildViewById(rootView, id);
      if (drawerHome == null) {
        break missingId;
      }

      // This cast sits between the drawerHome and drawerOrders lookups. A root that is not a
      // DrawerLayout throws ClassCastException here even if a later id such as swipeRefresh is
      // also missing, while a missing earlier id is still reported first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerOrders;
      TextView drawerOrders = ViewBindings.findChildViewById(rootView, id);
      if (drawerOrders == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.menuButton;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.productRecycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.rate22k;
      TextView rate22k = ViewBindings.findChildViewById(rootView, id);
      if (rate22k == null) {
        break missingId;
      }

      id = R.id.rate24k;
      TextView rate24k = ViewBindings.findChildViewById(rootView, id);
      if (rate24k == null) {
        break missingId;
      }

      id = R.id.rateSilver;
      TextView rateSilver = ViewBindings.findChildViewById(rootView, id);
      if (rateSilver == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView is cast again for the private field; by this point the cast for drawerLayout has
      // already succeeded, so this one cannot fail.
      return new ActivityHomeBinding((DrawerLayout) rootView, accountButton, cartBadge, cartButton,
          categoryRecycler, drawerAbout, drawerAccount, drawerAccountLabel, drawerCart,
          drawerCollections, drawerContact, drawerFavourites, drawerHome, drawerLayout, drawerOrders,
          emptyText, menuButton, productRecycler, rate22k, rate24k, rateSilver, swipeRefresh);
    }
    // getResourceName turns the int id into a package:id/entry name for the message; the exception
    // thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
