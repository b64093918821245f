/*
 * Holds typed references to the views of the activity_checkout layout, so callers reach them
 * without their own lookups. An instance comes only from inflate or bind. inflate builds the view
 * tree from the layout and passes its root to bind, which looks up thirty-six required views by id
 * and hands them, with the root, to the private constructor. If any lookup finds nothing, bind
 * throws instead of returning, so no instance exists with a missing view. The binding keeps no
 * other state, and its fields never change after construction.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

public final class ActivityCheckoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts it to CoordinatorLayout, so a
     * root of another type makes bind fail with ClassCastException once it reaches that cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public view field is final and set once by the constructor. bind never constructs an
     * instance while any of them is missing, so none is null on an instance it returns.
     */
    @NonNull
    public final SwitchCompat activeCoupon;

    @NonNull
    public final ConstraintLayout all;

    @NonNull
    public final AppCompatButton checkCoupon;

    @NonNull
    public final NestedScrollView content;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so
     * the root is reachable through this public field while rootView itself stays private.
     */
    @NonNull
    public final CoordinatorLayout coor;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatTextView countNum;

    @NonNull
    public final EditText couponCode;

    @NonNull
    public final LinearLayout couponProgress;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView details;

    @NonNull
    public final ConstraintLayout discountLayout;

    @NonNull
    public final AppCompatTextView discountPrice;

    /**
     * The three divider fields are typed as plain View, so any view class under these ids is
     * accepted here without a narrower cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final AppCompatTextView editCount;

    @NonNull
    public final LinearLayoutCompat editCountLayout;

    @NonNull
    public final AppCompatTextView editDate;

    @NonNull
    public final AppCompatTextView editInfo;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView minus;

    @NonNull
    public final AppCompatButton next;

    @NonNull
    public final AppCompatTextView nights;

    @NonNull
    public final ConstraintLayout paymentLayout;

    @NonNull
    public final AppCompatImageView plus;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView textView12;

    @NonNull
    public final AppCompatTextView textView13;

    @NonNull
    public final AppCompatTextView textView17;

    @NonNull
    public final AppCompatTextView textView170;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatTextView textView7;

    @NonNull
    public final AppCompatTextView totalPrice;

    /**
     * Private, so instances come only from bind. It stores the references as given and checks
     * nothing, because bind has already confirmed each one is non-null.
     */
    private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SwitchCompat activeCoupon, @NonNull ConstraintLayout all,
            @NonNull AppCompatButton checkCoupon, @NonNull NestedScrollView content,
            @NonNull CoordinatorLayout coor, @NonNull AppCompatTextView count,
            @NonNull AppCompatTextView countNum, @NonNull EditText couponCode,
            @NonNull LinearLayout couponProgress, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView details, @NonNull ConstraintLayout discountLayout,
            @NonNull AppCompatTextView discountPrice, @NonNull View divider,
            @NonNull View divider2, @NonNull View divider3, @NonNull AppCompatTextView editCount,
            @NonNull LinearLayoutCompat editCountLayout, @NonNull AppCompatTextView editDate,
            @NonNull AppCompatTextView editInfo, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull AppCompatImageView minus, @NonNull AppCompatButton next,
            @NonNull AppCompatTextView nights, @NonNull ConstraintLayout paymentLayout,
            @NonNull AppCompatImageView plus, @NonNull AppCompatTextView price,
            @NonNull ProgressBar progress, @NonNull AppCompatTextView textView12,
            @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView17,
            @NonNull AppCompatTextView textView170, @NonNull AppCompatTextView textView4,
            @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView totalPrice) {
        this.rootView = rootView;
        this.activeCoupon = activeCoupon;
        this.all = all;
        this.checkCoupon = checkCoupon;
        this.content = content;
        this.coor = coor;
        this.count = count;
        this.countNum = countNum;
        this.couponCode = couponCode;
        this.couponProgress = couponProgress;
        this.date = date;
        this.details = details;
        this.discountLayout = discountLayout;
        this.discountPrice = discountPrice;
        this.divider = divider;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.editCount = editCount;
        this.editCountLayout = editCountLayout;
        this.editDate = editDate;
        this.editInfo = editInfo;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.minus = minus;
        this.next = next;
        this.nights = nights;
        this.paymentLayout = paymentLayout;
        this.plus = plus;
        this.price = price;
        this.progress = progress;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView17 = textView17;
        this.textView170 = textView170;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.totalPrice = totalPrice;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root, with the type narrowed to
     * CoordinatorLayout so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With no parent, the root's layout
     * attributes from the XML are not turned into layout params, so the caller decides how the
     * returned root is placed.
     */
    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_checkout and binds the result. parent must be non-null whenever
     * attachToParent is true, because it is then used to add the view.
     */
    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attachment is wanted. The parent only supplies
        // layout params for the root, and the add is done by hand below. With true, inflate would
        // return the parent instead of the inflated root, and bind would then search from the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view surfaces here as the exception from bind, which runs after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Checks, in a fixed order, that every required view exists below rootView, and builds the
     * binding only when all are found. On the first missing view it stops, so later ids are never
     * checked, and it throws NullPointerException naming that id's resource entry. Each lookup is
     * assigned to a typed variable, so a view of the wrong class under a valid id fails with
     * ClassCastException.
     */
    @NonNull
    public static ActivityCheckoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block that serves as the single exit for failure. Each null lookup breaks out
        // here, skipping the return, and control falls to the throw below with id still set to the
        // id that failed.
        missingId: {
            // id is set before each lookup, so after a break it names the view just searched for.
            // For example, if the active_coupon lookup returns null, id holds R.id.active_coupon
            // and the message names that entry.
            id = R.id.active_coupon;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when nothing there carries the id.
            SwitchCompat activeCoupon = ViewBindings.findChildViewById(rootView, id);
            if (activeCoupon == null) {
                break missingId;
            }

            id = R.id.all;
            ConstraintLayout all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.checkCoupon;
            AppCompatButton checkCoupon = ViewBindings.findChildViewById(rootView, id);
            if (checkCoupon == null) {
                break missingId;
            }

            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // coor is the root itself. Since findChildViewById only searches below the root, the
            // root is taken by a cast with no null check; rootView is already non-null.
            CoordinatorLayout coor = (CoordinatorLayout) rootView;

            id = R.id.count;
            AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.count_num;
            AppCompatTextView countNum = ViewBindings.findChildViewById(rootView, id);
            if (countNum == null) {
                break missingId;
            }

            id = R.id.coupon_code;
            EditText couponCode = ViewBindings.findChildViewById(rootView, id);
            if (couponCode == null) {
                break missingId;
            }

            id = R.id.coupon_progress;
            LinearLayout couponProgress = ViewBindings.findChildViewById(rootView, id);
            if (couponProgress == null) {
                break missingId;
            }

            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.details;
            AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.discount_layout;
            ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discount_price;
            AppCompatTextView discountPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountPrice == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.edit_count;
            AppCompatTextView editCount = ViewBindings.findChildViewById(rootView, id);
            if (editCount == null) {
                break missingId;
            }

            id = R.id.edit_count_layout;
            LinearLayoutCompat editCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (editCountLayout == null) {
                break missingId;
            }

            id = R.id.edit_date;
            AppCompatTextView editDate = ViewBindings.findChildViewById(rootView, id);
            if (editDate == null) {
                break missingId;
            }

            id = R.id.edit_info;
            AppCompatTextView editInfo = ViewBindings.findChildViewById(rootView, id);
            if (editInfo == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.minus;
            AppCompatImageView minus = ViewBindings.findChildViewById(rootView, id);
            if (minus == null) {
                break missingId;
            }

            id = R.id.next;
            AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.nights;
            AppCompatTextView nights = ViewBindings.findChildViewById(rootView, id);
            if (nights == null) {
                break missingId;
            }

            id = R.id.payment_layout;
            ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentLayout == null) {
                break missingId;
            }

            id = R.id.plus;
            AppCompatImageView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.price;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.textView12;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView17;
            AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView170;
            AppCompatTextView textView170 = ViewBindings.findChildViewById(rootView, id);
            if (textView170 == null) {
                break missingId;
            }

            id = R.id.textView4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView7;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Last lookup. Getting past it means all thirty-six looked-up views were found.
            id = R.id.total_price;
            AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            // Passes the cast root a second time alongside coor, so the private root and the
            // public coor field hold the same reference.
            return new ActivityCheckoutBinding((CoordinatorLayout) rootView, activeCoupon, all,
                    checkCoupon, content, coor, count, countNum, couponCode, couponProgress, date,
                    details, discountLayout, discountPrice, divider, divider2, divider3, editCount,
                    editCountLayout, editDate, editInfo, imageView, imageView2, imageView3, minus,
                    next, nights, paymentLayout, plus, price, progress, textView12, textView13,
                    textView17, textView170, textView4, textView7, totalPrice);
        }
        // Reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException instead
        // if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and inflate never receive a partly
        // bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
