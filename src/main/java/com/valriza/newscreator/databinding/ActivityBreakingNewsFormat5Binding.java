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

/**
 * Smallest binding: the fifth layout needs only the image and title under a RelativeLayout root.
 */
public final class ActivityBreakingNewsFormat5Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvTitle;

    private ActivityBreakingNewsFormat5Binding(@NonNull RelativeLayout rootView, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlMainLayout = rlMainLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat5Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat5Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The root is left detached here; z alone decides whether it is added to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_breaking_news_format_5, viewGroup, false);
        // A true z requires a non-null viewGroup, or addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityBreakingNewsFormat5Binding bind(@NonNull View view) {
        int missingId;
        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (touchImageView != null) {
            // rootView and rlMainLayout share this one cast, so the root must be a RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (textView != null) {
                return new ActivityBreakingNewsFormat5Binding(relativeLayout, touchImageView, relativeLayout, textView);
            }
            missingId = R.id.tvTitle;
        } else {
            missingId = R.id.ivImage;
        }
        // Either ivImage or tvTitle is reported, ivImage taking precedence when both are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(missingId))));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
