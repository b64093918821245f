/*
 * Wraps one inflated row whose root is a LinearLayoutCompat, keeping final references to its
 * rounded image, favourite icon, seven text views and nested layouts, so callers need no repeated
 * lookups. Instances come only from the static factories: inflate builds the row from
 * R.layout.list_prod_index and hands it to bind, or bind is called on a view already inflated from
 * that layout. bind resolves each required child by ID in a fixed order and throws on the first
 * one it cannot find. Because the constructor is private and called only after every check passes,
 * a returned binding never holds a null field.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ListProdIndexBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayoutCompat type; bind
   * stores the same object in item13.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat constraintLayout2;

  @NonNull
  public final AppCompatImageView fave;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so item13 and getRoot()
   * return the same instance.
   */
  @NonNull
  public final LinearLayoutCompat item13;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RoundedImageView listProdImage;

  @NonNull
  public final AppCompatTextView listProdLocation;

  @NonNull
  public final AppCompatTextView listProdPrice;

  @NonNull
  public final AppCompatTextView listProdRating;

  @NonNull
  public final AppCompatTextView listProdRegularPrice;

  @NonNull
  public final AppCompatTextView listProdReviews;

  @NonNull
  public final AppCompatTextView listProdTitle;

  @NonNull
  public final AppCompatTextView listProdWeight;

  private ListProdIndexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat constraintLayout2, @NonNull AppCompatImageView fave,
      @NonNull LinearLayoutCompat item13, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull RoundedImageView listProdImage, @NonNull AppCompatTextView listProdLocation,
      @NonNull AppCompatTextView listProdPrice, @NonNull AppCompatTextView listProdRating,
      @NonNull AppCompatTextView listProdRegularPrice, @NonNull AppCompatTextView listProdReviews,
      @NonNull AppCompatTextView listProdTitle, @NonNull AppCompatTextView listProdWeight) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.fave = fave;
    this.item13 = item13;
    this.linearLayoutCompat = linearLayoutCompat;
    this.listProdImage = listProdImage;
    this.listProdLocation = listProdLocation;
    this.listProdPrice = listProdPrice;
    this.listProdRating = listProdRating;
    this.listProdRegularPrice = listProdRegularPrice;
    this.listProdReviews = listProdReviews;
    this.listProdTitle = listProdTitle;
    this.listProdWeight = listProdWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflated root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ListProdIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the parent supply layout parameters without adding
   * the view. When attachToParent is true, addView attaches it afterwards, so parent must then be
   * non-null. The view is bound only after that.
   */
  @NonNull
  public static ListProdIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_prod_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each break leaves the labelled block with id still holding the ID that failed, skipping the
   * return and reaching the throw. Only a run in which every lookup succeeds reaches the
   * constructor.
   */
  @NonNull
  public static ListProdIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      LinearLayoutCompat constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fave;
      AppCompatImageView fave = ViewBindings.findChildViewById(rootView, id);
      if (fave == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is cast
      // directly. A root that is not a LinearLayoutCompat fails here with ClassCastException
      // rather than the missing-view error.
      LinearLayoutCompat item13 = (LinearLayoutCompat) rootView;

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // The order of lookups fixes which ID is reported when several are absent. If both
      // list_prod_image and list_prod_title are missing, only list_prod_image is named, because
      // the break happens before the title is searched.
      id = R.id.list_prod_image;
      RoundedImageView listProdImage = ViewBindings.findChildViewById(rootView, id);
      if (listProdImage == null) {
        break missingId;
      }

      id = R.id.list_prod_location;
      AppCompatTextView listProdLocation = ViewBindings.findChildViewById(rootView, id);
      if (listProdLocation == null) {
        break missingId;
      }

      id = R.id.list_prod_price;
      AppCompatTextView listProdPrice = ViewBindings.findChildViewById(rootView, id);
      if (listProdPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_rating;
      AppCompatTextView listProdRating = ViewBindings.findChildViewById(rootView, id);
      if (listProdRating == null) {
        break missingId;
      }

      id = R.id.list_prod_regular_price;
      AppCompatTextView listProdRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (listProdRegularPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_reviews;
      AppCompatTextView listProdReviews = ViewBindings.findChildViewById(rootView, id);
      if (listProdReviews == null) {
        break missingId;
      }

      id = R.id.list_prod_title;
      AppCompatTextView listProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (listProdTitle == null) {
        break missingId;
      }

      id = R.id.list_prod_weight;
      AppCompatTextView listProdWeight = ViewBindings.findChildViewById(rootView, id);
      if (listProdWeight == null) {
        break missingId;
      }

      return new ListProdIndexBinding((LinearLayoutCompat) rootView, constraintLayout2, fave, item13,
          linearLayoutCompat, listProdImage, listProdLocation, listProdPrice, listProdRating,
          listProdRegularPrice, listProdReviews, listProdTitle, listProdWeight);
    }
    // Turns the failed ID into its full resource name of the form package:id/entry. For example, a
    // missing fave leaves id = R.id.fave and gives a message ending in id/fave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
