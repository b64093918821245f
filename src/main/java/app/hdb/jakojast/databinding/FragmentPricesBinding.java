/*
 * Binds the prices layout, whose root is a NestedScrollView exposed both through getRoot and as
 * the content field. Inside it, bind looks up three AppCompatEditText fields, two AppCompatSpinner
 * widgets and a LinearLayoutCompat by ID, throwing on the first one that is absent. The content
 * field comes from casting the root, so it can never be the view reported missing.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

/**
 * A view binding class for the layout file {@code R.layout.fragment_prices}.
 */
public final class FragmentPricesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText addPrice;

  @NonNull
  public final AppCompatSpinner cancel;

  /**
   * Same instance as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatEditText discountRate;

  @NonNull
  public final LinearLayoutCompat linearLayout4;

  @NonNull
  public final AppCompatSpinner offType;

  @NonNull
  public final AppCompatEditText salePrice;

  private FragmentPricesBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText addPrice, @NonNull AppCompatSpinner cancel,
      @NonNull NestedScrollView content, @NonNull AppCompatEditText discountRate,
      @NonNull LinearLayoutCompat linearLayout4, @NonNull AppCompatSpinner offType,
      @NonNull AppCompatEditText salePrice) {
    this.rootView = rootView;
    this.addPrice = addPrice;
    this.cancel = cancel;
    this.content = content;
    this.discountRate = discountRate;
    this.linearLayout4 = linearLayout4;
    this.offType = offType;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root equal to the layout's top element for bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order below. Because id is set before each search, a layout that has
    // add_price but lacks cancel reports R.id.cancel.
    missingId: {
      id = R.id.add_price;
      AppCompatEditText addPrice = ViewBindings.findChildViewById(rootView, id);
      if (addPrice == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatSpinner cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root view itself is the content scroll view
      NestedScrollView content = (NestedScrollView) rootView;

      // The cast just above runs before the remaining checks, so a root of the wrong type throws
      // ClassCastException there even if a later ID is also missing.
      id = R.id.discount_rate;
      AppCompatEditText discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayoutCompat linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Snake_case IDs become camelCase fields: off_type is read into offType and sale_price into
      // salePrice.
      id = R.id.off_type;
      AppCompatSpinner offType = ViewBindings.findChildViewById(rootView, id);
      if (offType == null) {
        break missingId;
      }

      id = R.id.sale_price;
      AppCompatEditText salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      return new FragmentPricesBinding((NestedScrollView) rootView, addPrice, cancel, content,
          discountRate, linearLayout4, offType, salePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
