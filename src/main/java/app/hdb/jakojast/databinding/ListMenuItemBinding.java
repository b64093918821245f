/*
 * Wraps one inflated list_menu_item layout and holds its ConstraintLayout root and its four
 * required children: two AppCompatImageView instances and two AppCompatTextView instances. inflate
 * produces the view tree and delegates to bind. bind resolves each child by id and constructs the
 * binding only when all of them are found, so its public fields are never null.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ListMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuSubtitle;

  @NonNull
  public final AppCompatTextView menuTitle;

  private ListMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatTextView menuSubtitle, @NonNull AppCompatTextView menuTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.menuIcon = menuIcon;
    this.menuSubtitle = menuSubtitle;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only contributes layout parameters; otherwise
    // inflate would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; leave the block at the first one that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed.
    missingId: {
      // Children are checked in the order imageView3, menu_icon, menu_subtitle, menu_title, and
      // only the first missing one is reported.
      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_subtitle;
      AppCompatTextView menuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSubtitle == null) {
        break missingId;
      }

      id = R.id.menu_title;
      AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Requires the given root to be a ConstraintLayout; any other root type fails this cast
      // after all four lookups succeeded.
      return new ListMenuItemBinding((ConstraintLayout) rootView, imageView3, menuIcon,
          menuSubtitle, menuTitle);
    }
    // Produces a name such as app.hdb.jakojast:id/menu_title for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
