/*
 * Wraps the product list screen's inflated view tree in one object that holds a typed reference to
 * each of its eleven named child views, from addNew and searchField to swipRefresh and text.
 * Callers can inflate the layout through either inflate method, both of which end in bind, or they
 * can hand an already inflated tree straight to bind. bind looks up every child once. The
 * resulting object only stores those references, so later code reads fields instead of searching
 * the tree again.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProductListBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is private and reached only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addNew;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final ProgressBar contentLoading;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayoutCompat notFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addNew, @NonNull AppCompatImageView clearText,
      @NonNull ProgressBar contentLoading, @NonNull AppCompatImageView image,
      @NonNull ProgressBar loader, @NonNull LinearLayoutCompat notFound,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchField,
      @NonNull ConstraintLayout searchLayout, @NonNull SwipeRefreshLayout swipRefresh,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.addNew = addNew;
    this.clearText = clearText;
    this.contentLoading = contentLoading;
    this.image = image;
    this.loader = loader;
    this.notFound = notFound;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.swipRefresh = swipRefresh;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching, so the returned
    // root belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the method returns the
    // layout's own top view rather than the parent. When attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching. When a view is missing, break leaves the block with id
    // still naming that view, so the first missing view in this order stops the search and later
    // ones are never checked.
    missingId: {
      id = R.id.add_new;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which is the case the check below acts on.
      FloatingActionButton addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.content_loading;
      ProgressBar contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayoutCompat notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_field;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind expects a tree whose top view is a
      // ConstraintLayout; any other type fails here with ClassCastException.
      return new FragmentProductListBinding((ConstraintLayout) rootView, addNew, clearText,
          contentLoading, image, loader, notFound, recyclerView, searchField, searchLayout,
          swipRefresh, text);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name;
    // for example, a missing search field yields a message ending in id/search_field.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that catches it sees that type
    // rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
