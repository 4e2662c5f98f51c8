/*
 * Binds a layout whose top element is itself the chip's TextView, so there are no child ids to
 * look up and nothing can be reported as missing. bind casts the root once and stores the same
 * object as both rootView and chipLabel, so getRoot and chipLabel always refer to one view.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvibex.shop.R;

public final class ItemCategoryChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView chipLabel;

  private ItemCategoryChipBinding(@NonNull TextView rootView, @NonNull TextView chipLabel) {
    this.rootView = rootView;
    this.chipLabel = chipLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChipBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation, which does not stop a null at runtime. The
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is anything other than a TextView or
    // subclass.
    TextView chipLabel = (TextView) rootView;

    return new ItemCategoryChipBinding((TextView) rootView, chipLabel);
  }
}
