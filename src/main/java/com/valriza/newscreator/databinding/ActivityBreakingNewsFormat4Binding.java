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

/**
 * Binding for the fourth layout. tvInfo is an ImageView despite its prefix, so code using it must
 * not treat it as text.
 */
public final class ActivityBreakingNewsFormat4Binding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TouchImageView ivImage;
    public final RelativeLayout rlMainLayout;
    public final TextView tvDescription;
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
    public static ActivityBreakingNewsFormat4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBreakingNewsFormat4Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated detached; only a true z adds it to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_breaking_news_format_4, viewGroup, false);
        // Passing z true with a null viewGroup throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityBreakingNewsFormat4Binding bind(@NonNull View view) {
        int missingId;
        TouchImageView touchImageView = (TouchImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (touchImageView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
            if (textView != null) {
                // This cast requires the tvInfo view in the layout to be an ImageView or subclass.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tvInfo);
                if (imageView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (textView2 != null) {
                        return new ActivityBreakingNewsFormat4Binding(relativeLayout, touchImageView, relativeLayout, textView, imageView, textView2);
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
        // The first absent view in the order ivImage, tvDescription, tvInfo, tvTitle is named
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(view.getResources().getResourceName(missingId))));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
