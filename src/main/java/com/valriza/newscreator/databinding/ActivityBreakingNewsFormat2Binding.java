/*
 * Binds the second breaking-news layout variant, which has a description, hour, live and title
 * text but no separate breaking-news label. The inflate overloads inflate the layout detached,
 * attach it only on request and pass the root to bind. bind checks each required child in turn and
 * either returns a holder of final references or throws for the first one it does not find.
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

/**
 * The root is exposed twice, as the ViewBinding root and as rlMainLayout, and both hold the same
 * object.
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
    public static ActivityBreakingNewsFormat2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView below attaches, only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_breaking_news_format_2, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakingNewsFormat2Binding bind(@NonNull View rootView) {
        // Set by whichever branch first finds a null child, so the message names exactly one id
        // even when several children are missing.
        int missingId;
        // The image is checked before the root is cast, so a missing image is reported even when
        // the root is the wrong type.
        TouchImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage != null) {
            // The cast to RelativeLayout is unchecked; any other root type throws
            // ClassCastException here.
            RelativeLayout rlMainLayout = (RelativeLayout) rootView;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (tvDescription != null) {
                TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tvHour);
                if (tvHour != null) {
                    TextView tvLive = ViewBindings.findChildViewById(rootView, R.id.tvLive);
                    if (tvLive != null) {
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            return new ActivityBreakingNewsFormat2Binding(rlMainLayout, ivImage, rlMainLayout, tvDescription, tvHour, tvLive, tvTitle);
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
        // Every null lookup ends here, and the returned id's resource name makes the failing child
        // identifiable in the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
