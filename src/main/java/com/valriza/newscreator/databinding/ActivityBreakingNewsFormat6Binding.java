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
 * Binding for the sixth layout: image, hour, live and title views under a RelativeLayout root that
 * is also exposed as rlMainLayout.
 */
public final class ActivityBreakingNewsFormat6Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvHour;
    public final TextView tvLive;
    public final TextView tvTitle;

    private ActivityBreakingNewsFormat6Binding(@NonNull RelativeLayout rootView, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvHour, @NonNull TextView tvLive, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlMainLayout = rlMainLayout;
        this.tvHour = tvHour;
        this.tvLive = tvLive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat6Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat6Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching; the z branch below is the only place it joins
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_breaking_news_format_6, viewGroup, false);
        // z true with a null viewGroup throws a NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityBreakingNewsFormat6Binding bind(@NonNull View view) {
        int missingId;
        // The lookup order ivImage, tvHour, tvLive, tvTitle decides which single ID the exception
        // names.
        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (touchImageView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvHour);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLive);
                if (textView2 != null) {
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView3 != null) {
                        return new ActivityBreakingNewsFormat6Binding(relativeLayout, touchImageView, relativeLayout, textView, textView2, textView3);
                    }
                    missingId = R.id.tvTitle;
                } else {
                    missingId = R.id.tvLive;
                }
            } else {
                missingId = R.id.tvHour;
            }
        } else {
            missingId = R.id.ivImage;
        }
        // The first view not found is named by its resource name, so a layout edit that drops or
        // renames an ID fails here at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(missingId))));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
