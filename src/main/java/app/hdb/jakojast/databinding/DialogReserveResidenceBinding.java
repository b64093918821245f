/*
 * Holds typed references to the views of the reserve-residence dialog layout, so callers reach
 * them without repeated id lookups. Both inflate methods build the view tree and end in bind, and
 * bind can also take a root that was inflated elsewhere. bind resolves twenty child views in a
 * fixed order and builds the object only once every one is found, so each public field is non-null
 * afterwards. The first absent view stops binding with a NullPointerException that names its
 * resource id.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class DialogReserveResidenceBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatTextView countNum;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView editDate;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView minus;

  @NonNull
  public final AppCompatTextView nights;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final AppCompatImageView plus;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView totalPrice;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private DialogReserveResidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatTextView count,
      @NonNull AppCompatTextView countNum, @NonNull AppCompatTextView date, @NonNull View divider,
      @NonNull View divider2, @NonNull AppCompatTextView editDate,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView minus, @NonNull AppCompatTextView nights,
      @NonNull ConstraintLayout paymentLayout, @NonNull AppCompatImageView plus,
      @NonNull AppCompatTextView price, @NonNull AppCompatButton submit,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView totalPrice) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.count = count;
    this.countNum = countNum;
    this.date = date;
    this.divider = divider;
    this.divider2 = divider2;
    this.editDate = editDate;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.minus = minus;
    this.nights = nights;
    this.paymentLayout = paymentLayout;
    this.plus = plus;
    this.price = price;
    this.submit = submit;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReserveResidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch in the three-argument overload is never
    // taken from here and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveResidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true LayoutInflater
    // returns the parent instead of the inflated layout; parent is still passed so the root gets
    // layout params that match it.
    View root = inflater.inflate(R.layout.dialog_reserve_residence, parent, false);
    // Attaching is done by hand afterwards so that bind still receives the layout's own top view;
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveResidenceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id whose view was missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor; success returns
    // from inside it. For example, if cancel and count exist but count_num does not, the block
    // exits with id equal to R.id.count_num and no later id is checked.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches only the root's children and their descendants, so a null here
      // means no view under the root has this id.
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_num;
      AppCompatTextView countNum = ViewBindings.findChildViewById(rootView, id);
      if (countNum == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_date;
      AppCompatTextView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.minus;
      AppCompatImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.nights;
      AppCompatTextView nights = ViewBindings.findChildViewById(rootView, id);
      if (nights == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.plus;
      AppCompatImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.total_price;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new DialogReserveResidenceBinding((ConstraintLayout) rootView, cancel, count,
          countNum, date, divider, divider2, editDate, imageView, imageView2, minus, nights,
          paymentLayout, plus, price, submit, textView13, textView17, textView4, textView7,
          totalPrice);
    }
    // Reached only after a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
