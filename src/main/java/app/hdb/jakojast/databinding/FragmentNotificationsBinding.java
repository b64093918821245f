/*
 * Binds the notifications layout: a ConstraintLayout root and nine required children, including
 * the currently and past text views, a SwipeRefreshLayout, a RecyclerView, a SpinKitView loader,
 * an ImageView and a TextView. bind looks them up one by one in a fixed order and throws on the
 * first that is missing, so a returned binding always has every field set. Unlike
 * FragmentInquiriesBinding, the SwipeRefreshLayout here is a child found by ID rather than the
 * root itself.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * A view binding class for the layout file {@code R.layout.fragment_notifications}.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currently;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final LinearLayoutCompat notFound;

  @NonNull
  public final AppCompatTextView past;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child of the root, found by ID in bind, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final TextView text;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currently, @NonNull ImageView image, @NonNull SpinKitView loader,
      @NonNull LinearLayoutCompat notFound, @NonNull AppCompatTextView past,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipRefresh,
      @NonNull LinearLayoutCompat tabLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.currently = currently;
    this.image = image;
    this.loader = loader;
    this.notFound = notFound;
    this.past = past;
    this.recyclerView = recyclerView;
    this.swipRefresh = swipRefresh;
    this.tabLayout = tabLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater's return value equal to the layout's
    // root, which bind needs to cast to ConstraintLayout. With true, the inflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order, and each one sets id first. So if the first eight
    // succeed and text is missing, the break leaves id at R.id.text and the exception names it.
    missingId: {
      id = R.id.currently;
      AppCompatTextView currently = ViewBindings.findChildViewById(rootView, id);
      if (currently == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, currently, image, loader,
          notFound, past, recyclerView, swipRefresh, tabLayout, text);
    }
    // getResourceName turns the numeric ID into a package:id/entry name for the message. The
    // thrown type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
