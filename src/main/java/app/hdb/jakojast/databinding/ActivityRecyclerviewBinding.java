/*
 * Binds a layout holding a list, a loader and an extended floating button to typed references.
 * inflate creates the view tree and passes its root to bind, which resolves the three children by
 * id and constructs the binding only when all are present, throwing with the first missing id
 * otherwise.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addComment;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; reached only from bind once all three views have been found.
   */
  private ActivityRecyclerviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton addComment, @NonNull SpinKitView loader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back, and added to parent
    // separately below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run add_comment, then loader, then recyclerView; if loader is missing, id holds
    // R.id.loader at the break and recyclerView is never looked up.
    missingId: {
      id = R.id.add_comment;
      ExtendedFloatingActionButton addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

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

      // The root cast requires the layout's top element to be a CoordinatorLayout, or this throws
      // ClassCastException.
      return new ActivityRecyclerviewBinding((CoordinatorLayout) rootView, addComment, loader,
          recyclerView);
    }
    // Only on failure is the numeric id turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
