/*
 * Wraps one inflated breaking-news layout so callers reach its image and text views through typed
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which resolves every
 * required child of the root once and then either builds the holder or throws, naming the first
 * child it could not find. The holder keeps only these final references, so it describes only the
 * view tree it was bound to.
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
 * The private rootView and the public rlMainLayout point to the same RelativeLayout, because bind
 * passes the cast root into both constructor slots.
 */
public final class ActivityBreakingNewsFormat1Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvBreakingNews;
    public final TextView tvDescription;
    public final TextView tvHour;
    public final TextView tvLive;
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityBreakingNewsFormat1Binding(@NonNull RelativeLayout rootView, @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvBreakingNews, @NonNull TextView tvDescription, @NonNull TextView tvHour, @NonNull TextView tvLive, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rlMainLayout = rlMainLayout;
        this.tvBreakingNews = tvBreakingNews;
        this.tvDescription = tvDescription;
        this.tvHour = tvHour;
        this.tvLive = tvLive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with the parent only for layout params and never attached here, so
        // attaching stays under this method's control via attachToParent.
        View root = inflater.inflate(R.layout.activity_breaking_news_format_1, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException. The no-parent overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakingNewsFormat1Binding bind(@NonNull View rootView) {
        // Holds the id of the first lookup that returned null; exactly one failing branch sets it
        // before control falls through to the throw.
        int missingId;
        // Lookups run in a fixed order and stop at the first miss: if tvHour and tvTitle are both
        // absent, the exception names tvHour because it is checked first.
        TouchImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage != null) {
            // The root itself is the main layout, so a root that is not a RelativeLayout fails
            // here with a ClassCastException, not with the missing-view error.
            RelativeLayout rlMainLayout = (RelativeLayout) rootView;
            TextView tvBreakingNews = ViewBindings.findChildViewById(rootView, R.id.tvBreakingNews);
            if (tvBreakingNews != null) {
                TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
                if (tvDescription != null) {
                    TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tvHour);
                    if (tvHour != null) {
                        TextView tvLive = ViewBindings.findChildViewById(rootView, R.id.tvLive);
                        if (tvLive != null) {
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                return new ActivityBreakingNewsFormat1Binding(rlMainLayout, ivImage, rlMainLayout, tvBreakingNews, tvDescription, tvHour, tvLive, tvTitle);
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
                missingId = R.id.tvBreakingNews;
            }
        } else {
            missingId = R.id.ivImage;
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
