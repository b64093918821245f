/*
 * Binds the dialog_open_picture layout under a LinearLayout root, exposing eleven children: five
 * ImageViews, four LinearLayouts, a RelativeLayout and a plain View. The inflate overloads build
 * the layout and call bind. bind finds every child by id in declaration order, stops at the first
 * absent one and throws with its resource name. A binding is therefore all or nothing:
 * construction either yields every reference non-null or makes no instance. The fields are final,
 * so the binding can't be repointed at other views afterwards.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class DialogOpenPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the ids' own capitalisation, so ImageView01 starts upper-case, unlike most
   * other fields.
   */
  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final ImageView ImageView02;

  @NonNull
  public final ImageView ImageView03;

  @NonNull
  public final LinearLayout dialogConfirm;

  @NonNull
  public final LinearLayout dialogDelete;

  @NonNull
  public final ImageView dialogPhoto;

  @NonNull
  public final LinearLayout dialogRotateLeft;

  @NonNull
  public final LinearLayout dialogRotateRight;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Declared as View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View view1;

  private DialogOpenPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView01,
      @NonNull ImageView ImageView02, @NonNull ImageView ImageView03,
      @NonNull LinearLayout dialogConfirm, @NonNull LinearLayout dialogDelete,
      @NonNull ImageView dialogPhoto, @NonNull LinearLayout dialogRotateLeft,
      @NonNull LinearLayout dialogRotateRight, @NonNull ImageView imageView1,
      @NonNull RelativeLayout relativeLayout2, @NonNull View view1) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView02 = ImageView02;
    this.ImageView03 = ImageView03;
    this.dialogConfirm = dialogConfirm;
    this.dialogDelete = dialogDelete;
    this.dialogPhoto = dialogPhoto;
    this.dialogRotateLeft = dialogRotateLeft;
    this.dialogRotateRight = dialogRotateRight;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's root, not the parent. The
    // parent, if any, only provides layout params, and attaching is done by hand next.
    View root = inflater.inflate(R.layout.dialog_open_picture, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // With eleven sequential lookups, an absent dialog_photo would stop at the sixth check and
      // report dialog_photo, leaving the remaining five ids unchecked.
      id = R.id.ImageView01;
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView02;
      ImageView ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.ImageView03;
      ImageView ImageView03 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView03 == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      LinearLayout dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_delete;
      LinearLayout dialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelete == null) {
        break missingId;
      }

      id = R.id.dialog_photo;
      // Each lookup's result takes the declared type through an unchecked generic cast, so a view
      // of a different type under this id throws ClassCastException at the assignment.
      ImageView dialogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhoto == null) {
        break missingId;
      }

      id = R.id.dialog_rotate_left;
      LinearLayout dialogRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogRotateLeft == null) {
        break missingId;
      }

      id = R.id.dialog_rotate_right;
      LinearLayout dialogRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogRotateRight == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The rootView cast requires the layout root to be a LinearLayout.
      return new DialogOpenPictureBinding((LinearLayout) rootView, ImageView01, ImageView02,
          ImageView03, dialogConfirm, dialogDelete, dialogPhoto, dialogRotateLeft, dialogRotateRight,
          imageView1, relativeLayout2, view1);
    }
    // Reached only through a break, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
