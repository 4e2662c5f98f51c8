/*
 * Binds the product detail layout to thirty public final view fields plus a private LinearLayout
 * root, so screen code reaches each view without doing its own lookups. inflate builds the tree
 * from the layout resource and hands the root to bind. bind can also be called on a tree inflated
 * elsewhere. bind fetches every child by id in a fixed order and stops with an exception at the
 * first lookup that returns null. Otherwise it passes all thirty views positionally to the private
 * constructor. Instances share no state, and each binding refers to exactly one view tree.
 */
package com.lorvibex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvibex.shop.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot. bind casts whatever root it is given to
   * LinearLayout, so a layout with another top element fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is filled from the lookup of the matching id. Its declared type is what
   * bind assigns the lookup result to, so the element in the layout must be that class or a
   * subclass. Button qualifies because it extends TextView.
   */
  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final LinearLayout buyControlsRow;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final TextView discountBadge;

  @NonNull
  public final TextView favouriteButton;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelGst;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productMeta;

  @NonNull
  public final TextView productMrp;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  /**
   * The row fields and the other containers are typed LinearLayout. Changing one of them in the
   * layout to another ViewGroup class fails in bind with ClassCastException at runtime, not at
   * build time.
   */
  @NonNull
  public final LinearLayout rowDiscount;

  @NonNull
  public final LinearLayout rowGst;

  @NonNull
  public final LinearLayout rowMaking;

  @NonNull
  public final LinearLayout rowMetal;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout unavailableCard;

  @NonNull
  public final TextView unavailableNoteText;

  /**
   * The val fields are plain TextViews. This class only holds them and never sets or reads their
   * text.
   */
  @NonNull
  public final TextView valCategory;

  @NonNull
  public final TextView valDiscount;

  @NonNull
  public final TextView valGst;

  @NonNull
  public final TextView valMaking;

  @NonNull
  public final TextView valMakingType;

  @NonNull
  public final TextView valMetal;

  @NonNull
  public final TextView valStock;

  @NonNull
  public final TextView valTotal;

  /**
   * Both variantChipRow and variantScroll are required. A layout variant that leaves either out
   * makes bind throw rather than leaving the field null.
   */
  @NonNull
  public final LinearLayout variantChipRow;

  @NonNull
  public final HorizontalScrollView variantScroll;

  /**
   * Private, so bind is the only source of instances. Nineteen of the thirty parameters are
   * TextView and all are positional, so passing two of them in swapped order compiles and silently
   * binds the wrong views.
   */
  private ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button addToCartButton, @NonNull TextView backButton,
      @NonNull LinearLayout buyControlsRow, @NonNull Button buyNowButton,
      @NonNull TextView discountBadge, @NonNull TextView favouriteButton,
      @NonNull TextView labelDiscount, @NonNull TextView labelGst, @NonNull ImageView productImage,
      @NonNull TextView productMeta, @NonNull TextView productMrp, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull LinearLayout rowDiscount,
      @NonNull LinearLayout rowGst, @NonNull LinearLayout rowMaking,
      @NonNull LinearLayout rowMetal, @NonNull TextView statusText,
      @NonNull LinearLayout unavailableCard, @NonNull TextView unavailableNoteText,
      @NonNull TextView valCategory, @NonNull TextView valDiscount, @NonNull TextView valGst,
      @NonNull TextView valMaking, @NonNull TextView valMakingType, @NonNull TextView valMetal,
      @NonNull TextView valStock, @NonNull TextView valTotal, @NonNull LinearLayout variantChipRow,
      @NonNull HorizontalScrollView variantScroll) {
    // Each field is assigned exactly once here and never reassigned, so the references stay tied
    // to this one view tree for the binding's lifetime.
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.backButton = backButton;
    this.buyControlsRow = buyControlsRow;
    this.buyNowButton = buyNowButton;
    this.discountBadge = discountBadge;
    this.favouriteButton = favouriteButton;
    this.labelDiscount = labelDiscount;
    this.labelGst = labelGst;
    this.productImage = productImage;
    this.productMeta = productMeta;
    this.productMrp = productMrp;
    this.productName = productName;
    this.productPrice = productPrice;
    this.rowDiscount = rowDiscount;
    this.rowGst = rowGst;
    this.rowMaking = rowMaking;
    this.rowMetal = rowMetal;
    this.statusText = statusText;
    this.unavailableCard = unavailableCard;
    this.unavailableNoteText = unavailableNoteText;
    this.valCategory = valCategory;
    this.valDiscount = valDiscount;
    this.valGst = valGst;
    this.valMaking = valMaking;
    this.valMakingType = valMakingType;
    this.valMetal = valMetal;
    this.valStock = valStock;
    this.valTotal = valTotal;
    this.variantChipRow = variantChipRow;
    this.variantScroll = variantScroll;
  }

  /**
   * The LinearLayout return type narrows ViewBinding's View return, so callers need no cast to use
   * LinearLayout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the top element's layout_* attributes have nothing to build params
   * from and are dropped until the view is added to a container.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below does that, so in both cases root is the
    // layout's own top view, and bind receives it rather than parent. When attachToParent is true,
    // parent must be non-null because addView is invoked on it.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Ids are checked in alphabetical order of their names, and that order decides which one is
    // reported when several are absent. With both labelGst and valGst missing, labelGst is checked
    // first, so it is the one named in the exception.
    missingId: {
      id = R.id.addToCartButton;
      // findChildViewById searches only the views below rootView. Its generic result is cast to
      // Button at this assignment, so a different view class under this id throws
      // ClassCastException here instead of returning null.
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Container lookups work the same way. The type comes from this local variable's
      // declaration, not from anything passed in the call.
      id = R.id.buyControlsRow;
      LinearLayout buyControlsRow = ViewBindings.findChildViewById(rootView, id);
      if (buyControlsRow == null) {
        break missingId;
      }

      id = R.id.buyNowButton;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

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

      id = R.id.labelDiscount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.labelGst;
      TextView labelGst = ViewBindings.findChildViewById(rootView, id);
      if (labelGst == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productMeta;
      TextView productMeta = ViewBindings.findChildViewById(rootView, id);
      if (productMeta == null) {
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

      id = R.id.rowDiscount;
      LinearLayout rowDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rowDiscount == null) {
        break missingId;
      }

      id = R.id.rowGst;
      LinearLayout rowGst = ViewBindings.findChildViewById(rootView, id);
      if (rowGst == null) {
        break missingId;
      }

      id = R.id.rowMaking;
      LinearLayout rowMaking = ViewBindings.findChildViewById(rootView, id);
      if (rowMaking == null) {
        break missingId;
      }

      id = R.id.rowMetal;
      LinearLayout rowMetal = ViewBindings.findChildViewById(rootView, id);
      if (rowMetal == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.unavailableCard;
      LinearLayout unavailableCard = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCard == null) {
        break missingId;
      }

      id = R.id.unavailableNoteText;
      TextView unavailableNoteText = ViewBindings.findChildViewById(rootView, id);
      if (unavailableNoteText == null) {
        break missingId;
      }

      id = R.id.valCategory;
      TextView valCategory = ViewBindings.findChildViewById(rootView, id);
      if (valCategory == null) {
        break missingId;
      }

      id = R.id.valDiscount;
      TextView valDiscount = ViewBindings.findChildViewById(rootView, id);
      if (valDiscount == null) {
        break missingId;
      }

      id = R.id.valGst;
      TextView valGst = ViewBindings.findChildViewById(rootView, id);
      if (valGst == null) {
        break missingId;
      }

      id = R.id.valMaking;
      TextView valMaking = ViewBindings.findChildViewById(rootView, id);
      if (valMaking == null) {
        break missingId;
      }

      id = R.id.valMakingType;
      TextView valMakingType = ViewBindings.findChildViewById(rootView, id);
      if (valMakingType == null) {
        break missingId;
      }

      id = R.id.valMetal;
      TextView valMetal = ViewBindings.findChildViewById(rootView, id);
      if (valMetal == null) {
        break missingId;
      }

      id = R.id.valStock;
      TextView valStock = ViewBindings.findChildViewById(rootView, id);
      if (valStock == null) {
        break missingId;
      }

      id = R.id.valTotal;
      TextView valTotal = ViewBindings.findChildViewById(rootView, id);
      if (valTotal == null) {
        break missingId;
      }

      id = R.id.variantChipRow;
      LinearLayout variantChipRow = ViewBindings.findChildViewById(rootView, id);
      if (variantChipRow == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all thirty ids resolved, so the constructor call below
      // never receives a null.
      id = R.id.variantScroll;
      HorizontalScrollView variantScroll = ViewBindings.findChildViewById(rootView, id);
      if (variantScroll == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since most arguments
      // share a type. The cast fails if the layout's top element is not a LinearLayout.
      return new ActivityProductDetailBinding((LinearLayout) rootView, addToCartButton, backButton,
          buyControlsRow, buyNowButton, discountBadge, favouriteButton, labelDiscount, labelGst,
          productImage, productMeta, productMrp, productName, productPrice, rowDiscount, rowGst,
          rowMaking, rowMetal, statusText, unavailableCard, unavailableNoteText, valCategory,
          valDiscount, valGst, valMaking, valMakingType, valMetal, valStock, valTotal,
          variantChipRow, variantScroll);
    }
    // getResourceName returns "package:type/entry", e.g. "com.lorvibex.shop:id/valGst" when
    // that view is the first one absent. Only that first id is reported, even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
