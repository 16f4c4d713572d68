/*
 * Binds the fourth breaking-news layout variant: an image, a title, a description and an ImageView
 * stored under the field name tvInfo. inflate builds a detached root, optionally attaches it and
 * calls bind, which checks four children in order and either returns the holder or throws for the
 * first missing id. No other state is kept.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.newscreator.R;
import com.ortiz.touchview.TouchImageView;

public final class ActivityBreakingNewsFormat4Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvDescription;
    /**
     * Declared as ImageView, so the view found under this id must be an ImageView or the
     * assignment in bind fails with ClassCastException.
     */
    public final ImageView tvInfo;
    public final TextView tvTitle;

    private ActivityBreakingNewsFormat4Binding(@NonNull RelativeLayout rootView, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvDescription, @NonNull ImageView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlMainLayout = rlMainLayout;
        this.tvDescription = tvDescription;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat4Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; only a true attachToParent adds it to parent.
        View root = inflater.inflate(R.layout.activity_breaking_news_format_4, parent, false);
        // Passing attachToParent true with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakingNewsFormat4Binding bind(@NonNull View rootView) {
        // Set on the first null lookup and used only to build the exception message.
        int missingId;
        // The order is ivImage, tvDescription, tvInfo, tvTitle; only the earliest missing one is
        // reported.
        TouchImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage != null) {
            // A non-RelativeLayout root throws ClassCastException here.
            RelativeLayout rlMainLayout = (RelativeLayout) rootView;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (tvDescription != null) {
                // The generic lookup casts the result to the declared type, ImageView.
                ImageView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
                if (tvInfo != null) {
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        return new ActivityBreakingNewsFormat4Binding(rlMainLayout, ivImage, rlMainLayout, tvDescription, tvInfo, tvTitle);
                    }
                    missingId = R.id.tvTitle;
                } else {
                    missingId = R.id.tvInfo;
                }
            } else {
                missingId = R.id.tvDescription;
            }
        } else {
            missingId = R.id.ivImage;
        }
        // The numeric id is turned into its resource name so the message identifies the missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
