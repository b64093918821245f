/*
 * Wraps the host residences layout, whose FrameLayout root has no child views picked out by ID, so
 * the binding holds only that root.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.hdb.jakojast.R;

/**
 * A view binding class for the layout file {@code R.layout.fragment_host_residences}.
 */
public final class FragmentHostResidencesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentHostResidencesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostResidencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostResidencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the bare root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_host_residences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostResidencesBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only check is that a view was given. A root that is not a
    // FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentHostResidencesBinding((FrameLayout) rootView);
  }
}
