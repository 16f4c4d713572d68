/*
 * Gives typed, non-null access to the views of the activity_main layout: an AdView and five
 * buttons. The inflate overloads create the tree and delegate to bind. bind looks up each required
 * child in order and either returns a holder with all six or throws for the first one missing. The
 * RelativeLayout root is exposed through getRoot.
 */
package com.valriza.newscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.valriza.newscreator.R;

/**
 * The final fields are set only through the private constructor, so a holder exists only once
 * every view was found.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adMainAdView;

  @NonNull
  public final Button btBreakingNews;

  @NonNull
  public final Button btDetailedNews;

  @NonNull
  public final Button btMoreApps;

  @NonNull
  public final Button btSavedImages;

  @NonNull
  public final Button btVideoCreator;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adMainAdView,
      @NonNull Button btBreakingNews, @NonNull Button btDetailedNews, @NonNull Button btMoreApps,
      @NonNull Button btSavedImages, @NonNull Button btVideoCreator) {
    this.rootView = rootView;
    this.adMainAdView = adMainAdView;
    this.btBreakingNews = btBreakingNews;
    this.btDetailedNews = btDetailedNews;
    this.btMoreApps = btMoreApps;
    this.btSavedImages = btSavedImages;
    this.btVideoCreator = btVideoCreator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When this is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so after a break the error names the exact view that
    // was not found, and later views are not searched.
    missingId: {
      // The layout ID is written with an underscore that the field name lacks; renaming the
      // layout's ID must keep it matching R.id.adMain_AdView.
      id = R.id.adMain_AdView;
      AdView adMainAdView = ViewBindings.findChildViewById(rootView, id);
      if (adMainAdView == null) {
        break missingId;
      }

      id = R.id.btBreakingNews;
      Button btBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (btBreakingNews == null) {
        break missingId;
      }

      id = R.id.btDetailedNews;
      Button btDetailedNews = ViewBindings.findChildViewById(rootView, id);
      if (btDetailedNews == null) {
        break missingId;
      }

      id = R.id.btMoreApps;
      Button btMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btMoreApps == null) {
        break missingId;
      }

      id = R.id.btSavedImages;
      Button btSavedImages = ViewBindings.findChildViewById(rootView, id);
      if (btSavedImages == null) {
        break missingId;
      }

      id = R.id.btVideoCreator;
      Button btVideoCreator = ViewBindings.findChildViewById(rootView, id);
      if (btVideoCreator == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different top-level type in the layout throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, adMainAdView, btBreakingNews,
          btDetailedNews, btMoreApps, btSavedImages, btVideoCreator);
    }
    // getResourceName turns the stored numeric ID into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
