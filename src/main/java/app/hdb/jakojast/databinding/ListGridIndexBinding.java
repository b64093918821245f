/*
 * Holds typed references to the two banner images and the two rowMore cards of the list_grid_index
 * layout, under a LinearLayout root. Both inflate overloads hand the inflated root to bind. bind
 * looks up each view by id and throws if one is absent, so a returned binding has every field set.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ListGridIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerImage2;

  @NonNull
  public final CardView rowMore;

  @NonNull
  public final CardView rowMore2;

  private ListGridIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ImageView bannerImage2, @NonNull CardView rowMore, @NonNull CardView rowMore2) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerImage2 = bannerImage2;
    this.rowMore = rowMore;
    this.rowMore2 = rowMore2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGridIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGridIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate with attach true returns the parent, not this root; the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.list_grid_index, parent, false);
    // If the flag is true and the parent is null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGridIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_image2;
      ImageView bannerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage2 == null) {
        break missingId;
      }

      id = R.id.row_more;
      // The result is cast to CardView on assignment, so a view with this id but another class
      // throws ClassCastException.
      CardView rowMore = ViewBindings.findChildViewById(rootView, id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.row_more2;
      CardView rowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (rowMore2 == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root class throws ClassCastException.
      return new ListGridIndexBinding((LinearLayout) rootView, bannerImage, bannerImage2, rowMore,
          rowMore2);
    }
    // id still holds the failed lookup, which getResourceName renders as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
