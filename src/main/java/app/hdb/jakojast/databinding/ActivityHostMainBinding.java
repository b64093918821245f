/*
 * inflate loads activity_host_main, and bind looks up the navigation view and then the pager by
 * id. The first one that is absent stops the lookups and throws with its resource name. On success
 * the binding holds both views and the LinearLayout root.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.hdb.jakojast.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_host_main: the host pages' ViewPager and the bottom navigation that drives it. The
 * toolbar and its app bar are found by id elsewhere, so they have no fields here.
 */
public final class ActivityHostMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHostMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView navigation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_host_main, parent, false);
    if (attachToParent) {
      // Throws if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostMainBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the missing view, skipping the return.
    missingId: {
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityHostMainBinding((LinearLayout) rootView, navigation, viewPager);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
