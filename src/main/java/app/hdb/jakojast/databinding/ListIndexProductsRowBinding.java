package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ListIndexProductsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowMore;

  @NonNull
  public final RecyclerView rowRecycler;

  @NonNull
  public final AppCompatTextView rowTitle;

  /**
   * A ConstraintLayout in this layout, while ListIndexInfiniteGridBinding types the same id as a
   * RelativeLayout, so the two bindings are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout saveOffHeader;

  /**
   * Private; only bind constructs it.
   */
  private ListIndexProductsRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowMore, @NonNull RecyclerView rowRecycler,
      @NonNull AppCompatTextView rowTitle, @NonNull ConstraintLayout saveOffHeader) {
    this.rootView = rootView;
    this.rowMore = rowMore;
    this.rowRecycler = rowRecycler;
    this.rowTitle = rowTitle;
    this.saveOffHeader = saveOffHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIndexProductsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIndexProductsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this row's root, not the parent; with attachToParent true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_index_products_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIndexProductsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row_more;
      LinearLayout rowMore = ViewBindings.findChildViewById(rootView, id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.rowRecycler;
      RecyclerView rowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rowRecycler == null) {
        break missingId;
      }

      id = R.id.row_title;
      // The assignment casts to AppCompatTextView, so a row_title of another class throws
      // ClassCastException.
      AppCompatTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.saveOffHeader;
      ConstraintLayout saveOffHeader = ViewBindings.findChildViewById(rootView, id);
      if (saveOffHeader == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ListIndexProductsRowBinding((LinearLayout) rootView, rowMore, rowRecycler,
          rowTitle, saveOffHeader);
    }
    // id holds the failed lookup, and getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
