/*
 * Gives typed, non-null access to the views of the activity_image_viewer layout: two image
 * buttons, a bottom LinearLayout and a ViewPager2. inflate creates the tree and calls bind. bind
 * finds the children by ID, and for rlMainLayout it uses the root itself. Binding fails with an
 * exception naming the first missing view.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valriza.newscreator.R;

/**
 * rlMainLayout and the value returned by getRoot refer to the same RelativeLayout object, so
 * changes made through either affect the one root.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final ViewPager2 vpViewPager;

  private ActivityImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull ImageButton ibShare,
      @NonNull LinearLayout llBottomLayout, @NonNull RelativeLayout rlMainLayout,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.ibShare = ibShare;
    this.llBottomLayout = llBottomLayout;
    this.rlMainLayout = rlMainLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so inflate returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view.
    missingId: {
      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.llBottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      // This step has no lookup because rlMainLayout is the root; a child search would not match
      // the root view itself. A root that is not a RelativeLayout throws ClassCastException here,
      // before the pager is searched.
      RelativeLayout rlMainLayout = (RelativeLayout) rootView;

      id = R.id.vpViewPager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityImageViewerBinding((RelativeLayout) rootView, ibDelete, ibShare,
          llBottomLayout, rlMainLayout, vpViewPager);
    }
    // The resource name of the first absent view becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
