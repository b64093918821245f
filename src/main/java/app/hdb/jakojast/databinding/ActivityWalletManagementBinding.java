/*
 * Exposes the wallet layout's views as typed fields. These are the balance text, the amount input,
 * three preset-amount texts, the charge button, the content container and the loader. The inflate
 * overloads produce the tree, and bind looks up each of the eight required children in turn. bind
 * throws on the first one that is absent and otherwise returns a holder whose getRoot is the
 * LinearLayout root.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

/**
 * Holds the views of the wallet screen: balance, amount field, preset amounts, charge button, and
 * the content shown once the balance has loaded.
 */
@SuppressWarnings("ALL")
public final class ActivityWalletManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton charge;

  @NonNull
  public final AppCompatEditText chargeAmount;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatTextView val100;

  @NonNull
  public final AppCompatTextView val150;

  @NonNull
  public final AppCompatTextView val50;

  @NonNull
  public final AppCompatTextView walletBallance;

  private ActivityWalletManagementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton charge, @NonNull AppCompatEditText chargeAmount,
      @NonNull LinearLayout content, @NonNull ProgressBar loader, @NonNull AppCompatTextView val100,
      @NonNull AppCompatTextView val150, @NonNull AppCompatTextView val50,
      @NonNull AppCompatTextView walletBallance) {
    this.rootView = rootView;
    this.charge = charge;
    this.chargeAmount = chargeAmount;
    this.content = content;
    this.loader = loader;
    this.val100 = val100;
    this.val150 = val150;
    this.val50 = val50;
    this.walletBallance = walletBallance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than parent. A
    // non-null parent still shapes the layout params, and addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.activity_wallet_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletManagementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order charge, charge_amount, content, loader, val_100, val_150, val_50,
    // wallet_ballance. If both val_50 and wallet_ballance are missing, only val_50 is reported,
    // because the first null ends the block.
    missingId: {
      id = R.id.charge;
      AppCompatButton charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.charge_amount;
      AppCompatEditText chargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmount == null) {
        break missingId;
      }

      id = R.id.content;
      // content is a LinearLayout like the root, but the root cannot satisfy this lookup:
      // findChildViewById searches only the views beneath rootView, skipping rootView itself.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.val_100;
      // The id val_100 becomes the field val100. A view with this id that is not an
      // AppCompatTextView throws ClassCastException here.
      AppCompatTextView val100 = ViewBindings.findChildViewById(rootView, id);
      if (val100 == null) {
        break missingId;
      }

      id = R.id.val_150;
      AppCompatTextView val150 = ViewBindings.findChildViewById(rootView, id);
      if (val150 == null) {
        break missingId;
      }

      id = R.id.val_50;
      AppCompatTextView val50 = ViewBindings.findChildViewById(rootView, id);
      if (val50 == null) {
        break missingId;
      }

      id = R.id.wallet_ballance;
      AppCompatTextView walletBallance = ViewBindings.findChildViewById(rootView, id);
      if (walletBallance == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityWalletManagementBinding((LinearLayout) rootView, charge, chargeAmount,
          content, loader, val100, val150, val50, walletBallance);
    }
    // Turns the remembered id into its full resource name. A missing charge_amount, for example,
    // gives a message ending in id/charge_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
