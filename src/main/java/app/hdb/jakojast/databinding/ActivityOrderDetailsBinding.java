/*
 * Wraps the inflated order-details layout so callers reach its views through typed fields instead
 * of repeated lookups. Both inflate methods build the view tree and pass its root to bind. bind
 * finds content, fieldRecyclerView, loader and recyclerView under that root and stops at the first
 * one that is absent. getRoot returns the root for the caller to display.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

/**
 * Holds the views of the order details screen: the field list, the residences list, the content
 * they sit in and the loader shown until the details arrive.
 */
@SuppressWarnings("ALL")
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RecyclerView fieldRecyclerView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so an instance comes only from bind, after all four views have been found.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView content, @NonNull RecyclerView fieldRecyclerView,
      @NonNull ProgressBar loader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.fieldRecyclerView = fieldRecyclerView;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. A non-null parent then only supplies layout params, and
    // the inflater returns the layout's own root instead of the parent, which is what bind casts
    // to LinearLayout. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id, so
    // the error below names the first absent view. For example, if content and fieldRecyclerView
    // are found but loader is not, the message ends with id/loader and recyclerView is never
    // looked up.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fieldRecyclerView;
      RecyclerView fieldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fieldRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityOrderDetailsBinding((LinearLayout) rootView, content, fieldRecyclerView,
          loader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
