/*
 * Binds layout_calendar_day, a ConstraintLayout root holding dayOfMonthText, an image named
 * imgEvent and a plain View named view3. inflate builds the tree and passes it to bind. bind
 * collects the three children or throws as soon as one is missing.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;
import app.hdb.jakojast.calendarview.CustomTextView;

public final class LayoutCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView dayOfMonthText;

  @NonNull
  public final AppCompatImageView imgEvent;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view3;

  private LayoutCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView dayOfMonthText, @NonNull AppCompatImageView imgEvent,
      @NonNull View view3) {
    this.rootView = rootView;
    this.dayOfMonthText = dayOfMonthText;
    this.imgEvent = imgEvent;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order dayOfMonthText, imgEvent, view3. The first one not found ends the
    // block with id left at its value.
    missingId: {
      id = R.id.dayOfMonthText;
      CustomTextView dayOfMonthText = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthText == null) {
        break missingId;
      }

      id = R.id.imgEvent;
      AppCompatImageView imgEvent = ViewBindings.findChildViewById(rootView, id);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.view3;
      // Since view3 is declared as a plain View, any view class carrying this id is accepted.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout without checking.
      return new LayoutCalendarDayBinding((ConstraintLayout) rootView, dayOfMonthText, imgEvent,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
