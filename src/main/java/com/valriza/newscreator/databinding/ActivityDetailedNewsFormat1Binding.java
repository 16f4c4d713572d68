/*
 * Gives typed, non-null access to the views of the activity_detailed_news_format_1 layout, so
 * callers need no lookups of their own. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind finds ten required children by ID in a
 * fixed order. It either builds the holder or throws, naming the first view it could not find. The
 * root must be a RelativeLayout, and getRoot hands it back, for example to set as an activity's
 * content view.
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
 * Every field is final and set once in the private constructor, so a holder stays tied to the one
 * view tree it was bound to; a new tree needs a new call to bind or inflate.
 */
public final class ActivityDetailedNewsFormat1Binding implements ViewBinding {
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
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPublicationDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vViewBorder;

  private ActivityDetailedNewsFormat1Binding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView ivImage, @NonNull ImageView ivNavigationIcon,
      @NonNull RelativeLayout rlBarLayout, @NonNull ScrollView svScrollView,
      @NonNull TextView tvAuthor, @NonNull TextView tvCategory, @NonNull TextView tvDescription,
      @NonNull TextView tvPublicationDate, @NonNull TextView tvTitle,
      @NonNull View vViewBorder) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivNavigationIcon = ivNavigationIcon;
    this.rlBarLayout = rlBarLayout;
    this.svScrollView = svScrollView;
    this.tvAuthor = tvAuthor;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvPublicationDate = tvPublicationDate;
    this.tvTitle = tvTitle;
    this.vViewBorder = vViewBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailedNewsFormat1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedNewsFormat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can take layout params from it, while false holds back
    // attachment, which is done by hand below.
    View root = inflater.inflate(R.layout.activity_detailed_news_format_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedNewsFormat1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the ID
    // of the first missing view; views after it are never searched.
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

      // The layout's ID is spelled with an underscore that the field name lacks, so a renamed ID
      // must still match R.id.tv_PublicationDate and R.id.tv_Title.
      id = R.id.tv_PublicationDate;
      TextView tvPublicationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicationDate == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vViewBorder;
      View vViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (vViewBorder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDetailedNewsFormat1Binding((RelativeLayout) rootView, ivImage,
          ivNavigationIcon, rlBarLayout, svScrollView, tvAuthor, tvCategory, tvDescription,
          tvPublicationDate, tvTitle, vViewBorder);
    }
    // getResourceName turns the numeric ID left by the failed step into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
