/*
 * Binds the product-list screen layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up each of fourteen required
 * children by id and passes them, with the root, to the private constructor. A binding is either
 * complete or never created, because bind throws on the first missing id. Callers take getRoot as
 * the content view and use the public final fields to reach children, which cannot be reassigned
 * after construction.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ActivityProductListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar contentLoading;

  @NonNull
  public final AppCompatTextView dateRange;

  @NonNull
  public final AppCompatTextView filter;

  @NonNull
  public final AppCompatTextView filterPrice;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat loader;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView sortType;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only stores references; every lookup and null check happens in bind, the only caller of this
   * private constructor.
   */
  private ActivityProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar contentLoading, @NonNull AppCompatTextView dateRange,
      @NonNull AppCompatTextView filter, @NonNull AppCompatTextView filterPrice,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView image,
      @NonNull LinearLayoutCompat loader, @NonNull LinearLayout notFound,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView sortType,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull TextView text, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.dateRange = dateRange;
    this.filter = filter;
    this.filterPrice = filterPrice;
    this.horizontalScroll = horizontalScroll;
    this.image = image;
    this.loader = loader;
    this.notFound = notFound;
    this.recycleView = recycleView;
    this.sortType = sortType;
    this.swipRefresh = swipRefresh;
    this.text = text;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // while still returning the inflated root; with true it would return parent, and bind would
    // get the container instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing id is ever
    // reported; for example, if content_loading is found but date_range is not, id still holds
    // R.id.date_range when the break skips the return.
    missingId: {
      id = R.id.content_loading;
      ProgressBar contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.date_range;
      AppCompatTextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatTextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_price;
      AppCompatTextView filterPrice = ViewBindings.findChildViewById(rootView, id);
      if (filterPrice == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayoutCompat loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayout notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.sortType;
      AppCompatTextView sortType = ViewBindings.findChildViewById(rootView, id);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast needs the layout's root to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityProductListBinding((CoordinatorLayout) rootView, contentLoading,
          dateRange, filter, filterPrice, horizontalScroll, image, loader, notFound, recycleView,
          sortType, swipRefresh, text, toolbar, toolbarTitle);
    }
    // Runs only on the failure path and turns the numeric id into its full resource name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, instead of as a null field dereference
    // at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
