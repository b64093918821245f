/*
 * Binds the profile layout, whose top view is a NestedScrollView, to eight typed child references
 * such as headerBox, loginButton, phone and settingRecycler. Both inflate overloads delegate to
 * bind. bind searches the inflated tree once per id in a fixed order and either returns a fully
 * filled binding or throws for the first id it cannot find. Because loggedInBox and notLoggedBox
 * are both required, the layout must contain both of them.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat headerBox;

  @NonNull
  public final ConstraintLayout loggedInBox;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final LinearLayoutCompat notLoggedBox;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final RecyclerView settingRecycler;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Private, so bind is the only path that builds an instance, and it does so only after every
   * lookup has succeeded.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat headerBox, @NonNull ConstraintLayout loggedInBox,
      @NonNull AppCompatTextView loginButton, @NonNull LinearLayoutCompat notLoggedBox,
      @NonNull AppCompatTextView phone, @NonNull RoundedImageView profile,
      @NonNull RecyclerView settingRecycler, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.headerBox = headerBox;
    this.loggedInBox = loggedInBox;
    this.loginButton = loginButton;
    this.notLoggedBox = notLoggedBox;
    this.phone = phone;
    this.profile = profile;
    this.settingRecycler = settingRecycler;
    this.username = username;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens in the next step only when
    // attachToParent is true, and then parent must be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing view, the break skips the constructor call and leaves id set to the id that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.header_box;
      LinearLayoutCompat headerBox = ViewBindings.findChildViewById(rootView, id);
      if (headerBox == null) {
        break missingId;
      }

      id = R.id.logged_in_box;
      ConstraintLayout loggedInBox = ViewBindings.findChildViewById(rootView, id);
      if (loggedInBox == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.not_logged_box;
      LinearLayoutCompat notLoggedBox = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedBox == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile;
      // The found view is assigned as a RoundedImageView, so the view class in the layout must
      // match this declared type or the assignment fails with ClassCastException.
      RoundedImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.settingRecycler;
      RecyclerView settingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingRecycler == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast to NestedScrollView fails with ClassCastException if bind is given a tree with a
      // different top view.
      return new FragmentProfileBinding((NestedScrollView) rootView, headerBox, loggedInBox,
          loginButton, notLoggedBox, phone, profile, settingRecycler, username);
    }
    // For example, a layout without login_button stops at the third lookup, and the message names
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
