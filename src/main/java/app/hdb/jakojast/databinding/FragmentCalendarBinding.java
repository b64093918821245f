/*
 * Binds a layout with a NestedScrollView root that holds this app's DateRangeCalendarView, a
 * LinearLayoutCompat and a spinner. bind looks them up in the order calendar, calendar_layout,
 * edit_type and builds the object only when all three exist; otherwise a NullPointerException
 * names the first missing id. Both inflate methods delegate to bind.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;
import app.hdb.jakojast.calendarview.DateRangeCalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's own DateRangeCalendarView, so a view of another class under this id makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DateRangeCalendarView calendar;

  @NonNull
  public final LinearLayoutCompat calendarLayout;

  @NonNull
  public final AppCompatSpinner editType;

  private FragmentCalendarBinding(@NonNull NestedScrollView rootView,
      @NonNull DateRangeCalendarView calendar, @NonNull LinearLayoutCompat calendarLayout,
      @NonNull AppCompatSpinner editType) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarLayout = calendarLayout;
    this.editType = editType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching is done after inflation, so bind sees
    // the NestedScrollView root.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only edit_type is absent, calendar and calendar_layout are found and the
    // block exits with id equal to R.id.edit_type.
    missingId: {
      id = R.id.calendar;
      DateRangeCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      LinearLayoutCompat calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.edit_type;
      AppCompatSpinner editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root cast requires a NestedScrollView.
      return new FragmentCalendarBinding((NestedScrollView) rootView, calendar, calendarLayout,
          editType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
