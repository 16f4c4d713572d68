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
 * Same binding pattern as format 1 but without tvBreakingNews, so the second layout needs only an
 * image, description, hour, live and title views.
 */
public final class ActivityBreakingNewsFormat2Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvDescription;
    public final TextView tvHour;
    public final TextView tvLive;
    public final TextView tvTitle;

    private ActivityBreakingNewsFormat2Binding(@NonNull RelativeLayout rootView, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvDescription, @NonNull TextView tvHour, @NonNull TextView tvLive, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlMainLayout = rlMainLayout;
        this.tvDescription = tvDescription;
        this.tvHour = tvHour;
        this.tvLive = tvLive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches; attaching is done by addView below, only when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_breaking_news_format_2, viewGroup, false);
        // A true z with a null viewGroup throws a NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityBreakingNewsFormat2Binding bind(@NonNull View view) {
        int missingId;
        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (touchImageView != null) {
            // The root view serves as both rootView and rlMainLayout, so it must be a
            // RelativeLayout or the cast throws.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            // The order of lookups sets which ID is reported when more than one child is missing.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHour);
                if (textView2 != null) {
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLive);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView4 != null) {
                            return new ActivityBreakingNewsFormat2Binding(relativeLayout, touchImageView, relativeLayout, textView, textView2, textView3, textView4);
                        }
                        missingId = R.id.tvTitle;
                    } else {
                        missingId = R.id.tvLive;
                    }
                } else {
                    missingId = R.id.tvHour;
                }
            } else {
                missingId = R.id.tvDescription;
            }
        } else {
            missingId = R.id.ivImage;
        }
        // Reaching here means one lookup returned null; missingId holds the first absent ID in
        // check order.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(missingId))));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
