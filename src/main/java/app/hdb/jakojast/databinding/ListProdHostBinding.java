/*
 * Wraps one inflated list_prod_host layout, holding its ConstraintLayout root, three
 * AppCompatImageView children, a FrameLayout and two AppCompatTextView children. inflate inflates
 * the layout and passes the root to bind. bind checks each child id in turn and builds the binding
 * only after all six are found, so no public field is ever null. A missing child produces a
 * NullPointerException that names its resource id.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ListProdHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView fave;

  /**
   * Exposed as a FrameLayout, so callers can add or remove child views in that container directly.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final AppCompatImageView listProdImage;

  @NonNull
  public final AppCompatTextView listProdLocation;

  @NonNull
  public final AppCompatTextView listProdTitle;

  /**
   * Private constructor; bind is its only caller and has verified every argument first.
   */
  private ListProdHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView fave,
      @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView listProdImage,
      @NonNull AppCompatTextView listProdLocation, @NonNull AppCompatTextView listProdTitle) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.fave = fave;
    this.frameLayout2 = frameLayout2;
    this.listProdImage = listProdImage;
    this.listProdLocation = listProdLocation;
    this.listProdTitle = listProdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProdHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its layout attributes have no
    // container until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProdHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this item's root for bind; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.list_prod_host, parent, false);
    // parent.addView is called directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdHostBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; leave the block at the first one that is missing.
    int id;
    missingId: {
      // Order of checks is appCompatImageView4, fave, frameLayout2, list_prod_image,
      // list_prod_location, list_prod_title; the first missing one is the one reported.
      id = R.id.appCompatImageView4;
      // The generic result is cast at this assignment, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing path.
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.fave;
      AppCompatImageView fave = ViewBindings.findChildViewById(rootView, id);
      if (fave == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.list_prod_image;
      AppCompatImageView listProdImage = ViewBindings.findChildViewById(rootView, id);
      if (listProdImage == null) {
        break missingId;
      }

      id = R.id.list_prod_location;
      AppCompatTextView listProdLocation = ViewBindings.findChildViewById(rootView, id);
      if (listProdLocation == null) {
        break missingId;
      }

      id = R.id.list_prod_title;
      AppCompatTextView listProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (listProdTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the given root must also be a
      // ConstraintLayout for the cast to pass.
      return new ListProdHostBinding((ConstraintLayout) rootView, appCompatImageView4, fave,
          frameLayout2, listProdImage, listProdLocation, listProdTitle);
    }
    // id holds the id of the failed lookup, yielding a name such as app.hdb.jakojast:id/fave for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
