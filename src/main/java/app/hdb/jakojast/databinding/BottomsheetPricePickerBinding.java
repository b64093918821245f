/*
 * Exposes seven views of the bottomsheet_price_picker layout as typed fields, among them a
 * Material RangeSlider, a LinearLayoutCompat and several text views. Inflating goes through bind,
 * which finds every child by id in a fixed order and creates the binding only when none is
 * missing. The class keeps no state besides final references to the found views, and getRoot
 * exposes the ConstraintLayout root.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.google.android.material.slider.RangeSlider;

public final class BottomsheetPricePickerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView button2;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView priceEnd;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final AppCompatTextView priceStart;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final AppCompatTextView textView5;

  private BottomsheetPricePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView button2, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView priceEnd, @NonNull LinearLayoutCompat priceLayout,
      @NonNull AppCompatTextView priceStart, @NonNull RangeSlider rangeSlider,
      @NonNull AppCompatTextView textView5) {
    this.rootView = rootView;
    this.button2 = button2;
    this.cancel = cancel;
    this.priceEnd = priceEnd;
    this.priceLayout = priceLayout;
    this.priceStart = priceStart;
    this.rangeSlider = rangeSlider;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPricePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPricePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching on its own, so root is the layout's root
    // rather than the parent. The parent, if given, only lends layout params.
    View root = inflater.inflate(R.layout.bottomsheet_price_picker, parent, false);
    if (attachToParent) {
      // This is a manual attach after inflation; parent must not be null here, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPricePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on a break, id names exactly the view that
      // was not found.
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

      id = R.id.price_layout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_start;
      AppCompatTextView priceStart = ViewBindings.findChildViewById(rootView, id);
      if (priceStart == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result takes the RangeSlider type by an implied cast;
      // a view with this id but another type throws ClassCastException at the assignment.
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BottomsheetPricePickerBinding((ConstraintLayout) rootView, button2, cancel,
          priceEnd, priceLayout, priceStart, rangeSlider, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
