/*
 * Binds the dialog_city_selector layout to typed fields: two spinners, four text views and a plain
 * View. Inflation hands the root to bind, which looks up the seven children by id in field order.
 * bind then either returns a fully populated binding or throws, naming the first missing id. Once
 * construction succeeds, no field is null, and the ConstraintLayout root is reachable through
 * getRoot.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class DialogCitySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final Spinner citySpinner;

  /**
   * Typed only as View, so bind accepts any view type for this id.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private DialogCitySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonConfirm, @NonNull Spinner citySpinner,
      @NonNull View line01, @NonNull Spinner stateSpinner, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.citySpinner = citySpinner;
    this.line01 = line01;
    this.stateSpinner = stateSpinner;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent is used only to create the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_city_selector, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // A failed lookup leaves the later ids unchecked, so only one missing view is reported per
      // call.
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.city_spinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.line01;
      // As a View lookup, this step can fail only when no view with the id exists, never because
      // of its type.
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new DialogCitySelectorBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          citySpinner, line01, stateSpinner, textView8, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
