/*
 * Wraps one inflated list_order_row layout and holds its ConstraintLayout root and eleven required
 * children, which mix AppCompat text and image views, plain TextViews, a RoundedImageView and one
 * view typed only as View. inflate creates the tree and defers to bind. bind resolves every child
 * by id before the private constructor runs, so each public field is non-null on a constructed
 * instance. The first child that cannot be found stops the process with a NullPointerException
 * naming its id.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ListOrderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * Typed as plain View, so any widget carrying the line1 id satisfies the lookup, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final TextView orderCheckIn;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final RoundedImageView orderImage;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final AppCompatTextView residName;

  @NonNull
  public final AppCompatImageView timeIcon;

  /**
   * Private, so callers cannot build a binding with null views; bind is the only caller.
   */
  private ListOrderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull View line1, @NonNull AppCompatTextView more,
      @NonNull TextView orderCheckIn, @NonNull TextView orderDate,
      @NonNull AppCompatTextView orderId, @NonNull RoundedImageView orderImage,
      @NonNull TextView orderPrice, @NonNull TextView orderStatus,
      @NonNull AppCompatTextView residName, @NonNull AppCompatImageView timeIcon) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.line1 = line1;
    this.more = more;
    this.orderCheckIn = orderCheckIn;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderImage = orderImage;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
    this.residName = residName;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is this row's root for bind. The parent, if
    // any, only supplies layout parameters, and attaching follows separately.
    View root = inflater.inflate(R.layout.list_order_row, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderRowBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; leave the block at the first one that is missing.
    int id;
    missingId: {
      // R.id.imageView3 is the same constant that ListMenuItemBinding looks up. The search here is
      // scoped to rootView, so the shared id does not pick up a view from another layout.
      id = R.id.imageView3;
      // The generic result is cast at this assignment, so a view with this id of a different class
      // throws ClassCastException rather than being reported as missing.
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so with both more and time_icon absent, only more is named
      // in the exception.
      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.order_check_in;
      TextView orderCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (orderCheckIn == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_id;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_image;
      RoundedImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.resid_name;
      AppCompatTextView residName = ViewBindings.findChildViewById(rootView, id);
      if (residName == null) {
        break missingId;
      }

      id = R.id.time_icon;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the cast additionally requires the given
      // root to be a ConstraintLayout.
      return new ListOrderRowBinding((ConstraintLayout) rootView, imageView3, line1, more,
          orderCheckIn, orderDate, orderId, orderImage, orderPrice, orderStatus, residName,
          timeIcon);
    }
    // Resolves the id left from the failed lookup to a name such as
    // app.hdb.jakojast:id/order_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
