/*
 * Wraps a layout whose root is itself a single TextView, exposing that one view both through
 * getRoot and as text1. bind does no ID lookups, so it cannot fail on a missing child; it only
 * rejects null and casts.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.hdb.jakojast.R;

public final class ListSpinnerRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ListSpinnerRowBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpinnerRowBinding bind(@NonNull View rootView) {
    // Needed because nothing else dereferences rootView. Casting null succeeds, so without this
    // check a binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the stored root are the same TextView. A root of any other type throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;
    return new ListSpinnerRowBinding((TextView) rootView, text1);
  }
}
