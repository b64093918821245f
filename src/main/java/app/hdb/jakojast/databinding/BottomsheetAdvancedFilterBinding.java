/*
 * Binds the filter sheet's views so the sheet's code can read the range slider, show the two price
 * labels and react to the two text buttons. The inflate overloads create the tree, and bind checks
 * the five required children in a fixed order. bind reports the first one missing and otherwise
 * builds the holder around the LinearLayout root.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;

import app.hdb.jakojast.R;

/**
 * Holds the views of the filter sheet: the price range slider, its two price labels, and the apply
 * and cancel buttons.
 */
@SuppressWarnings("ALL")
public final class BottomsheetAdvancedFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView button2;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView priceEnd;

  @NonNull
  public final AppCompatTextView priceStart;

  @NonNull
  public final RangeSlider rangeSlider;

  private BottomsheetAdvancedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView button2, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView priceEnd, @NonNull AppCompatTextView priceStart,
      @NonNull RangeSlider rangeSlider) {
    this.rootView = rootView;
    this.button2 = button2;
    this.cancel = cancel;
    this.priceEnd = priceEnd;
    this.priceStart = priceStart;
    this.rangeSlider = rangeSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAdvancedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the sheet's own root for bind. A
    // non-null parent only lends layout params. With attachToParent true, addView needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_advanced_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAdvancedFilterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this labelled block with id unchanged, so the error below names the view
    // that failed. No later lookup runs.
    missingId: {
      id = R.id.button2;
      AppCompatTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.price_end;
      AppCompatTextView priceEnd = ViewBindings.findChildViewById(rootView, id);
      if (priceEnd == null) {
        break missingId;
      }

      id = R.id.price_start;
      AppCompatTextView priceStart = ViewBindings.findChildViewById(rootView, id);
      if (priceStart == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      // RangeSlider is a Material component found like the others. A view with this id of a
      // different type throws ClassCastException on assignment.
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      // Built only after all five views are found. The cast requires the sheet's root to be a
      // LinearLayout.
      return new BottomsheetAdvancedFilterBinding((LinearLayout) rootView, button2, cancel,
          priceEnd, priceStart, rangeSlider);
    }
    // For example, with button2 and cancel present but price_end missing, the message ends in
    // id/price_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
