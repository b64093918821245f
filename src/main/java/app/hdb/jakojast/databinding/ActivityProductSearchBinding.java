/*
 * Binds the product-search screen layout to typed view references, covering the search field, its
 * apply and clear controls, the result list, the loader and the empty and not-found panels.
 * inflate creates the view tree and passes its root to bind, which resolves thirteen children by
 * id in a fixed order and constructs the binding only when all are found. A missing child aborts
 * binding with an exception naming its id, so a binding object never holds a partial set of views.
 * getRoot and the public final fields are the only access points callers use afterwards.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityProductSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast from the View handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView applySearch;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayoutCompat emptyError;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final LinearLayoutCompat notFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final AppCompatTextView searchFilter;

  @NonNull
  public final AppCompatImageView searchIntro;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, after every reference has passed its null
   * check.
   */
  private ActivityProductSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView applySearch, @NonNull AppCompatImageView clear,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayoutCompat emptyError,
      @NonNull AppCompatImageView imageView6, @NonNull SpinKitView loader,
      @NonNull LinearLayoutCompat notFound, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText searchField, @NonNull AppCompatTextView searchFilter,
      @NonNull AppCompatImageView searchIntro, @NonNull AppCompatTextView textView3,
      @NonNull View view2) {
    this.rootView = rootView;
    this.applySearch = applySearch;
    this.clear = clear;
    this.constraintLayout2 = constraintLayout2;
    this.emptyError = emptyError;
    this.imageView6 = imageView6;
    this.loader = loader;
    this.notFound = notFound;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.searchFilter = searchFilter;
    this.searchIntro = searchIntro;
    this.textView3 = textView3;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters here; attaching is done separately
    // below so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id names the view that was missing; if
    // apply_search and clear exist but constraintLayout2 does not, the message names
    // constraintLayout2 and the ten later ids are never looked up.
    missingId: {
      id = R.id.apply_search;
      // findChildViewById is generic, so the declared type here is an unchecked cast; a view with
      // this id but another class fails with ClassCastException rather than returning null.
      AppCompatImageView applySearch = ViewBindings.findChildViewById(rootView, id);
      if (applySearch == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.empty_error;
      LinearLayoutCompat emptyError = ViewBindings.findChildViewById(rootView, id);
      if (emptyError == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.not_found;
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

      id = R.id.search_filter;
      AppCompatTextView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_intro;
      AppCompatImageView searchIntro = ViewBindings.findChildViewById(rootView, id);
      if (searchIntro == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view2;
      // Declared as plain View, so any view class carrying this id is accepted.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a CoordinatorLayout, or binding fails
      // here after all lookups passed.
      return new ActivityProductSearchBinding((CoordinatorLayout) rootView, applySearch, clear,
          constraintLayout2, emptyError, imageView6, loader, notFound, recyclerView, searchField,
          searchFilter, searchIntro, textView3, view2);
    }
    // The readable resource name is computed only when something is missing, keeping the success
    // path free of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
