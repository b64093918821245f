/*
 * Binds the fragment_home layout to typed fields: two RecyclerViews, a search field with its
 * image, and a WrapContentHeightViewPager, under a NestedScrollView root. inflate builds the tree
 * and calls bind. bind searches five views by id in order and throws for the first one it cannot
 * find. homeLayout is the root itself rather than a looked-up child, so it aliases getRoot().
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import ir.talrolor.ostaadapp.utils.WrapContentHeightViewPager;

@SuppressWarnings("ALL")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  /**
   * bind assigns the root view here instead of searching for it by id.
   */
  @NonNull
  public final NestedScrollView homeLayout;

  @NonNull
  public final AppCompatImageView performSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull NestedScrollView homeLayout,
      @NonNull AppCompatImageView performSearch, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText searchField, @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.homeLayout = homeLayout;
    this.performSearch = performSearch;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, so placing the root is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added manually. attachToParent set to true
    // requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still set to the view that was not found.
    missingId: {
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      // id is not updated here, so a failure is never reported under this name. A root that is not
      // a NestedScrollView throws ClassCastException at this cast.
      NestedScrollView homeLayout = (NestedScrollView) rootView;

      id = R.id.perform_search;
      AppCompatImageView performSearch = ViewBindings.findChildViewById(rootView, id);
      if (performSearch == null) {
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

      id = R.id.viewPager;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException here rather than taking the
      // missing-id path.
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((NestedScrollView) rootView, categoriesRecyclerView, homeLayout,
          performSearch, recyclerView, searchField, viewPager);
    }
    // Example: if search_field is missing, id remains R.id.search_field, and viewPager is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
