/*
 * Binds the host orders layout: it inflates the layout, looks up seven required child views by ID
 * and exposes them as final fields beside the ConstraintLayout root. Both inflate overloads end in
 * bind, so each instance is built by one path that either returns a fully populated binding or
 * throws. The lookup order in bind decides which missing view is reported first. The object holds
 * no other state, and its view references stay valid for as long as the inflated hierarchy does.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

/**
 * A view binding class for the layout file {@code R.layout.fragment_host_orders}.
 */
public final class FragmentHostOrdersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currently;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final LinearLayoutCompat notFound;

  @NonNull
  public final AppCompatTextView past;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  private FragmentHostOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currently, @NonNull AppCompatTextView message,
      @NonNull LinearLayoutCompat notFound, @NonNull AppCompatTextView past,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipRefresh,
      @NonNull LinearLayoutCompat tabLayout) {
    this.rootView = rootView;
    this.currently = currently;
    this.message = message;
    this.notFound = notFound;
    this.past = past;
    this.recyclerView = recyclerView;
    this.swipRefresh = swipRefresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_host_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a view is absent the break leaves
    // id pointing at that view. For example, if currently is found but message is not, the
    // exception names the message ID.
    missingId: {
      id = R.id.currently;
      AppCompatTextView currently = ViewBindings.findChildViewById(rootView, id);
      if (currently == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayoutCompat notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.past;
      AppCompatTextView past = ViewBindings.findChildViewById(rootView, id);
      if (past == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentHostOrdersBinding((ConstraintLayout) rootView, currently, message,
          notFound, past, recyclerView, swipRefresh, tabLayout);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
