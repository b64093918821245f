/*
 * Connects the views of the residence details layout to typed fields, so calling code can reach
 * them without doing its own lookups. The inflate overloads create the view tree from
 * R.layout.activity_residence_details, optionally add it to a parent, and hand the root to bind;
 * bind can also be called directly on a tree inflated some other way. bind looks up every required
 * id under the root in a fixed order and stops at the first one that is absent. Otherwise it
 * passes all the found views to the private constructor, which stores them in final fields, while
 * the root is kept apart and returned by getRoot.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.hdb.jakojast.R;
import app.hdb.jakojast.calendarview.DateRangeCalendarView;

import me.relex.circleindicator.CircleIndicator;

import org.osmdroid.views.MapView;

/**
 * Holds one final reference per required view, plus the root. Instances exist only through bind,
 * because the constructor is private, so a binding obtained from this class always has every field
 * filled. The fields never change after construction, so a binding stays tied to the single view
 * tree it was built from; inflating again yields a new binding with new views.
 */
public final class ActivityResidenceDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; it is the same object bind received, after the
   * cast in bind's return, and getRoot hands it out unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below holds the view bind found under the id whose name matches the field in
   * camel case, for example R.id.add_comment here; bind rejects null for every one, so callers may
   * use them without null checks.
   */
  @NonNull
  public final AppCompatTextView addComment;

  @NonNull
  public final AppCompatButton allComments;

  @NonNull
  public final AppCompatTextView allDesc;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView bath;

  @NonNull
  public final AppCompatImageView bathIcon;

  @NonNull
  public final AppCompatTextView bathLabel;

  @NonNull
  public final AppCompatTextView bedroom;

  @NonNull
  public final AppCompatImageView bedroomIcon;

  @NonNull
  public final AppCompatTextView bedroomLabel;

  /**
   * Typed as the app's own DateRangeCalendarView rather than a platform widget; bind's lookup
   * casts to this type, so the view under R.id.calendar must be that class or a subclass.
   */
  @NonNull
  public final DateRangeCalendarView calendar;

  @NonNull
  public final LinearLayoutCompat calendarLayout;

  @NonNull
  public final AppCompatTextView capacity;

  @NonNull
  public final AppCompatImageView capacityIcon;

  /**
   * One of three RecyclerView fields: commentsRecyclerView, recyclerView and relatedRecyclerView
   * are each bound to their own id, and the binding attaches no adapter or layout manager to any
   * of them.
   */
  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final LinearLayoutCompat conditions;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView enter;

  @NonNull
  public final AppCompatTextView exit;

  /**
   * The gallery pager and the CircleIndicator in indicator are separate references here; nothing
   * in this class links the indicator to the pager.
   */
  @NonNull
  public final ViewPager galleryViewPager;

  @NonNull
  public final LinearLayoutCompat host;

  @NonNull
  public final AppCompatTextView hostDesc;

  @NonNull
  public final AppCompatTextView hostName;

  @NonNull
  public final AppCompatImageView hostProfile;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatTextView mapHeader;

  @NonNull
  public final LinearLayoutCompat mapLayout;

  /**
   * An osmdroid MapView; this class only holds the reference and calls none of its lifecycle or
   * configuration methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView noComments;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView rating;

  @NonNull
  public final AppCompatTextView ratingCleanness;

  @NonNull
  public final LinearLayoutCompat ratingInfoLayout;

  @NonNull
  public final AppCompatTextView ratingLocation;

  @NonNull
  public final AppCompatTextView ratingRooms;

  @NonNull
  public final AppCompatTextView ratingService;

  @NonNull
  public final AppCompatTextView ratingSleep;

  @NonNull
  public final LinearLayoutCompat ratingSummary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat relatedLayout;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final AppCompatButton reserve;

  @NonNull
  public final AppCompatTextView resiDetailsId;

  @NonNull
  public final AppCompatTextView resiDetailsLocation;

  @NonNull
  public final AppCompatTextView resiDetailsTitle;

  @NonNull
  public final AppCompatTextView rules;

  @NonNull
  public final LinearLayoutCompat rulesLayout;

  @NonNull
  public final AppCompatTextView showMore;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final LinearLayoutCompat stickyBar;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView totalCommentsCount;

  /**
   * Private so that only bind, after its null checks, can build an instance. The arguments are
   * positional and many share a type, so a call whose order differs from the parameters still
   * compiles whenever the types line up. For example, swapping bath and bathLabel would bind each
   * field to the other's view; the call in bind lists them in the same order as the parameters.
   */
  private ActivityResidenceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView addComment, @NonNull AppCompatButton allComments,
      @NonNull AppCompatTextView allDesc, @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView bath, @NonNull AppCompatImageView bathIcon,
      @NonNull AppCompatTextView bathLabel, @NonNull AppCompatTextView bedroom,
      @NonNull AppCompatImageView bedroomIcon, @NonNull AppCompatTextView bedroomLabel,
      @NonNull DateRangeCalendarView calendar, @NonNull LinearLayoutCompat calendarLayout,
      @NonNull AppCompatTextView capacity, @NonNull AppCompatImageView capacityIcon,
      @NonNull RecyclerView commentsRecyclerView, @NonNull LinearLayoutCompat conditions,
      @NonNull NestedScrollView content, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView enter, @NonNull AppCompatTextView exit,
      @NonNull ViewPager galleryViewPager, @NonNull LinearLayoutCompat host,
      @NonNull AppCompatTextView hostDesc, @NonNull AppCompatTextView hostName,
      @NonNull AppCompatImageView hostProfile, @NonNull CircleIndicator indicator,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull ProgressBar loader,
      @NonNull AppCompatTextView mapHeader, @NonNull LinearLayoutCompat mapLayout,
      @NonNull MapView mapView, @NonNull AppCompatTextView noComments, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView rating, @NonNull AppCompatTextView ratingCleanness,
      @NonNull LinearLayoutCompat ratingInfoLayout, @NonNull AppCompatTextView ratingLocation,
      @NonNull AppCompatTextView ratingRooms, @NonNull AppCompatTextView ratingService,
      @NonNull AppCompatTextView ratingSleep, @NonNull LinearLayoutCompat ratingSummary,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat relatedLayout,
      @NonNull RecyclerView relatedRecyclerView, @NonNull AppCompatButton reserve,
      @NonNull AppCompatTextView resiDetailsId, @NonNull AppCompatTextView resiDetailsLocation,
      @NonNull AppCompatTextView resiDetailsTitle, @NonNull AppCompatTextView rules,
      @NonNull LinearLayoutCompat rulesLayout, @NonNull AppCompatTextView showMore,
      @NonNull AppCompatTextView size, @NonNull LinearLayoutCompat stickyBar,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView totalCommentsCount) {
    // Only stores references; no view is created, found or altered here.
    this.rootView = rootView;
    this.addComment = addComment;
    this.allComments = allComments;
    this.allDesc = allDesc;
    this.appCompatImageView = appCompatImageView;
    this.bath = bath;
    this.bathIcon = bathIcon;
    this.bathLabel = bathLabel;
    this.bedroom = bedroom;
    this.bedroomIcon = bedroomIcon;
    this.bedroomLabel = bedroomLabel;
    this.calendar = calendar;
    this.calendarLayout = calendarLayout;
    this.capacity = capacity;
    this.capacityIcon = capacityIcon;
    this.commentsRecyclerView = commentsRecyclerView;
    this.conditions = conditions;
    this.content = content;
    this.desc = desc;
    this.enter = enter;
    this.exit = exit;
    this.galleryViewPager = galleryViewPager;
    this.host = host;
    this.hostDesc = hostDesc;
    this.hostName = hostName;
    this.hostProfile = hostProfile;
    this.indicator = indicator;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.loader = loader;
    this.mapHeader = mapHeader;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.noComments = noComments;
    this.price = price;
    this.rating = rating;
    this.ratingCleanness = ratingCleanness;
    this.ratingInfoLayout = ratingInfoLayout;
    this.ratingLocation = ratingLocation;
    this.ratingRooms = ratingRooms;
    this.ratingService = ratingService;
    this.ratingSleep = ratingSleep;
    this.ratingSummary = ratingSummary;
    this.recyclerView = recyclerView;
    this.relatedLayout = relatedLayout;
    this.relatedRecyclerView = relatedRecyclerView;
    this.reserve = reserve;
    this.resiDetailsId = resiDetailsId;
    this.resiDetailsLocation = resiDetailsLocation;
    this.resiDetailsTitle = resiDetailsTitle;
    this.rules = rules;
    this.rulesLayout = rulesLayout;
    this.showMore = showMore;
    this.size = size;
    this.stickyBar = stickyBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.totalCommentsCount = totalCommentsCount;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the layout's root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the returned root
   * stands alone and no LayoutParams are derived from a parent for it.
   */
  @NonNull
  public static ActivityResidenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only when attachToParent is true, then binds.
   * Passing a parent while attachToParent is false still lets the inflater build the root's
   * LayoutParams for that parent type without adding it, which is how the LayoutInflater root
   * argument behaves.
   */
  @NonNull
  public static ActivityResidenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attaching it would return parent
    // instead of the new root, and bind needs the layout's own root both to find the children and
    // to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_residence_details, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a missing
    // view throws with the inflated tree still attached.
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id and builds the binding, or throws if any child is
   * absent. The checks run in a fixed order, the alphabetical order of the field names, and stop
   * at the first failure. If bath and rules were both missing, the checks for add_comment through
   * appCompatImageView pass, the bath check breaks out, and the exception names bath, never rules.
   */
  @NonNull
  public static ActivityResidenceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Labelled block used as a forward jump: every break lands just after the block, where id
    // still holds the failed lookup, and the only exit without an exception is the return inside
    // it.
    missingId: {
      id = R.id.add_comment;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the id. Its result is generic, so the assignment casts it to the declared type; a
      // view of another class under this id causes a ClassCastException here rather than the
      // missing-view exception.
      AppCompatTextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.all_comments;
      AppCompatButton allComments = ViewBindings.findChildViewById(rootView, id);
      if (allComments == null) {
        break missingId;
      }

      id = R.id.all_desc;
      AppCompatTextView allDesc = ViewBindings.findChildViewById(rootView, id);
      if (allDesc == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.bath;
      AppCompatTextView bath = ViewBindings.findChildViewById(rootView, id);
      if (bath == null) {
        break missingId;
      }

      id = R.id.bath_icon;
      AppCompatImageView bathIcon = ViewBindings.findChildViewById(rootView, id);
      if (bathIcon == null) {
        break missingId;
      }

      id = R.id.bath_label;
      AppCompatTextView bathLabel = ViewBindings.findChildViewById(rootView, id);
      if (bathLabel == null) {
        break missingId;
      }

      id = R.id.bedroom;
      AppCompatTextView bedroom = ViewBindings.findChildViewById(rootView, id);
      if (bedroom == null) {
        break missingId;
      }

      id = R.id.bedroom_icon;
      AppCompatImageView bedroomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bedroomIcon == null) {
        break missingId;
      }

      id = R.id.bedroom_label;
      AppCompatTextView bedroomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bedroomLabel == null) {
        break missingId;
      }

      id = R.id.calendar;
      DateRangeCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      LinearLayoutCompat calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.capacity;
      AppCompatTextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_icon;
      AppCompatImageView capacityIcon = ViewBindings.findChildViewById(rootView, id);
      if (capacityIcon == null) {
        break missingId;
      }

      id = R.id.commentsRecyclerView;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.conditions;
      LinearLayoutCompat conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      // The scrolling container is looked up like any other child; only rootView skips a lookup,
      // because it is the view passed in.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.enter;
      AppCompatTextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      ViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      // host is bound as a LinearLayoutCompat container, while hostDesc, hostName and hostProfile
      // are bound separately, so code can reach the inner views without walking the container.
      id = R.id.host;
      LinearLayoutCompat host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.host_desc;
      AppCompatTextView hostDesc = ViewBindings.findChildViewById(rootView, id);
      if (hostDesc == null) {
        break missingId;
      }

      id = R.id.host_name;
      AppCompatTextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.host_profile;
      AppCompatImageView hostProfile = ViewBindings.findChildViewById(rootView, id);
      if (hostProfile == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.map_header;
      AppCompatTextView mapHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapHeader == null) {
        break missingId;
      }

      id = R.id.map_layout;
      LinearLayoutCompat mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.no_comments;
      AppCompatTextView noComments = ViewBindings.findChildViewById(rootView, id);
      if (noComments == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_cleanness;
      AppCompatTextView ratingCleanness = ViewBindings.findChildViewById(rootView, id);
      if (ratingCleanness == null) {
        break missingId;
      }

      id = R.id.rating_info_layout;
      LinearLayoutCompat ratingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfoLayout == null) {
        break missingId;
      }

      id = R.id.rating_location;
      AppCompatTextView ratingLocation = ViewBindings.findChildViewById(rootView, id);
      if (ratingLocation == null) {
        break missingId;
      }

      id = R.id.rating_rooms;
      AppCompatTextView ratingRooms = ViewBindings.findChildViewById(rootView, id);
      if (ratingRooms == null) {
        break missingId;
      }

      id = R.id.rating_service;
      AppCompatTextView ratingService = ViewBindings.findChildViewById(rootView, id);
      if (ratingService == null) {
        break missingId;
      }

      id = R.id.rating_sleep;
      AppCompatTextView ratingSleep = ViewBindings.findChildViewById(rootView, id);
      if (ratingSleep == null) {
        break missingId;
      }

      id = R.id.rating_summary;
      LinearLayoutCompat ratingSummary = ViewBindings.findChildViewById(rootView, id);
      if (ratingSummary == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.related_layout;
      LinearLayoutCompat relatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.relatedRecyclerView;
      RecyclerView relatedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecyclerView == null) {
        break missingId;
      }

      id = R.id.reserve;
      AppCompatButton reserve = ViewBindings.findChildViewById(rootView, id);
      if (reserve == null) {
        break missingId;
      }

      id = R.id.resi_details_id;
      AppCompatTextView resiDetailsId = ViewBindings.findChildViewById(rootView, id);
      if (resiDetailsId == null) {
        break missingId;
      }

      id = R.id.resi_details_location;
      AppCompatTextView resiDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (resiDetailsLocation == null) {
        break missingId;
      }

      id = R.id.resi_details_title;
      AppCompatTextView resiDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (resiDetailsTitle == null) {
        break missingId;
      }

      id = R.id.rules;
      AppCompatTextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.rules_layout;
      LinearLayoutCompat rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.show_more;
      AppCompatTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sticky_bar;
      LinearLayoutCompat stickyBar = ViewBindings.findChildViewById(rootView, id);
      if (stickyBar == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Last check; reaching the line after it means all 56 lookups found a view, so every
      // constructor argument below is non-null.
      id = R.id.total_comments_count;
      AppCompatTextView totalCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCommentsCount == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout whose root is not a
      // CoordinatorLayout fails here with a ClassCastException, not with the missing-view message.
      return new ActivityResidenceDetailsBinding((CoordinatorLayout) rootView, addComment,
          allComments, allDesc, appCompatImageView, bath, bathIcon, bathLabel, bedroom, bedroomIcon,
          bedroomLabel, calendar, calendarLayout, capacity, capacityIcon, commentsRecyclerView,
          conditions, content, desc, enter, exit, galleryViewPager, host, hostDesc, hostName,
          hostProfile, indicator, linearLayoutCompat2, loader, mapHeader, mapLayout, mapView,
          noComments, price, rating, ratingCleanness, ratingInfoLayout, ratingLocation, ratingRooms,
          ratingService, ratingSleep, ratingSummary, recyclerView, relatedLayout,
          relatedRecyclerView, reserve, resiDetailsId, resiDetailsLocation, resiDetailsTitle, rules,
          rulesLayout, showMore, size, stickyBar, textView, textView2, totalCommentsCount);
    }
    // id still holds the value set just before the break, so this names the first absent view.
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // id/rules when only the rules lookup failed; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so callers that want to
    // handle a missing view must catch that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
