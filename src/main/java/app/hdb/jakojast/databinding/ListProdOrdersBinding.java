/*
 * Binds a row layout rooted at a ConstraintLayout that holds one image view and three text views,
 * keeping a final reference to each. inflate builds the view from R.layout.list_prod_orders and
 * passes it to bind, or bind can be called directly on a view inflated from that layout. bind
 * checks the four children in order and throws on the first one missing, so any returned binding
 * has all fields non-null.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ListProdOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView listProdImage;

  @NonNull
  public final AppCompatTextView listProdQuantity;

  @NonNull
  public final AppCompatTextView listProdRegularPrice;

  @NonNull
  public final AppCompatTextView listProdTitle;

  private ListProdOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView listProdImage, @NonNull AppCompatTextView listProdQuantity,
      @NonNull AppCompatTextView listProdRegularPrice, @NonNull AppCompatTextView listProdTitle) {
    this.rootView = rootView;
    this.listProdImage = listProdImage;
    this.listProdQuantity = listProdQuantity;
    this.listProdRegularPrice = listProdRegularPrice;
    this.listProdTitle = listProdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProdOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters during inflation. Attaching happens through addView
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ListProdOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_prod_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view. For example, if image and quantity
    // resolve but list_prod_regular_price does not, the error names list_prod_regular_price and
    // list_prod_title is never searched.
    missingId: {
      id = R.id.list_prod_image;
      AppCompatImageView listProdImage = ViewBindings.findChildViewById(rootView, id);
      if (listProdImage == null) {
        break missingId;
      }

      id = R.id.list_prod_quantity;
      AppCompatTextView listProdQuantity = ViewBindings.findChildViewById(rootView, id);
      if (listProdQuantity == null) {
        break missingId;
      }

      id = R.id.list_prod_regular_price;
      AppCompatTextView listProdRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (listProdRegularPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_title;
      AppCompatTextView listProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (listProdTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four children were found.
      return new ListProdOrdersBinding((ConstraintLayout) rootView, listProdImage, listProdQuantity,
          listProdRegularPrice, listProdTitle);
    }
    // Reached only through a break, so id is always the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
