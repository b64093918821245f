/*
 * Binds the fragment_gallery layout, a NestedScrollView root holding one image, two text views and
 * a RecyclerView, to typed fields. inflate creates the tree and hands its root to bind. bind looks
 * up the four children by id in order and builds the holder only when all of them are found;
 * otherwise it throws with the first missing id's resource name.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

@SuppressWarnings("ALL")
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView addFeaturedImage;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGalleryBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView addFeaturedImage, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addFeaturedImage = addFeaturedImage;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached manually afterwards. attachToParent set to true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the error path. The shared id
    // variable records which lookup failed.
    missingId: {
      id = R.id.add_featured_image;
      AppCompatImageView addFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (addFeaturedImage == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The holder is created only after all four lookups return non-null. The cast throws
      // ClassCastException if rootView is not a NestedScrollView.
      return new FragmentGalleryBinding((NestedScrollView) rootView, addFeaturedImage,
          appCompatTextView, appCompatTextView2, recyclerView);
    }
    // Example: if appCompatTextView2 is missing, id is R.id.appCompatTextView2 at this point, and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
