/*
 * Holds direct references to the thirteen required child views of the list_inquiry_item layout,
 * plus its ConstraintLayout root, so callers can reach them without repeated id lookups. Callers
 * get an instance from inflate, which inflates the layout and passes the new root to bind, or from
 * bind on a view they already inflated. bind resolves every child by id before the private
 * constructor runs, so an existing instance never holds a null view. Any missing child ends the
 * call with a NullPointerException instead. The binding keeps no other state; getRoot is the
 * handle for placing or reusing the whole row.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ListInquiryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final AppCompatTextView decline;

  @NonNull
  public final AppCompatTextView equipped;

  @NonNull
  public final AppCompatTextView inquiryCheckin;

  @NonNull
  public final AppCompatTextView inquiryCheckout;

  @NonNull
  public final TextView inquiryDate;

  @NonNull
  public final TextView inquiryId;

  @NonNull
  public final AppCompatTextView inquiryName;

  @NonNull
  public final TextView inquiryPrice;

  @NonNull
  public final AppCompatTextView inquiryResid;

  @NonNull
  public final TextView inquiryStatus;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView sendLink;

  /**
   * Private, so the only path to an instance is bind, which has already checked every argument for
   * null.
   */
  private ListInquiryItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actions,
      @NonNull AppCompatTextView decline, @NonNull AppCompatTextView equipped,
      @NonNull AppCompatTextView inquiryCheckin, @NonNull AppCompatTextView inquiryCheckout,
      @NonNull TextView inquiryDate, @NonNull TextView inquiryId,
      @NonNull AppCompatTextView inquiryName, @NonNull TextView inquiryPrice,
      @NonNull AppCompatTextView inquiryResid, @NonNull TextView inquiryStatus,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView sendLink) {
    this.rootView = rootView;
    this.actions = actions;
    this.decline = decline;
    this.equipped = equipped;
    this.inquiryCheckin = inquiryCheckin;
    this.inquiryCheckout = inquiryCheckout;
    this.inquiryDate = inquiryDate;
    this.inquiryId = inquiryId;
    this.inquiryName = inquiryName;
    this.inquiryPrice = inquiryPrice;
    this.inquiryResid = inquiryResid;
    this.inquiryStatus = inquiryStatus;
    this.linearLayout = linearLayout;
    this.sendLink = sendLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's own layout attributes get no container to apply to, and nothing is
   * attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ListInquiryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInquiryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout parameters.
    // Attaching is done separately below so that bind receives the row's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.list_inquiry_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInquiryItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; leave the block at the first one that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are absent only the first is
      // reported; with both decline and send_link missing, the message names decline.
      id = R.id.actions;
      // The return type is inferred from the local variable, so a view with this id but of another
      // class fails with ClassCastException at the assignment rather than being treated as
      // missing.
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.decline;
      AppCompatTextView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.equipped;
      AppCompatTextView equipped = ViewBindings.findChildViewById(rootView, id);
      if (equipped == null) {
        break missingId;
      }

      id = R.id.inquiry_checkin;
      AppCompatTextView inquiryCheckin = ViewBindings.findChildViewById(rootView, id);
      if (inquiryCheckin == null) {
        break missingId;
      }

      id = R.id.inquiry_checkout;
      AppCompatTextView inquiryCheckout = ViewBindings.findChildViewById(rootView, id);
      if (inquiryCheckout == null) {
        break missingId;
      }

      id = R.id.inquiry_date;
      TextView inquiryDate = ViewBindings.findChildViewById(rootView, id);
      if (inquiryDate == null) {
        break missingId;
      }

      id = R.id.inquiry_id;
      TextView inquiryId = ViewBindings.findChildViewById(rootView, id);
      if (inquiryId == null) {
        break missingId;
      }

      id = R.id.inquiry_name;
      AppCompatTextView inquiryName = ViewBindings.findChildViewById(rootView, id);
      if (inquiryName == null) {
        break missingId;
      }

      id = R.id.inquiry_price;
      TextView inquiryPrice = ViewBindings.findChildViewById(rootView, id);
      if (inquiryPrice == null) {
        break missingId;
      }

      id = R.id.inquiry_resid;
      AppCompatTextView inquiryResid = ViewBindings.findChildViewById(rootView, id);
      if (inquiryResid == null) {
        break missingId;
      }

      id = R.id.inquiry_status;
      TextView inquiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (inquiryStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.send_link;
      AppCompatTextView sendLink = ViewBindings.findChildViewById(rootView, id);
      if (sendLink == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the given view to be a
      // ConstraintLayout.
      return new ListInquiryItemBinding((ConstraintLayout) rootView, actions, decline, equipped,
          inquiryCheckin, inquiryCheckout, inquiryDate, inquiryId, inquiryName, inquiryPrice,
          inquiryResid, inquiryStatus, linearLayout, sendLink);
    }
    // Turns the numeric id into its resource name, for example app.hdb.jakojast:id/inquiry_price
    // when that child is absent, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
