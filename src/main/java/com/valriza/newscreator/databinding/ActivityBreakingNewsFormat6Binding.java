/*
 * Binds the sixth breaking-news layout variant, with an image and hour, live and title text.
 * inflate gives a detached root, attaches it only when attachToParent is true and passes it to
 * bind. bind looks up the four children in a fixed order and either returns a holder of final
 * references or throws for the earliest missing id.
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
 * The holder exposes the root twice: as getRoot() and as rlMainLayout.
 */
public final class ActivityBreakingNewsFormat6Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvHour;
    public final TextView tvLive;
    public final TextView tvTitle;

    /**
     * Reached only through bind once all four lookups are non-null.
     */
    private ActivityBreakingNewsFormat6Binding(@NonNull RelativeLayout rootView, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvHour, @NonNull TextView tvLive, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlMainLayout = rlMainLayout;
        this.tvHour = tvHour;
        this.tvLive = tvLive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat6Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToParent false, so the result is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching; the attachToParent branch below is the only
        // place it joins parent.
        View root = inflater.inflate(R.layout.activity_breaking_news_format_6, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakingNewsFormat6Binding bind(@NonNull View rootView) {
        // Assigned once by the branch whose lookup returned null.
        int missingId;
        // Checked in the order ivImage, tvHour, tvLive, tvTitle; with tvLive and tvTitle both
        // missing, tvLive is the one reported.
        TouchImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage != null) {
            // The cast runs after the image is found, so a missing image is reported before a
            // wrong root type would raise ClassCastException.
            RelativeLayout rlMainLayout = (RelativeLayout) rootView;
            TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tvHour);
            if (tvHour != null) {
                TextView tvLive = ViewBindings.findChildViewById(rootView, R.id.tvLive);
                if (tvLive != null) {
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        return new ActivityBreakingNewsFormat6Binding(rlMainLayout, ivImage, rlMainLayout, tvHour, tvLive, tvTitle);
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
        // Converts the missing id to its resource name so the exception identifies the absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
