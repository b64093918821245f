/*
 * Binds the inquiries layout, whose root is a SwipeRefreshLayout holding a SpinKitView loader and
 * a RecyclerView. bind looks up the two children by ID and exposes the root twice, through getRoot
 * and as the swipRefresh field, so both refer to one object. Any missing child stops construction
 * with an exception that names it.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * A view binding class for the layout file {@code R.layout.fragment_inquiries}.
 */
public final class FragmentInquiriesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  /**
   * bind passes the same instance for rootView and swipRefresh.
   */
  private FragmentInquiriesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SpinKitView loader, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the inflated root itself. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inquiries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiriesBinding bind(@NonNull View rootView) {
    int id;
    // Only loader and recyclerView can trigger the throw. The swipe layout is not looked up, so it
    // never causes a missing-ID error.
    missingId: {
      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh layout
      SwipeRefreshLayout swipRefresh = (SwipeRefreshLayout) rootView;

      // Casting to SwipeRefreshLayout throws ClassCastException if the layout's top element is any
      // other type.
      return new FragmentInquiriesBinding((SwipeRefreshLayout) rootView, loader, recyclerView,
          swipRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
