/*
 * Wraps one inflated list_order_item_row layout, holding its ConstraintLayout root, one
 * AppCompatImageView and four AppCompatTextView children. Rows are created through inflate, which
 * inflates the layout and passes the root to bind, or by calling bind on an existing view. bind
 * checks each child id in a fixed order and constructs the binding only when all five are present.
 * A missing child surfaces as a NullPointerException that names the missing id.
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

public final class ListOrderItemRowBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView listOrderitemDelete;

  @NonNull
  public final AppCompatTextView listOrderitemLabel;

  @NonNull
  public final AppCompatTextView listOrderitemName;

  @NonNull
  public final AppCompatTextView listOrderitemPrice;

  @NonNull
  public final AppCompatTextView listOrderitemQty;

  /**
   * Private, so instances come only from bind, after every child has been confirmed non-null.
   */
  private ListOrderItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView listOrderitemDelete,
      @NonNull AppCompatTextView listOrderitemLabel, @NonNull AppCompatTextView listOrderitemName,
      @NonNull AppCompatTextView listOrderitemPrice, @NonNull AppCompatTextView listOrderitemQty) {
    this.rootView = rootView;
    this.listOrderitemDelete = listOrderitemDelete;
    this.listOrderitemLabel = listOrderitemLabel;
    this.listOrderitemName = listOrderitemName;
    this.listOrderitemPrice = listOrderitemPrice;
    this.listOrderitemQty = listOrderitemQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout attributes have no container to
    // apply to until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns this row's root, which bind needs;
    // the caller's attachToParent choice is handled on the next lines.
    View root = inflater.inflate(R.layout.list_order_item_row, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderItemRowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; leave the block at the first one that is missing.
    int id;
    missingId: {
      // Lookup order is delete, label, name, price, qty; if both label and qty are missing, only
      // label is reported.
      id = R.id.list_orderitem_delete;
      // The generic return is cast at this assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView listOrderitemDelete = ViewBindings.findChildViewById(rootView, id);
      if (listOrderitemDelete == null) {
        break missingId;
      }

      id = R.id.list_orderitem_label;
      AppCompatTextView listOrderitemLabel = ViewBindings.findChildViewById(rootView, id);
      if (listOrderitemLabel == null) {
        break missingId;
      }

      id = R.id.list_orderitem_name;
      AppCompatTextView listOrderitemName = ViewBindings.findChildViewById(rootView, id);
      if (listOrderitemName == null) {
        break missingId;
      }

      id = R.id.list_orderitem_price;
      AppCompatTextView listOrderitemPrice = ViewBindings.findChildViewById(rootView, id);
      if (listOrderitemPrice == null) {
        break missingId;
      }

      id = R.id.list_orderitem_qty;
      AppCompatTextView listOrderitemQty = ViewBindings.findChildViewById(rootView, id);
      if (listOrderitemQty == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root must also be a ConstraintLayout for
      // this cast to pass.
      return new ListOrderItemRowBinding((ConstraintLayout) rootView, listOrderitemDelete,
          listOrderitemLabel, listOrderitemName, listOrderitemPrice, listOrderitemQty);
    }
    // id still holds the value of the failed lookup, so the message carries a name such as
    // app.hdb.jakojast:id/list_orderitem_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
