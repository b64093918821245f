/*
 * Wraps one inflated list_location_item layout, whose root is a LinearLayoutCompat, and holds its
 * four required children: two text views, a RoundedImageView and a CardView. inflate inflates the
 * layout and hands the root to bind. bind looks each child up by id and only then calls the
 * private constructor, so every public field is non-null once an instance exists.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ListLocationItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so that getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final RoundedImageView locationImage;

  @NonNull
  public final CardView locationItem;

  @NonNull
  public final AppCompatTextView locationName;

  private ListLocationItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView count, @NonNull RoundedImageView locationImage,
      @NonNull CardView locationItem, @NonNull AppCompatTextView locationName) {
    this.rootView = rootView;
    this.count = count;
    this.locationImage = locationImage;
    this.locationItem = locationItem;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens afterwards so that
    // the binding wraps the item root and not the parent.
    View root = inflater.inflate(R.layout.list_location_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLocationItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; leave the block at the first one that is missing.
    int id;
    missingId: {
      // The first absent child in the order count, location_image, location_item, location_name
      // stops the lookup and is the one reported.
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.location_image;
      RoundedImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.location_item;
      CardView locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // The given root must be a LinearLayoutCompat, or this cast throws ClassCastException even
      // though all four children were found.
      return new ListLocationItemBinding((LinearLayoutCompat) rootView, count, locationImage,
          locationItem, locationName);
    }
    // Converts the id of the failed lookup into a name such as app.hdb.jakojast:id/location_name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
