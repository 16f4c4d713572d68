/*
 * Gives typed, non-null access to the views of the activity_detailed_news_format_4 layout, the
 * smallest of the detailed formats. It has six children and no bar layout, navigation icon or
 * category. The inflate overloads build the tree and pass it to bind. bind requires every child
 * and throws for the first one it cannot find.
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
 * All view references are final and set once, so the binding matches the tree it was created from
 * for its whole life.
 */
public final class ActivityDetailedNewsFormat4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView ivImage;

  @NonNull
  public final ScrollView svScrollView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPublicationDate;

  @NonNull
  public final TextView tvTitle;

  private ActivityDetailedNewsFormat4Binding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView ivImage, @NonNull ScrollView svScrollView,
      @NonNull TextView tvAuthor, @NonNull TextView tvDescription,
      @NonNull TextView tvPublicationDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.svScrollView = svScrollView;
    this.tvAuthor = tvAuthor;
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
  public static ActivityDetailedNewsFormat4Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedNewsFormat4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching the view and returning the parent, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_detailed_news_format_4, parent, false);
    // This branch needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedNewsFormat4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup; a null result breaks out with id still naming that view,
    // skipping the remaining checks.
    missingId: {
      id = R.id.ivImage;
      TouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // The root is cast to RelativeLayout, so the layout's top element must stay that type.
      return new ActivityDetailedNewsFormat4Binding((RelativeLayout) rootView, ivImage, svScrollView,
          tvAuthor, tvDescription, tvPublicationDate, tvTitle);
    }
    // This builds the message from the ID of the first missing view, e.g. the tvAuthor resource
    // name if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
