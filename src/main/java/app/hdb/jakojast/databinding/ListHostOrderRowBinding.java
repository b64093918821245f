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

public final class ListHostOrderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * Typed as plain View, so any view class the layout uses for this id passes the assignment in
   * bind.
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
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ListHostOrderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull View line1,
      @NonNull AppCompatTextView more, @NonNull TextView orderCheckIn,
      @NonNull TextView orderDate, @NonNull AppCompatTextView orderId,
      @NonNull RoundedImageView orderImage, @NonNull TextView orderPrice,
      @NonNull TextView orderStatus, @NonNull AppCompatTextView residName,
      @NonNull AppCompatImageView timeIcon) {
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
  public static ListHostOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; without a parent the root's layout_
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHostOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the row's own root, not the parent; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.list_host_order_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHostOrderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView3;
      // findChildViewById returns a generic type and the assignment casts it, so a view with this
      // id but another class throws ClassCastException instead of taking the break.
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line1;
      // The lookups run in this fixed order and stop at the first null, so when several ids are
      // missing only the earliest one is reported.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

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

      // Reached only after all eleven lookups succeed; the cast then requires the root to be a
      // ConstraintLayout.
      return new ListHostOrderRowBinding((ConstraintLayout) rootView, imageView3, line1, more,
          orderCheckIn, orderDate, orderId, orderImage, orderPrice, orderStatus, residName,
          timeIcon);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:type/name, so a
    // missing time_icon yields a name ending in id/time_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
