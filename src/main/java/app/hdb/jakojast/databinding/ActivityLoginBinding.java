/*
 * inflate loads activity_login, and bind looks up five child views by id in a fixed order,
 * stopping at the first one that is absent with a NullPointerException that names it. The
 * coordinator field is not looked up but is the root itself, so it and getRoot return the same
 * view.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

/**
 * Holds the views of the login screen: phone or username field, password field, login button, mode
 * switch and close button. The root CoordinatorLayout anchors the snackbars.
 */
@SuppressWarnings("ALL")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatEditText loginPhone;

  @NonNull
  public final AppCompatTextView usePassword;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView close, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatButton login, @NonNull AppCompatEditText loginPassword,
      @NonNull AppCompatEditText loginPhone, @NonNull AppCompatTextView usePassword) {
    this.rootView = rootView;
    this.close = close;
    this.coordinator = coordinator;
    this.login = login;
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.usePassword = usePassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, whose type must be CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id on the missing view, for the message below.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so no lookup can fail here, but the root must
      // be a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The view with this id must be an AppCompatEditText, or the cast in the assignment throws.
      id = R.id.login_password;
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_phone;
      AppCompatEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.use_password;
      AppCompatTextView usePassword = ViewBindings.findChildViewById(rootView, id);
      if (usePassword == null) {
        break missingId;
      }

      // The same root view is passed twice, as rootView and as coordinator.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, close, coordinator, login,
          loginPassword, loginPhone, usePassword);
    }
    // getResourceName gives the missing id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
