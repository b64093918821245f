/*
 * Wraps the activity_final_receipt layout, rooted at a NestedScrollView, in typed fields so
 * callers reach its views directly. inflate creates the tree from the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind looks up thirteen required
 * views by id in field order. The first one absent ends the search with a NullPointerException
 * naming its id, so no instance is built with a null field. The binding keeps no state beyond
 * these references.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ActivityFinalReceiptBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts it to NestedScrollView only when building the instance,
     * after every lookup has succeeded, so a root of another type fails with ClassCastException at
     * that point.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView appreciateMessage;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final AppCompatImageView imageView6;

    @NonNull
    public final TextView listOrderitemName;

    @NonNull
    public final TextView listOrderitemPrice;

    @NonNull
    public final TextView listOrderitemQty;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView totalPrice;

    @NonNull
    public final AppCompatTextView totalQty;

    /**
     * Private, so only bind creates instances. It copies each reference into its final field
     * without checks, relying on bind's null tests.
     */
    private ActivityFinalReceiptBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView appreciateMessage, @NonNull LinearLayout content,
            @NonNull LinearLayout footer, @NonNull LinearLayout header,
            @NonNull AppCompatImageView imageView6, @NonNull TextView listOrderitemName,
            @NonNull TextView listOrderitemPrice, @NonNull TextView listOrderitemQty,
            @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView totalPrice,
            @NonNull AppCompatTextView totalQty) {
        this.rootView = rootView;
        this.appreciateMessage = appreciateMessage;
        this.content = content;
        this.footer = footer;
        this.header = header;
        this.imageView6 = imageView6;
        this.listOrderitemName = listOrderitemName;
        this.listOrderitemPrice = listOrderitemPrice;
        this.listOrderitemQty = listOrderitemQty;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.textView3 = textView3;
        this.totalPrice = totalPrice;
        this.totalQty = totalQty;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's XML layout attributes are then not
     * turned into layout params, and placing the root is left to the caller.
     */
    @NonNull
    public static ActivityFinalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinalReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true. Passing true would make inflate return
        // the parent rather than the layout root, and bind would then search from the wrong view.
        // The parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_final_receipt, parent, false);
        // Manual attachment needs parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws while the root may already be
        // inside parent.
        return bind(root);
    }

    /**
     * Looks up each required view below rootView; a lookup assigned to a narrower type than the
     * found view also fails, with ClassCastException. The instance is returned only after all
     * thirteen succeed.
     */
    @NonNull
    public static ActivityFinalReceiptBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block used as one failure exit. A null lookup breaks out, skipping the return,
        // and id keeps the value of the failed lookup; for example, a missing footer leaves id at
        // R.id.footer.
        missingId: {
            id = R.id.appreciate_message;
            TextView appreciateMessage = ViewBindings.findChildViewById(rootView, id);
            if (appreciateMessage == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imageView6;
            AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.list_orderitem_name;
            TextView listOrderitemName = ViewBindings.findChildViewById(rootView, id);
            if (listOrderitemName == null) {
                break missingId;
            }

            id = R.id.list_orderitem_price;
            TextView listOrderitemPrice = ViewBindings.findChildViewById(rootView, id);
            if (listOrderitemPrice == null) {
                break missingId;
            }

            id = R.id.list_orderitem_qty;
            TextView listOrderitemQty = ViewBindings.findChildViewById(rootView, id);
            if (listOrderitemQty == null) {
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

            id = R.id.textView3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.total_price;
            AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.total_qty;
            AppCompatTextView totalQty = ViewBindings.findChildViewById(rootView, id);
            if (totalQty == null) {
                break missingId;
            }

            // Reached only when every lookup found its view, so every argument here is non-null.
            return new ActivityFinalReceiptBinding((NestedScrollView) rootView, appreciateMessage,
                    content, footer, header, imageView6, listOrderitemName, listOrderitemPrice,
                    listOrderitemQty, progress, recyclerView, textView3, totalPrice, totalQty);
        }
        // getResourceName gives the package:type/entry name of the id that failed, and throws
        // Resources.NotFoundException instead if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
