/*
 * inflate loads activity_add_new and hands its root to bind, which looks up each required view by
 * id and returns a binding whose fields point at them. The lookups run in a fixed order, and the
 * first one that finds nothing ends the block and throws. getRoot returns the LinearLayout that
 * was passed to bind.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.hdb.jakojast.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_add_new: the tabs and pager of the residence sections, the save button and the
 * progress shown while a residence loads.
 */
public final class ActivityAddNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatButton residenceSave;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAddNewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull AppCompatButton residenceSave, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.progress = progress;
    this.residenceSave = residenceSave;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root; inflating with
    // attachment would return the parent instead.
    View root = inflater.inflate(R.layout.activity_add_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return, with id still holding the view that was not found.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.residence_save;
      AppCompatButton residenceSave = ViewBindings.findChildViewById(rootView, id);
      if (residenceSave == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityAddNewBinding((LinearLayout) rootView, progress, residenceSave, tabLayout,
          viewPager);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
