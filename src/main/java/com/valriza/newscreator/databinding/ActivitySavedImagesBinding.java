/*
 * Gives typed access to the saved-images screen's views. inflate builds the layout and hands its
 * root to bind, which finds the four required children by id and keeps them with the root in final
 * fields. Lookup runs in a fixed order and stops at the first missing view, which is reported by
 * resource name in a NullPointerException. The root must be a RelativeLayout, or the cast in bind
 * throws.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valriza.newscreator.R;

/**
 * Binding for activity_saved_images: the banner, the grid, the loading bar and the empty state.
 */
public final class ActivitySavedImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adAdView;

  @NonNull
  public final LinearLayout llEmptyImageList;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvImageList;

  private ActivitySavedImagesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adAdView,
      @NonNull LinearLayout llEmptyImageList, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvImageList) {
    this.rootView = rootView;
    this.adAdView = adAdView;
    this.llEmptyImageList = llEmptyImageList;
    this.pbLoading = pbLoading;
    this.rvImageList = rvImageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the parent still supplies layout
    // params, then adds the root by hand. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_saved_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id on that view, so the message names it. For example, with
    // pbLoading absent, the first two views are found and the error names the pbLoading id.
    missingId: {
      id = R.id.adAdView;
      AdView adAdView = ViewBindings.findChildViewById(rootView, id);
      if (adAdView == null) {
        break missingId;
      }

      id = R.id.llEmptyImageList;
      LinearLayout llEmptyImageList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyImageList == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivitySavedImagesBinding((RelativeLayout) rootView, adAdView, llEmptyImageList,
          pbLoading, rvImageList);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
