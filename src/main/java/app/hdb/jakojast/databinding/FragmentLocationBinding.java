/*
 * Binds the location layout: a LinearLayoutCompat root with an address field, a search field,
 * search text, an osmdroid MapView and two inner LinearLayoutCompat containers. Both inflate forms
 * end in bind, which checks six IDs in a fixed order. It either returns a binding with every field
 * set or throws, naming the first ID it could not find. The binding holds only view references and
 * no state of its own.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import org.osmdroid.views.MapView;

/**
 * A view binding class for the layout file {@code R.layout.fragment_location}.
 */
public final class FragmentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText address;

  @NonNull
  public final LinearLayoutCompat linearLayout4;

  @NonNull
  public final LinearLayoutCompat mapLayout;

  /**
   * An osmdroid MapView; the binding only hands it out and does not drive its lifecycle.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView search;

  @NonNull
  public final AppCompatEditText searchField;

  private FragmentLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText address, @NonNull LinearLayoutCompat linearLayout4,
      @NonNull LinearLayoutCompat mapLayout, @NonNull MapView mapView,
      @NonNull AppCompatTextView search, @NonNull AppCompatEditText searchField) {
    this.rootView = rootView;
    this.address = address;
    this.linearLayout4 = linearLayout4;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.search = search;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done by hand below, so true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    int id;
    // If, for instance, mapView is absent, id has already been set to R.id.mapView, the break
    // skips search and searchField, and the exception names mapView's ID.
    missingId: {
      id = R.id.address;
      AppCompatEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayoutCompat linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Field names are camelCase forms of the XML IDs, so map_layout is read into mapLayout and
      // search_field into searchField.
      id = R.id.map_layout;
      LinearLayoutCompat mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_field;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      return new FragmentLocationBinding((LinearLayoutCompat) rootView, address, linearLayout4,
          mapLayout, mapView, search, searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
