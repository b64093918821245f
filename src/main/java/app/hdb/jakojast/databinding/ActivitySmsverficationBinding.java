/*
 * Gives typed access to the SMS verification layout: the code input, the validate button, the
 * guide text, the resend and countdown texts, and the change-number link. Inflating and binding
 * are split. The inflate overloads create the tree, and bind checks that each of the six required
 * views exists under the root before building the holder. getRoot returns the LinearLayout root
 * for display or attachment.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

/**
 * Holds the views of the SMS verification screen: the code field, the validate button, the guide
 * text, the resend link with its countdown, and the change-number link.
 */
@SuppressWarnings("ALL")
public final class ActivitySmsverficationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView changeNumber;

  @NonNull
  public final AppCompatTextView resend;

  @NonNull
  public final AppCompatTextView sendGuid;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatEditText userVerficationCode;

  @NonNull
  public final AppCompatButton validate;

  private ActivitySmsverficationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView changeNumber, @NonNull AppCompatTextView resend,
      @NonNull AppCompatTextView sendGuid, @NonNull AppCompatTextView time,
      @NonNull AppCompatEditText userVerficationCode, @NonNull AppCompatButton validate) {
    this.rootView = rootView;
    this.changeNumber = changeNumber;
    this.resend = resend;
    this.sendGuid = sendGuid;
    this.time = time;
    this.userVerficationCode = userVerficationCode;
    this.validate = validate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsverficationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsverficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With a non-null parent it still takes that
    // parent's layout params, and it returns the inflated root, not the parent. Attaching is left
    // to addView, so bind always receives the layout root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_smsverfication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsverficationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown. The first one that returns null jumps past the return with
    // id holding that view's id, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.change_number;
      AppCompatTextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.resend;
      AppCompatTextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.sendGuid;
      AppCompatTextView sendGuid = ViewBindings.findChildViewById(rootView, id);
      if (sendGuid == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_verfication_code;
      // findChildViewById's result is cast to the local's type on assignment. A view with this id
      // that is not an AppCompatEditText throws ClassCastException here instead of being reported
      // as missing.
      AppCompatEditText userVerficationCode = ViewBindings.findChildViewById(rootView, id);
      if (userVerficationCode == null) {
        break missingId;
      }

      id = R.id.validate;
      AppCompatButton validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. If the layout's top element is something else,
      // this cast throws ClassCastException after every child was found.
      return new ActivitySmsverficationBinding((LinearLayout) rootView, changeNumber, resend,
          sendGuid, time, userVerficationCode, validate);
    }
    // getResourceName turns the int id back into its full "package:id/name" form. For example, if
    // only validate is missing, the exception text ends with id/validate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
