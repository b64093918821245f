/*
 * Gives typed access to the views of the activity_contact_us layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up six
 * required views by id and throws NullPointerException naming the first missing one, so a returned
 * instance has no null fields.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView aparat;

    @NonNull
    public final AppBarLayout appBarLayout4;

    @NonNull
    public final AppCompatImageView instagram;

    @NonNull
    public final AppCompatImageView telegram;

    @NonNull
    public final WebView webview;

    @NonNull
    public final AppCompatImageView whatsapp;

    private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView aparat, @NonNull AppBarLayout appBarLayout4,
            @NonNull AppCompatImageView instagram, @NonNull AppCompatImageView telegram,
            @NonNull WebView webview, @NonNull AppCompatImageView whatsapp) {
        this.rootView = rootView;
        this.aparat = aparat;
        this.appBarLayout4 = appBarLayout4;
        this.instagram = instagram;
        this.telegram = telegram;
        this.webview = webview;
        this.whatsapp = whatsapp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind needs. The
        // parent only shapes the root's layout params; attachment, when asked for, is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches below rootView in field order. The first null breaks out with id still
     * naming that view, so only that one is reported even if others are also absent.
     */
    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.aparat;
            AppCompatImageView aparat = ViewBindings.findChildViewById(rootView, id);
            if (aparat == null) {
                break missingId;
            }

            id = R.id.appBarLayout4;
            AppBarLayout appBarLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout4 == null) {
                break missingId;
            }

            id = R.id.instagram;
            AppCompatImageView instagram = ViewBindings.findChildViewById(rootView, id);
            if (instagram == null) {
                break missingId;
            }

            id = R.id.telegram;
            AppCompatImageView telegram = ViewBindings.findChildViewById(rootView, id);
            if (telegram == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            AppCompatImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root is cast to ConstraintLayout
            // here, so a root of another type fails with ClassCastException after the lookups
            // rather than before them.
            return new ActivityContactUsBinding((ConstraintLayout) rootView, aparat, appBarLayout4,
                    instagram, telegram, webview, whatsapp);
        }
        // Resolves the failing id to its resource name for the message; the exception that follows
        // means no instance is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
