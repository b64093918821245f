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

public final class ListHorProdIndexBinding implements ViewBinding {
  /**
   * This is the same object as item13, since bind passes rootView into both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat constraintLayout2;

  @NonNull
  public final AppCompatImageView fave;

  @NonNull
  public final LinearLayoutCompat isInstant;

  /**
   * Never looked up by id: bind fills it with the cast root itself.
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

  /**
   * Private, and bind is the only caller; it passes each view only after a null check.
   */
  private ListHorProdIndexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat constraintLayout2, @NonNull AppCompatImageView fave,
      @NonNull LinearLayoutCompat isInstant, @NonNull LinearLayoutCompat item13,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RoundedImageView listProdImage,
      @NonNull AppCompatTextView listProdLocation, @NonNull AppCompatTextView listProdPrice,
      @NonNull AppCompatTextView listProdRating,
      @NonNull AppCompatTextView listProdRegularPrice,
      @NonNull AppCompatTextView listProdReviews, @NonNull AppCompatTextView listProdTitle,
      @NonNull AppCompatTextView listProdWeight) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.fave = fave;
    this.isInstant = isInstant;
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

  @NonNull
  public static ListHorProdIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not turned into
    // LayoutParams, and the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHorProdIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent instead of
    // the inflated root; the parent still supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.list_hor_prod_index, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHorProdIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException instead of breaking out.
      LinearLayoutCompat constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fave;
      AppCompatImageView fave = ViewBindings.findChildViewById(rootView, id);
      if (fave == null) {
        break missingId;
      }

      id = R.id.is_instant;
      LinearLayoutCompat isInstant = ViewBindings.findChildViewById(rootView, id);
      if (isInstant == null) {
        break missingId;
      }

      // There is no lookup and no id update here; the root is cast directly. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, before the remaining lookups run.
      LinearLayoutCompat item13 = (LinearLayoutCompat) rootView;

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.list_prod_image;
      // RoundedImageView comes from an outside library, and the layout must declare that class for
      // this id or the assignment cast fails.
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

      // Reached only when all twelve lookups succeeded; rootView is the same object already cast
      // as item13.
      return new ListHorProdIndexBinding((LinearLayoutCompat) rootView, constraintLayout2, fave,
          isInstant, item13, linearLayoutCompat, listProdImage, listProdLocation, listProdPrice,
          listProdRating, listProdRegularPrice, listProdReviews, listProdTitle, listProdWeight);
    }
    // Reached only through a break, so id names the first lookup that came back null, and
    // getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
