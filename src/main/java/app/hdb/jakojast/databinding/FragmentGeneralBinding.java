/*
 * Binds the fragment_general layout to typed fields: nine edit fields, a layout container and two
 * buttons, under a NestedScrollView root. inflate produces the tree and passes its root to bind.
 * bind finds twelve of the views by id in a fixed order and throws on the first one that is
 * missing. The thirteenth field, content, is the root itself cast to NestedScrollView, so content
 * and getRoot() return the same object.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

@SuppressWarnings("ALL")
public final class FragmentGeneralBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText addBath;

  @NonNull
  public final AppCompatEditText addBed;

  @NonNull
  public final AppCompatEditText addCapacity;

  @NonNull
  public final AppCompatEditText addCapacityAdult;

  @NonNull
  public final AppCompatEditText addCapacityChild;

  @NonNull
  public final AppCompatEditText addDesc;

  @NonNull
  public final AppCompatEditText addRoomSize;

  @NonNull
  public final AppCompatEditText addShort;

  @NonNull
  public final AppCompatEditText addTitle;

  /**
   * This field is never looked up by id. bind assigns the root view here, so it equals rootView.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayoutCompat linearLayout4;

  @NonNull
  public final AppCompatButton preview;

  @NonNull
  public final AppCompatButton status;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each looked-up view is non-null before calling it.
   */
  private FragmentGeneralBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText addBath, @NonNull AppCompatEditText addBed,
      @NonNull AppCompatEditText addCapacity, @NonNull AppCompatEditText addCapacityAdult,
      @NonNull AppCompatEditText addCapacityChild, @NonNull AppCompatEditText addDesc,
      @NonNull AppCompatEditText addRoomSize, @NonNull AppCompatEditText addShort,
      @NonNull AppCompatEditText addTitle, @NonNull NestedScrollView content,
      @NonNull LinearLayoutCompat linearLayout4, @NonNull AppCompatButton preview,
      @NonNull AppCompatButton status) {
    this.rootView = rootView;
    this.addBath = addBath;
    this.addBed = addBed;
    this.addCapacity = addCapacity;
    this.addCapacityAdult = addCapacityAdult;
    this.addCapacityChild = addCapacityChild;
    this.addDesc = addDesc;
    this.addRoomSize = addRoomSize;
    this.addShort = addShort;
    this.addTitle = addTitle;
    this.content = content;
    this.linearLayout4 = linearLayout4;
    this.preview = preview;
    this.status = status;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attachment. The caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment off and added below only when requested. A null parent
    // with attachToParent true throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the search, so after a break, id holds the failing view's id.
    // Because the order is fixed, the earliest missing view in this sequence is the one reported.
    missingId: {
      id = R.id.add_bath;
      AppCompatEditText addBath = ViewBindings.findChildViewById(rootView, id);
      if (addBath == null) {
        break missingId;
      }

      id = R.id.add_bed;
      AppCompatEditText addBed = ViewBindings.findChildViewById(rootView, id);
      if (addBed == null) {
        break missingId;
      }

      id = R.id.add_capacity;
      AppCompatEditText addCapacity = ViewBindings.findChildViewById(rootView, id);
      if (addCapacity == null) {
        break missingId;
      }

      id = R.id.add_capacity_adult;
      AppCompatEditText addCapacityAdult = ViewBindings.findChildViewById(rootView, id);
      if (addCapacityAdult == null) {
        break missingId;
      }

      id = R.id.add_capacity_child;
      AppCompatEditText addCapacityChild = ViewBindings.findChildViewById(rootView, id);
      if (addCapacityChild == null) {
        break missingId;
      }

      id = R.id.add_desc;
      AppCompatEditText addDesc = ViewBindings.findChildViewById(rootView, id);
      if (addDesc == null) {
        break missingId;
      }

      id = R.id.add_room_size;
      AppCompatEditText addRoomSize = ViewBindings.findChildViewById(rootView, id);
      if (addRoomSize == null) {
        break missingId;
      }

      id = R.id.add_short;
      AppCompatEditText addShort = ViewBindings.findChildViewById(rootView, id);
      if (addShort == null) {
        break missingId;
      }

      id = R.id.add_title;
      AppCompatEditText addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      // This step has no search and leaves id unchanged, so the error path can never report
      // content. If the root is not a NestedScrollView, the cast throws ClassCastException
      // instead.
      NestedScrollView content = (NestedScrollView) rootView;

      id = R.id.linearLayout4;
      LinearLayoutCompat linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.preview;
      AppCompatButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as content, so the two fields alias
      // one view.
      return new FragmentGeneralBinding((NestedScrollView) rootView, addBath, addBed, addCapacity,
          addCapacityAdult, addCapacityChild, addDesc, addRoomSize, addShort, addTitle, content,
          linearLayout4, preview, status);
    }
    // Example: if preview is missing, id is R.id.preview here, the message gives its full resource
    // name, and status is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
