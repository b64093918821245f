/*
 * Binds the fragment_financial layout, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind fetches the other required views
 * by id in a fixed order and either constructs the holder or throws for the first one that is
 * absent. The root serves two roles: getRoot returns it and it is also stored as swipRefresh, so
 * the two always refer to one object.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

@SuppressWarnings("ALL")
public final class FragmentFinancialBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final SwitchCompat getNotifications;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is not found by id. bind fills it with the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final AppCompatTextView userBalance;

  @NonNull
  public final AppCompatTextView userName;

  private FragmentFinancialBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout coordinatorLayout, @NonNull SwitchCompat getNotifications,
      @NonNull AppCompatImageView imageView6, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipRefresh,
      @NonNull AppCompatTextView userBalance, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.getNotifications = getNotifications;
    this.imageView6 = imageView6;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.swipRefresh = swipRefresh;
    this.userBalance = userBalance;
    this.userName = userName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller places the returned
    // root into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches the root. Attachment happens
    // only through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_financial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break jumps past the constructor call to the throw, and id still
    // names the view that failed. Lookups after the failed one never run.
    missingId: {
      id = R.id.coordinatorLayout;
      LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.get_notifications;
      SwitchCompat getNotifications = ViewBindings.findChildViewById(rootView, id);
      if (getNotifications == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      // There is no lookup and no change to id here, because the root itself is the swipe layout.
      // A failure can therefore never name this view. If the root is some other type, the cast
      // throws ClassCastException instead.
      SwipeRefreshLayout swipRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.user_balance;
      AppCompatTextView userBalance = ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentFinancialBinding((SwipeRefreshLayout) rootView, coordinatorLayout,
          getNotifications, imageView6, loader, recyclerView, swipRefresh, userBalance, userName);
    }
    // Example: if user_balance is absent, the lookups through loader succeed, id is left at
    // R.id.user_balance, the exception names that resource, and user_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
