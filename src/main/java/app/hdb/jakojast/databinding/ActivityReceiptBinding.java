/*
 * Binds the receipt screen layout to typed view references: the coupon switch, code field, check
 * button and its layout, the price and total texts, the payment type group and its container, two
 * progress panels and the finalize button. inflate builds the view tree and forwards its root to
 * bind, which checks thirteen ids in order and constructs the binding only when all resolve. The
 * first absent id stops the process with an exception, so a binding either has every view or does
 * not exist.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat activeCoupon;

  @NonNull
  public final AppCompatButton checkCoupon;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final Button finalize;

  @NonNull
  public final RadioGroup paymentTypes;

  @NonNull
  public final FrameLayout paymentsLayout;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final LinearLayout progress2;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView totals;

  /**
   * Stores the views exactly as bind resolved them; it runs no checks of its own, relying on bind
   * having rejected nulls.
   */
  private ActivityReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat activeCoupon, @NonNull AppCompatButton checkCoupon,
      @NonNull EditText couponCode, @NonNull RelativeLayout couponLayout,
      @NonNull TextView discountPrice, @NonNull Button finalize, @NonNull RadioGroup paymentTypes,
      @NonNull FrameLayout paymentsLayout, @NonNull LinearLayout progress,
      @NonNull LinearLayout progress2, @NonNull TextView textView24, @NonNull TextView textView25,
      @NonNull TextView totals) {
    this.rootView = rootView;
    this.activeCoupon = activeCoupon;
    this.checkCoupon = checkCoupon;
    this.couponCode = couponCode;
    this.couponLayout = couponLayout;
    this.discountPrice = discountPrice;
    this.finalize = finalize;
    this.paymentTypes = paymentTypes;
    this.paymentsLayout = paymentsLayout;
    this.progress = progress;
    this.progress2 = progress2;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.totals = totals;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, giving a detached root for the caller to
   * place.
   */
  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed through, so the returned root
    // is the layout's own top view; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any check jumps past the return to the throw, carrying the id set just before
    // it; for example, if active_coupon resolves but checkCoupon does not, later ids such as
    // totals are never looked up.
    missingId: {
      id = R.id.active_coupon;
      // The type on the left is an unchecked generic cast, so a view with this id of another class
      // fails with ClassCastException, not with the missing-view error.
      SwitchCompat activeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (activeCoupon == null) {
        break missingId;
      }

      id = R.id.checkCoupon;
      AppCompatButton checkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      EditText couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.finalize;
      Button finalize = ViewBindings.findChildViewById(rootView, id);
      if (finalize == null) {
        break missingId;
      }

      id = R.id.paymentTypes;
      RadioGroup paymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypes == null) {
        break missingId;
      }

      id = R.id.payments_layout;
      FrameLayout paymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      LinearLayout progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.totals;
      TextView totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null; the root cast requires a
      // CoordinatorLayout at the top of the layout.
      return new ActivityReceiptBinding((CoordinatorLayout) rootView, activeCoupon, checkCoupon,
          couponCode, couponLayout, discountPrice, finalize, paymentTypes, paymentsLayout, progress,
          progress2, textView24, textView25, totals);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
