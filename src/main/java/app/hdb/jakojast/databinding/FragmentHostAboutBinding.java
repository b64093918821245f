/*
 * Binds the fragment_host_about layout, a ConstraintLayout root, to typed fields for two text
 * views, an image, an inner ConstraintLayout and a SpinKitView. inflate creates the tree and
 * passes its root to bind. bind looks up all five children by id in order and builds the holder,
 * or throws naming the first missing id.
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

import com.github.ybq.android.spinkit.SpinKitView;

@SuppressWarnings("ALL")
public final class FragmentHostAboutBinding implements ViewBinding {
  /**
   * The outer layout is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView about;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Unlike the root-cast fields elsewhere in this package, content is found by id under the root,
   * not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final AppCompatTextView name;

  private FragmentHostAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView about, @NonNull AppCompatImageView avatar,
      @NonNull ConstraintLayout content, @NonNull SpinKitView loader,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.content = content;
    this.loader = loader;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then attached by hand, so a true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_host_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostAboutBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps decides which id is reported when more than one view is missing,
    // because id keeps the value from the first lookup that returns null.
    missingId: {
      id = R.id.about;
      AppCompatTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The holder is reached only when all five lookups succeed. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentHostAboutBinding((ConstraintLayout) rootView, about, avatar, content,
          loader, name);
    }
    // Example: if loader is absent, id is R.id.loader, its resource name ends the message, and
    // name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
