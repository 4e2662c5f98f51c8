/*
 * Holds typed references to the account layout's root and its nine required child views: a back
 * control, navigation links, profile fields, status text and a logout button. inflate builds the
 * view tree from the account layout and hands it to bind, and bind can also be called alone on a
 * view inflated elsewhere. bind looks the children up one at a time in a fixed order and calls the
 * constructor only after every lookup succeeds, so every public field is non-null once a binding
 * exists.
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

public final class ActivityAccountBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView contactLink;

    @NonNull
    public final TextView favouritesLink;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final TextView ordersLink;

    @NonNull
    public final TextView profileEmail;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final TextView profilePhone;

    @NonNull
    public final TextView statusText;

    /**
     * Private so that instances come only from bind, after each view has been found.
     */
    private ActivityAccountBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView backButton,
                                   @NonNull TextView contactLink,
                                   @NonNull TextView favouritesLink,
                                   @NonNull Button logoutButton,
                                   @NonNull TextView ordersLink,
                                   @NonNull TextView profileEmail,
                                   @NonNull TextView profileName,
                                   @NonNull TextView profilePhone,
                                   @NonNull TextView statusText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.contactLink = contactLink;
        this.favouritesLink = favouritesLink;
        this.logoutButton = logoutButton;
        this.ordersLink = ordersLink;
        this.profileEmail = profileEmail;
        this.profileName = profileName;
        this.profilePhone = profilePhone;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and the caller must add getRoot to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false makes inflate return the account layout's root instead of parent, so bind
        // receives the view whose children it searches; the optional addView afterwards gives the
        // same attached result. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // Each lookup runs only if the previous one found its view, and id is overwritten before
        // every lookup. When a lookup returns null, control falls through to the error with id
        // still naming that view. For example, if favouritesLink is absent, backButton and
        // contactLink succeed, id holds R.id.favouritesLink, and the exception names that
        // resource.
        int id;
        id = R.id.backButton;
        TextView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.contactLink;
            TextView contactLink = ViewBindings.findChildViewById(rootView, id);
            if (contactLink != null) {
                id = R.id.favouritesLink;
                TextView favouritesLink = ViewBindings.findChildViewById(rootView, id);
                if (favouritesLink != null) {
                    id = R.id.logoutButton;
                    Button logoutButton = ViewBindings.findChildViewById(rootView, id);
                    if (logoutButton != null) {
                        id = R.id.ordersLink;
                        TextView ordersLink = ViewBindings.findChildViewById(rootView, id);
                        if (ordersLink != null) {
                            id = R.id.profileEmail;
                            TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
                            if (profileEmail != null) {
                                id = R.id.profileName;
                                TextView profileName = ViewBindings.findChildViewById(rootView, id);
                                if (profileName != null) {
                                    id = R.id.profilePhone;
                                    TextView profilePhone = ViewBindings.findChildViewById(rootView, id);
                                    if (profilePhone != null) {
                                        id = R.id.statusText;
                                        TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                        if (statusText != null) {
                                            // Reaching this call means all nine lookups returned
                                            // views. The cast also requires the root to be a
                                            // LinearLayout, or a ClassCastException results.
                                            return new ActivityAccountBinding((LinearLayout) rootView,
                                                    backButton, contactLink, favouritesLink, logoutButton,
                                                    ordersLink, profileEmail, profileName, profilePhone,
                                                    statusText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
