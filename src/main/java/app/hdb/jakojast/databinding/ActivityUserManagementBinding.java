/*
 * Holds typed references to the account screen's views so its code can fill in the avatar,
 * username and role and drive the field list and its progress bar. Inflation produces the view
 * tree, and bind verifies the five required children in one pass before building the holder. A
 * layout that lacks one of them fails at bind, not later at first use.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

import app.hdb.jakojast.R;

/**
 * Holds the views of the account screen: avatar, username, role, the list of editable fields and
 * its progress bar.
 */
@SuppressWarnings("ALL")
public final class ActivityUserManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView role;

  @NonNull
  public final AppCompatTextView username;

  private ActivityUserManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView profileImage, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView role,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.role = role;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView instead of by the inflater. The inflated root is
    // therefore what bind sees, while a non-null parent still supplies layout params. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManagementBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is in progress. Breaking out of this block carries it to the error
    // message, so the message names the exact missing view.
    missingId: {
      id = R.id.profile_image;
      // RoundedImageView comes from a third-party library but is found the same way. A view with
      // this id of another type throws ClassCastException on this assignment rather than reaching
      // the missing-view error.
      RoundedImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.role;
      AppCompatTextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. If the layout's root is not a LinearLayout,
      // the cast throws ClassCastException.
      return new ActivityUserManagementBinding((LinearLayout) rootView, profileImage, progress,
          recyclerView, role, username);
    }
    // For example, with profile_image, progress and recyclerView present but role missing, this
    // resolves id to a name ending in id/role, and username is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
