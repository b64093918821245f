/*
 * Binds the send-comment dialog layout, turning two edit texts, five rating bars and two buttons
 * into public final fields of one object. inflate builds the view tree and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. Lookups run in field order, and the
 * first missing id aborts binding with a NullPointerException naming it, so a returned instance
 * never has a null field.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class DialogSendCommentBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind obtains it by casting the view it was given to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText dialogCommentBody;

  @NonNull
  public final AppCompatButton dialogCommentCancel;

  @NonNull
  public final AppCompatEditText dialogCommentName;

  /**
   * The five rating bars are each found by their own id, and bind checks them in the order
   * cleanness, location, rooms, services, sleep.
   */
  @NonNull
  public final AppCompatRatingBar dialogCommentRatingCleanness;

  @NonNull
  public final AppCompatRatingBar dialogCommentRatingLocation;

  @NonNull
  public final AppCompatRatingBar dialogCommentRatingRooms;

  @NonNull
  public final AppCompatRatingBar dialogCommentRatingServices;

  @NonNull
  public final AppCompatRatingBar dialogCommentRatingSleep;

  @NonNull
  public final AppCompatButton dialogCommentSend;

  private DialogSendCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText dialogCommentBody, @NonNull AppCompatButton dialogCommentCancel,
      @NonNull AppCompatEditText dialogCommentName,
      @NonNull AppCompatRatingBar dialogCommentRatingCleanness,
      @NonNull AppCompatRatingBar dialogCommentRatingLocation,
      @NonNull AppCompatRatingBar dialogCommentRatingRooms,
      @NonNull AppCompatRatingBar dialogCommentRatingServices,
      @NonNull AppCompatRatingBar dialogCommentRatingSleep,
      @NonNull AppCompatButton dialogCommentSend) {
    this.rootView = rootView;
    this.dialogCommentBody = dialogCommentBody;
    this.dialogCommentCancel = dialogCommentCancel;
    this.dialogCommentName = dialogCommentName;
    this.dialogCommentRatingCleanness = dialogCommentRatingCleanness;
    this.dialogCommentRatingLocation = dialogCommentRatingLocation;
    this.dialogCommentRatingRooms = dialogCommentRatingRooms;
    this.dialogCommentRatingServices = dialogCommentRatingServices;
    this.dialogCommentRatingSleep = dialogCommentRatingSleep;
    this.dialogCommentSend = dialogCommentSend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent;
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_send_comment, parent, false);
    // Attaching happens here, after inflation, so bind still gets the layout root; parent must be
    // non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendCommentBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the error path reports the first one that
    // failed.
    int id;
    // Every null check leaves this block with break, and only a full set of views reaches the
    // return inside it. If, say, dialog_comment_rating_rooms is absent, id is still that id when
    // the block exits, and the services and sleep lookups never run.
    missingId: {
      id = R.id.dialog_comment_body;
      AppCompatEditText dialogCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentBody == null) {
        break missingId;
      }

      id = R.id.dialog_comment_cancel;
      AppCompatButton dialogCommentCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentCancel == null) {
        break missingId;
      }

      id = R.id.dialog_comment_name;
      AppCompatEditText dialogCommentName = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentName == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rating_cleanness;
      AppCompatRatingBar dialogCommentRatingCleanness = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRatingCleanness == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rating_location;
      AppCompatRatingBar dialogCommentRatingLocation = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRatingLocation == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rating_rooms;
      AppCompatRatingBar dialogCommentRatingRooms = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRatingRooms == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rating_services;
      AppCompatRatingBar dialogCommentRatingServices = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRatingServices == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rating_sleep;
      AppCompatRatingBar dialogCommentRatingSleep = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRatingSleep == null) {
        break missingId;
      }

      id = R.id.dialog_comment_send;
      AppCompatButton dialogCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentSend == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even when all ids were found.
      return new DialogSendCommentBinding((LinearLayoutCompat) rootView, dialogCommentBody,
          dialogCommentCancel, dialogCommentName, dialogCommentRatingCleanness,
          dialogCommentRatingLocation, dialogCommentRatingRooms, dialogCommentRatingServices,
          dialogCommentRatingSleep, dialogCommentSend);
    }
    // Runs only after a break and names the view the layout lacks in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
