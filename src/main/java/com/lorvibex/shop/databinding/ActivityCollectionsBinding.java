/*
 * Binds R.layout.activity_collections, whose root must be a LinearLayout, to five typed child
 * views, with the same flow as the other bindings. inflate creates the tree and calls bind, and
 * bind checks each id in turn, building the object only when all five exist and otherwise throwing
 * a NullPointerException that names the first missing id.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Final, and all six references are set once by the private constructor called from bind.
 */
public final class ActivityCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityCollectionsBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull Spinner categorySpinner, @NonNull TextView emptyText,
      @NonNull RecyclerView productRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categorySpinner = categorySpinner;
    this.emptyText = emptyText;
    this.productRecycler = productRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionsBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set to that view; for example, with categorySpinner and
    // swipeRefresh both absent, R.id.categorySpinner is the one reported.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.productRecycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, even though the lookups themselves accept
      // any View.
      return new ActivityCollectionsBinding((LinearLayout) rootView, backButton, categorySpinner,
          emptyText, productRecycler, swipeRefresh);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
