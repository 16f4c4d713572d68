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

/**
 * Binding for the third layout. ivIcon is typed as a plain View, so any widget type under that ID
 * passes; the other children are cast and fail with ClassCastException if their type changes in
 * the layout.
 */
public final class ActivityBreakingNewsFormat3Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final View ivIcon;
    public final TouchImageView ivImage;
    public final LinearLayout llLayoutText;
    public final RelativeLayout rlMainLayout;
    public final TextView tvBreakingNews;
    public final TextView tvHour;
    public final TextView tvLive;
    public final TextView tvTitle;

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
    public static ActivityBreakingNewsFormat3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attaching is deferred to the z branch below, so the returned root is detached unless z
        // is true.
        View inflate = layoutInflater.inflate(R.layout.activity_breaking_news_format_3, viewGroup, false);
        // z true needs a non-null viewGroup; otherwise addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityBreakingNewsFormat3Binding bind(@NonNull View view) {
        int missingId;
        // ivIcon is checked first, so it is the reported ID whenever it is missing, even if later
        // views are missing as well.
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (findChildViewById != null) {
            TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
            if (touchImageView != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLayoutText);
                if (linearLayout != null) {
                    // The root is cast only after the first three lookups succeed, so a wrong root
                    // type surfaces only once ivIcon, ivImage and llLayoutText are all present.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBreakingNews);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHour);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLive);
                            if (textView3 != null) {
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (textView4 != null) {
                                    // The same root object is passed twice, so rootView and
                                    // rlMainLayout always refer to one view.
                                    return new ActivityBreakingNewsFormat3Binding(relativeLayout, findChildViewById, touchImageView, linearLayout, relativeLayout, textView, textView2, textView3, textView4);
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
        // The message carries the resource name of the first view in check order that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(missingId))));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
