package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ListIndexInfiniteGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout here, while ListGridIndexBinding types the same id as a CardView; each
   * binding casts to its own layout's class.
   */
  @NonNull
  public final LinearLayout rowMore;

  @NonNull
  public final Button rowMore2;

  @NonNull
  public final RecyclerView rowRecycler;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final RelativeLayout saveOffHeader;

  /**
   * Private, so bind is the only caller.
   */
  private ListIndexInfiniteGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowMore, @NonNull Button rowMore2,
      @NonNull RecyclerView rowRecycler, @NonNull TextView rowTitle,
      @NonNull RelativeLayout saveOffHeader) {
    this.rootView = rootView;
    this.rowMore = rowMore;
    this.rowMore2 = rowMore2;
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
  public static ListIndexInfiniteGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIndexInfiniteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this root instead of the parent; attaching happens
    // below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.list_index_infinite_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIndexInfiniteGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.row_more;
      LinearLayout rowMore = ViewBindings.findChildViewById(rootView, id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.row_more2;
      // The result is cast to Button on assignment, so a row_more2 of another class throws
      // ClassCastException.
      Button rowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (rowMore2 == null) {
        break missingId;
      }

      id = R.id.rowRecycler;
      RecyclerView rowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rowRecycler == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.saveOffHeader;
      RelativeLayout saveOffHeader = ViewBindings.findChildViewById(rootView, id);
      if (saveOffHeader == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast requires a LinearLayout.
      return new ListIndexInfiniteGridBinding((LinearLayout) rootView, rowMore, rowMore2,
          rowRecycler, rowTitle, saveOffHeader);
    }
    // id holds the failed lookup, and getResourceName turns it into package:type/name, so a
    // missing saveOffHeader gives a name ending in id/saveOffHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
