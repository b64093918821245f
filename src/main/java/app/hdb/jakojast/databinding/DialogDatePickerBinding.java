/*
 * Maps the dialog_date_picker layout to typed fields: an accept Button and two LinearLayouts under
 * a LinearLayout root. Inflation passes the root to bind, which resolves the three children by id
 * and throws on the first one absent.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout layAccept;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull LinearLayout content, @NonNull LinearLayout layAccept) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.content = content;
    this.layAccept = layAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and keeps its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is always the inflated layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The ids are checked as btn_Accept, content, lay_Accept; if content and lay_Accept were
      // both absent, id would hold content when breaking out.
      id = R.id.btn_Accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lay_Accept;
      LinearLayout layAccept = ViewBindings.findChildViewById(rootView, id);
      if (layAccept == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogDatePickerBinding((LinearLayout) rootView, btnAccept, content, layAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
