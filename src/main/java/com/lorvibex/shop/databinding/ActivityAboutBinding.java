/*
 * Holds typed references to the about layout's views. It is built either by inflating that layout
 * through inflate or by attaching to an already inflated view through bind. Both inflate overloads
 * end in bind, which looks up each required child by id and throws NullPointerException naming the
 * first one not found, so a constructed binding never holds a null view.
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

public final class ActivityAboutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final Button contactButton;

    private ActivityAboutBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView backButton,
                                 @NonNull Button contactButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contactButton = contactButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // With attach set to false, the inflater returns the layout's own root rather than the
        // parent, which is the view bind must search; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id always holds the id last looked up, so on failure it names the view that was missing.
        int id;
        id = R.id.backButton;
        TextView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.contactButton;
            Button contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new ActivityAboutBinding((LinearLayout) rootView, backButton, contactButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
