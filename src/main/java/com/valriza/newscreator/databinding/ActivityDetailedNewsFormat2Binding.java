/*
 * Gives typed, non-null access to the views of the activity_detailed_news_format_2 layout. This
 * layout has a bar text view, tvBar, and no border view, unlike format 1. Both inflate overloads
 * funnel into bind. bind finds ten required children in a fixed order and either returns a holder
 * with all of them or throws for the first one that is absent. The root must be a RelativeLayout,
 * which getRoot returns.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valriza.newscreator.R;
import com.ortiz.touchview.TouchImageView;

/**
 * Fields are final and assigned only by the private constructor, so instances come only from bind
 * and always hold every listed view.
 */
public final class ActivityDetailedNewsFormat2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView ivImage;

  @NonNull
  public final ImageView ivNavigationIcon;

  @NonNull
  public final RelativeLayout rlBarLayout;

  @NonNull
  public final ScrollView svScrollView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPublicationDate;

  @NonNull
  public final TextView tvTitle;

  private ActivityDetailedNewsFormat2Binding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView ivImage, @NonNull ImageView ivNavigationIcon,
      @NonNull RelativeLayout rlBarLayout, @NonNull ScrollView svScrollView,
      @NonNull TextView tvAuthor, @NonNull TextView tvBar, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvPublicationDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivNavigationIcon = ivNavigationIcon;
    this.rlBarLayout = rlBarLayout;
    this.svScrollView = svScrollView;
    this.tvAuthor = tvAuthor;
    this.tvBar = tvBar;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvPublicationDate = tvPublicationDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailedNewsFormat2Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is inflated without a
    // container's layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedNewsFormat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so that inflate returns the layout's own root and not
    // the parent; attachment then follows as a separate step.
    View root = inflater.inflate(R.layout.activity_detailed_news_format_2, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers who attach must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedNewsFormat2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id is updated before each one. If a view is missing,
    // the break skips the constructor and leaves id pointing at that view, e.g. if tvBar is
    // absent, id is R.id.tvBar when the error is built.
    missingId: {
      id = R.id.ivImage;
      TouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNavigationIcon;
      ImageView ivNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationIcon == null) {
        break missingId;
      }

      id = R.id.rlBarLayout;
      RelativeLayout rlBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBarLayout == null) {
        break missingId;
      }

      id = R.id.svScrollView;
      ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBar;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPublicationDate;
      TextView tvPublicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; if the layout's top element changes type, this throws
      // ClassCastException.
      return new ActivityDetailedNewsFormat2Binding((RelativeLayout) rootView, ivImage,
          ivNavigationIcon, rlBarLayout, svScrollView, tvAuthor, tvBar, tvCategory, tvDescription,
          tvPublicationDate, tvTitle);
    }
    // The resource name, not the raw integer, goes into the exception text, so the failing view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
