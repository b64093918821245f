/*
 * Binds the dashboard layout, whose SwipeRefreshLayout root contains a scroll view, a bar chart, a
 * spinner, a progress bar, text counters and several containers. inflate creates the view tree and
 * hands its root to bind, which collects fifteen views into final fields. Fourteen of them come
 * from id lookups under the root, while swipRefresh is the root itself taken by cast, so it and
 * getRoot() refer to the same object. Lookups stop at the first missing id and throw a
 * NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.github.mikephil.charting.charts.BarChart;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The root SwipeRefreshLayout; swipRefresh holds the same reference.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final LinearLayout cardView;

  /**
   * BarChart from the MPAndroidChart library; a view of another class under id chart1 makes
   * binding throw ClassCastException.
   */
  @NonNull
  public final BarChart chart1;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ConstraintLayout dashboardOrders;

  @NonNull
  public final AppCompatTextView dashboardOrdersLabel;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat5;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatTextView ordersCancelled;

  @NonNull
  public final AppCompatTextView ordersCount;

  @NonNull
  public final AppCompatTextView ordersTotal;

  @NonNull
  public final AppCompatSpinner residences;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final AppCompatTextView viewsCount;

  /**
   * Only bind calls this, and it passes rootView and swipRefresh as the same instance.
   */
  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout cardView,
      @NonNull BarChart chart1, @NonNull NestedScrollView content,
      @NonNull ConstraintLayout dashboardOrders, @NonNull AppCompatTextView dashboardOrdersLabel,
      @NonNull LinearLayoutCompat linearLayoutCompat5, @NonNull ProgressBar loader,
      @NonNull AppCompatTextView ordersCancelled, @NonNull AppCompatTextView ordersCount,
      @NonNull AppCompatTextView ordersTotal, @NonNull AppCompatSpinner residences,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull AppCompatTextView viewsCount) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.cardView = cardView;
    this.chart1 = chart1;
    this.content = content;
    this.dashboardOrders = dashboardOrders;
    this.dashboardOrdersLabel = dashboardOrdersLabel;
    this.linearLayoutCompat5 = linearLayoutCompat5;
    this.loader = loader;
    this.ordersCancelled = ordersCancelled;
    this.ordersCount = ordersCount;
    this.ordersTotal = ordersTotal;
    this.residences = residences;
    this.swipRefresh = swipRefresh;
    this.viewsCount = viewsCount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the SwipeRefreshLayout root rather than
    // parent, which bind's casts require.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching is done here instead, and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it names the missing view when the block below is left by
    // break.
    int id;
    // Lookups follow field order, and the first null breaks out so later ids are never checked.
    // For example, if loader is missing, id is R.id.loader when the error is built even if
    // views_count is missing too.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart1;
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dashboard_orders;
      ConstraintLayout dashboardOrders = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOrders == null) {
        break missingId;
      }

      id = R.id.dashboard_orders_label;
      AppCompatTextView dashboardOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOrdersLabel == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat5;
      LinearLayoutCompat linearLayoutCompat5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.orders_cancelled;
      AppCompatTextView ordersCancelled = ViewBindings.findChildViewById(rootView, id);
      if (ordersCancelled == null) {
        break missingId;
      }

      id = R.id.orders_count;
      AppCompatTextView ordersCount = ViewBindings.findChildViewById(rootView, id);
      if (ordersCount == null) {
        break missingId;
      }

      id = R.id.orders_total;
      AppCompatTextView ordersTotal = ViewBindings.findChildViewById(rootView, id);
      if (ordersTotal == null) {
        break missingId;
      }

      id = R.id.residences;
      AppCompatSpinner residences = ViewBindings.findChildViewById(rootView, id);
      if (residences == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only beneath the root.
      // A root that is not a SwipeRefreshLayout throws ClassCastException here, before views_count
      // is checked.
      SwipeRefreshLayout swipRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.views_count;
      AppCompatTextView viewsCount = ViewBindings.findChildViewById(rootView, id);
      if (viewsCount == null) {
        break missingId;
      }

      // Repeats the same root cast; every argument is non-null at this point.
      return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, appCompatImageView,
          appCompatImageView2, cardView, chart1, content, dashboardOrders, dashboardOrdersLabel,
          linearLayoutCompat5, loader, ordersCancelled, ordersCount, ordersTotal, residences,
          swipRefresh, viewsCount);
    }
    // Runs only after a break and converts the recorded numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
