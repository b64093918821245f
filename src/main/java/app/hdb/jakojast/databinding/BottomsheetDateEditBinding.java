/*
 * Gives typed access to the six views of the bottomsheet_date_edit layout: two spinners, two edit
 * texts and two buttons. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by id and constructs the binding only once every lookup succeeds. The
 * instance holds only final references to those views, so it stays usable for as long as the
 * inflated hierarchy does.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class BottomsheetDateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatSpinner availability;

  @NonNull
  public final AppCompatEditText datePrice;

  @NonNull
  public final AppCompatEditText dateSalePrice;

  @NonNull
  public final AppCompatButton dialogCommentCancel;

  @NonNull
  public final AppCompatButton dialogCommentSend;

  @NonNull
  public final AppCompatSpinner instant;

  private BottomsheetDateEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatSpinner availability, @NonNull AppCompatEditText datePrice,
      @NonNull AppCompatEditText dateSalePrice, @NonNull AppCompatButton dialogCommentCancel,
      @NonNull AppCompatButton dialogCommentSend, @NonNull AppCompatSpinner instant) {
    this.rootView = rootView;
    this.availability = availability;
    this.datePrice = datePrice;
    this.dateSalePrice = dateSalePrice;
    this.dialogCommentCancel = dialogCommentCancel;
    this.dialogCommentSend = dialogCommentSend;
    this.instant = instant;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's own root. A given
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_date_edit, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDateEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if date_price and instant were
      // both absent, only date_price would be reported.
      id = R.id.availability;
      AppCompatSpinner availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.date_price;
      AppCompatEditText datePrice = ViewBindings.findChildViewById(rootView, id);
      if (datePrice == null) {
        break missingId;
      }

      id = R.id.date_sale_price;
      AppCompatEditText dateSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (dateSalePrice == null) {
        break missingId;
      }

      id = R.id.dialog_comment_cancel;
      AppCompatButton dialogCommentCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentCancel == null) {
        break missingId;
      }

      id = R.id.dialog_comment_send;
      AppCompatButton dialogCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentSend == null) {
        break missingId;
      }

      id = R.id.instant;
      AppCompatSpinner instant = ViewBindings.findChildViewById(rootView, id);
      if (instant == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; otherwise a
      // ClassCastException is thrown even when all children were found.
      return new BottomsheetDateEditBinding((LinearLayoutCompat) rootView, availability, datePrice,
          dateSalePrice, dialogCommentCancel, dialogCommentSend, instant);
    }
    // getResourceName returns the qualified name in package:type/entry form, so a missing
    // date_price yields a message ending in id/date_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
