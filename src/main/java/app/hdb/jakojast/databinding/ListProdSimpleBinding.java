/*
 * Binds a row rooted at a ConstraintLayout with a favourite icon, a FrameLayout, a rounded image
 * and two text views, each held in a final field. inflate builds the view from
 * R.layout.list_prod_simple and delegates to bind, which accepts any view inflated from that
 * layout. bind looks up the five children in a fixed order and throws, naming the first ID it
 * cannot find. A binding is therefore built only when every child is present.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class ListProdSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fave;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RoundedImageView listProdImage;

  @NonNull
  public final AppCompatTextView listProdLocation;

  @NonNull
  public final AppCompatTextView listProdTitle;

  private ListProdSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView fave,
      @NonNull FrameLayout frameLayout2, @NonNull RoundedImageView listProdImage,
      @NonNull AppCompatTextView listProdLocation, @NonNull AppCompatTextView listProdTitle) {
    this.rootView = rootView;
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
  public static ListProdSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The parent gives layout parameters, and attachToParent true
   * adds the view afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ListProdSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_prod_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run fave, frameLayout2, list_prod_image, list_prod_location, list_prod_title.
    // The first null ends the block with id set to that entry, and later children are not
    // searched.
    missingId: {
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
      RoundedImageView listProdImage = ViewBindings.findChildViewById(rootView, id);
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

      // Only after all five lookups succeed is the root cast. A non-ConstraintLayout root raises
      // ClassCastException instead of the missing-view message.
      return new ListProdSimpleBinding((ConstraintLayout) rootView, fave, frameLayout2,
          listProdImage, listProdLocation, listProdTitle);
    }
    // Converts the failed ID into its package:id/entry name. For example, a missing frameLayout2
    // gives a message ending in id/frameLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
