/*
 * Binds one amenity row that can be edited: the icon and the check box are looked up under a
 * LinearLayout root. The inflate overloads create the row, and bind checks both children before
 * building the holder. bind throws naming the first one absent.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

/**
 * Binds one editable amenity row: a check box carrying the name and the amenity's icon.
 */
public final class ListAmenitiesEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatCheckBox isChecked;

  private ListAmenitiesEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatCheckBox isChecked) {
    this.rootView = rootView;
    this.icon = icon;
    this.isChecked = isChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAmenitiesEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAmenitiesEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so bind gets the row root. A non-null parent still supplies
    // layout params, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.list_amenities_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAmenitiesEditItemBinding bind(@NonNull View rootView) {
    int id;
    // icon is checked before is_checked. If both are missing, only id/icon appears in the error.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.is_checked;
      // The field isChecked holds the check box view itself, not its state. A view with this id
      // that is not an AppCompatCheckBox throws ClassCastException here.
      AppCompatCheckBox isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ListAmenitiesEditItemBinding((LinearLayout) rootView, icon, isChecked);
    }
    // Resolves the remembered id to its full name, such as one ending in id/is_checked, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
