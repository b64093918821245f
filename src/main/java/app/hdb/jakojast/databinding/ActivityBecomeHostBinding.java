/*
 * inflate loads activity_become_host and bind wraps its root. No child view is looked up, so the
 * bind succeeds whatever the layout holds.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.hdb.jakojast.R;

/**
 * Binding for the become-host page, which has no views that code reads; only the root is kept.
 */
@SuppressWarnings("ALL")
public final class ActivityBecomeHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBecomeHostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_become_host, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeHostBinding bind(@NonNull View rootView) {
    // A null view fails here, with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws.
    return new ActivityBecomeHostBinding((LinearLayout) rootView);
  }
}
