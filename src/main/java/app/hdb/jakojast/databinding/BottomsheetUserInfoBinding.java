/*
 * Wraps the bottomsheet_user_info layout, exposing its two edit texts and two buttons as typed
 * final fields. The inflate overloads build the layout and delegate to bind, which resolves the
 * four children by id and throws on the first one absent. A binding exists only when all four were
 * found.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class BottomsheetUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton dialogCommentCancel;

  @NonNull
  public final AppCompatButton dialogCommentSend;

  @NonNull
  public final AppCompatEditText userInfoName;

  @NonNull
  public final AppCompatEditText userInfoPhone;

  private BottomsheetUserInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton dialogCommentCancel, @NonNull AppCompatButton dialogCommentSend,
      @NonNull AppCompatEditText userInfoName, @NonNull AppCompatEditText userInfoPhone) {
    this.rootView = rootView;
    this.dialogCommentCancel = dialogCommentCancel;
    this.dialogCommentSend = dialogCommentSend;
    this.userInfoName = userInfoName;
    this.userInfoPhone = userInfoPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root itself. Attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checks run in this order, so with both buttons absent, the exception names
      // dialog_comment_cancel, the first one checked.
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

      id = R.id.user_info_name;
      AppCompatEditText userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.user_info_phone;
      AppCompatEditText userInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhone == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new BottomsheetUserInfoBinding((LinearLayoutCompat) rootView, dialogCommentCancel,
          dialogCommentSend, userInfoName, userInfoPhone);
    }
    // Reached only after a break, with id still holding the missing view's id. The message carries
    // its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
