/*
 * Binds a row rooted at a ConstraintLayout holding one image view, five text views and one plain
 * View, each kept in a final field. inflate builds the row from R.layout.list_trans_item and
 * passes it to bind, which can also be given a view inflated from that layout elsewhere. bind
 * resolves the seven children in a fixed order and throws on the first missing one, naming its
 * resource. The private constructor runs only after every lookup succeeds, so no field of a
 * returned binding is null.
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

public final class ListTransItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatTextView incomeDate;

  @NonNull
  public final AppCompatTextView incomeStatus;

  @NonNull
  public final AppCompatTextView pic;

  @NonNull
  public final AppCompatTextView transDesc;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View transLine;

  @NonNull
  public final AppCompatTextView transPrice;

  private ListTransItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatTextView incomeDate,
      @NonNull AppCompatTextView incomeStatus, @NonNull AppCompatTextView pic,
      @NonNull AppCompatTextView transDesc, @NonNull View transLine,
      @NonNull AppCompatTextView transPrice) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.incomeDate = incomeDate;
    this.incomeStatus = incomeStatus;
    this.pic = pic;
    this.transDesc = transDesc;
    this.transLine = transLine;
    this.transPrice = transPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTransItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters but inflation never attaches. attachToParent true
   * attaches through addView, which requires a non-null parent.
   */
  @NonNull
  public static ListTransItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_trans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTransItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id naming that view. Only a run
    // where all seven are found reaches the return.
    missingId: {
      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.income_date;
      AppCompatTextView incomeDate = ViewBindings.findChildViewById(rootView, id);
      if (incomeDate == null) {
        break missingId;
      }

      id = R.id.income_status;
      AppCompatTextView incomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (incomeStatus == null) {
        break missingId;
      }

      id = R.id.pic;
      AppCompatTextView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.trans_desc;
      AppCompatTextView transDesc = ViewBindings.findChildViewById(rootView, id);
      if (transDesc == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this ID satisfies the check.
      id = R.id.trans_line;
      View transLine = ViewBindings.findChildViewById(rootView, id);
      if (transLine == null) {
        break missingId;
      }

      id = R.id.trans_price;
      AppCompatTextView transPrice = ViewBindings.findChildViewById(rootView, id);
      if (transPrice == null) {
        break missingId;
      }

      // The root is cast only after all children resolve. A non-ConstraintLayout root fails with
      // ClassCastException rather than the missing-view error.
      return new ListTransItemBinding((ConstraintLayout) rootView, imageView3, incomeDate,
          incomeStatus, pic, transDesc, transLine, transPrice);
    }
    // For example, if income_date is absent, id holds R.id.income_date and the message ends with
    // id/income_date. The later lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
