/*
 * Gives typed, non-null access to the views of the activity_detailed_news_format_3 layout. This
 * layout has no navigation icon, so only eight children are required. inflate builds the view tree
 * and delegates to bind. bind checks each child in turn and throws on the first that is missing.
 * The RelativeLayout root is kept for getRoot.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds one bound tree; its final fields cannot be re-pointed, so a changed or new layout instance
 * needs a new binding.
 */
public final class ActivityDetailedNewsFormat3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView ivImage;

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

  private ActivityDetailedNewsFormat3Binding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView ivImage, @NonNull RelativeLayout rlBarLayout,
      @NonNull ScrollView svScrollView, @NonNull TextView tvAuthor, @NonNull TextView tvCategory,
      @NonNull TextView tvDescription, @NonNull TextView tvPublicationDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlBarLayout = rlBarLayout;
    this.svScrollView = svScrollView;
    this.tvAuthor = tvAuthor;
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
  public static ActivityDetailedNewsFormat3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedNewsFormat3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back here so the returned view is the layout root itself, whichever
    // parent is given.
    View root = inflater.inflate(R.layout.activity_detailed_news_format_3, parent, false);
    // Attaching needs a non-null parent; a null one with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedNewsFormat3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null and the block is left, id names
    // exactly that view for the error that follows.
    missingId: {
      id = R.id.ivImage;
      TouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // This point is reached only when all eight lookups succeeded; the cast then requires the
      // root to be a RelativeLayout.
      return new ActivityDetailedNewsFormat3Binding((RelativeLayout) rootView, ivImage, rlBarLayout,
          svScrollView, tvAuthor, tvCategory, tvDescription, tvPublicationDate, tvTitle);
    }
    // The error reports the resource name of the first missing ID; views listed after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
