/*
 * Binds the smallest breaking-news layout variant, which holds only an image and a title inside a
 * RelativeLayout root. inflate creates the root detached, optionally attaches it and passes it to
 * bind, which looks up the two children and throws for the first one missing.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.newscreator.R;
import com.ortiz.touchview.TouchImageView;

public final class ActivityBreakingNewsFormat5Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvTitle;

    /**
     * rootView and rlMainLayout receive the same object from bind.
     */
    private ActivityBreakingNewsFormat5Binding(@NonNull RelativeLayout rootView, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlMainLayout = rlMainLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no attaching takes place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is left detached here; attachToParent alone decides whether it joins parent.
        View root = inflater.inflate(R.layout.activity_breaking_news_format_5, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakingNewsFormat5Binding bind(@NonNull View rootView) {
        // Holds the id of whichever of the two children is found missing first.
        int missingId;
        // ivImage is checked first: if both children are absent, the message names ivImage.
        TouchImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage != null) {
            // The root doubles as the main layout; any other root type throws ClassCastException.
            RelativeLayout rlMainLayout = (RelativeLayout) rootView;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle != null) {
                return new ActivityBreakingNewsFormat5Binding(rlMainLayout, ivImage, rlMainLayout, tvTitle);
            }
            missingId = R.id.tvTitle;
        } else {
            missingId = R.id.ivImage;
        }
        // Thrown only when a child is null; the message carries the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
