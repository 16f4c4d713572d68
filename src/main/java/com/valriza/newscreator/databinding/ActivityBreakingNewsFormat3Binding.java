/*
 * Binds the third breaking-news layout variant, whose text sits inside a separate LinearLayout
 * next to an icon view. inflate produces a detached root, attaches it only when asked, and hands
 * it to bind. bind resolves eight children in a fixed order, building the holder only if all are
 * found and otherwise throwing for the first missing id. The fields are final, so the holder
 * cannot be pointed at another tree.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.newscreator.R;
import com.ortiz.touchview.TouchImageView;

public final class ActivityBreakingNewsFormat3Binding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Typed as a plain View, so any widget class carrying this id satisfies the lookup.
     */
    public final View ivIcon;
    public final TouchImageView ivImage;
    /**
     * A child container found by id, distinct from the root that rlMainLayout refers to.
     */
    public final LinearLayout llLayoutText;
    public final RelativeLayout rlMainLayout;
    public final TextView tvBreakingNews;
    public final TextView tvHour;
    public final TextView tvLive;
    public final TextView tvTitle;

    /**
     * Called only from bind after every lookup has succeeded; rootView and rlMainLayout receive
     * the same object.
     */
    private ActivityBreakingNewsFormat3Binding(@NonNull RelativeLayout rootView, @NonNull View ivIcon, @NonNull TouchImageView ivImage, @NonNull LinearLayout llLayoutText, @NonNull RelativeLayout rlMainLayout, @NonNull TextView tvBreakingNews, @NonNull TextView tvHour, @NonNull TextView tvLive, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivImage = ivImage;
        this.llLayoutText = llLayoutText;
        this.rlMainLayout = rlMainLayout;
        this.tvBreakingNews = tvBreakingNews;
        this.tvHour = tvHour;
        this.tvLive = tvLive;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityBreakingNewsFormat3Binding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back without a parent and without layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the attachToParent branch below, so the returned root is
        // detached unless attachToParent is true.
        View root = inflater.inflate(R.layout.activity_breaking_news_format_3, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreakingNewsFormat3Binding bind(@NonNull View rootView) {
        // Receives the id of the first null lookup; later children are never searched once one is
        // missing.
        int missingId;
        // The order here (ivIcon, ivImage, llLayoutText, then the text views) decides which id is
        // reported: with both ivIcon and tvTitle absent, the error names ivIcon.
        View ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
            TouchImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (ivImage != null) {
                LinearLayout llLayoutText = ViewBindings.findChildViewById(rootView, R.id.llLayoutText);
                if (llLayoutText != null) {
                    // The cast runs only after the first three children are found, so an early
                    // missing child is reported before a wrong root type would raise
                    // ClassCastException.
                    RelativeLayout rlMainLayout = (RelativeLayout) rootView;
                    TextView tvBreakingNews = ViewBindings.findChildViewById(rootView, R.id.tvBreakingNews);
                    if (tvBreakingNews != null) {
                        TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tvHour);
                        if (tvHour != null) {
                            TextView tvLive = ViewBindings.findChildViewById(rootView, R.id.tvLive);
                            if (tvLive != null) {
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    return new ActivityBreakingNewsFormat3Binding(rlMainLayout, ivIcon, ivImage, llLayoutText, rlMainLayout, tvBreakingNews, tvHour, tvLive, tvTitle);
                                }
                                missingId = R.id.tvTitle;
                            } else {
                                missingId = R.id.tvLive;
                            }
                        } else {
                            missingId = R.id.tvHour;
                        }
                    } else {
                        missingId = R.id.tvBreakingNews;
                    }
                } else {
                    missingId = R.id.llLayoutText;
                }
            } else {
                missingId = R.id.ivImage;
            }
        } else {
            missingId = R.id.ivIcon;
        }
        // The resource name of missingId goes into the message; no holder is built when any child
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
