/*
 * Binds the full-screen image slide layout: a FrameLayout root holding a PhotoView and a
 * ProgressBar, both required. The inflate overloads inflate the layout and then delegate to bind,
 * which looks up the two children in order and throws, naming the first one that is absent.
 */
package app.hdb.jakojast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.hdb.jakojast.R;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * A view binding class for the layout file {@code R.layout.fragment_image_slide_full}.
 */
public final class FragmentImageSlideFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageSlide;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentImageSlideFullBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imageSlide, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSlideFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSlideFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens in the next
    // step, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_slide_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSlideFullBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageSlide, then progressBar. If the image is found but the progress bar is not,
    // id is left at R.id.progressBar and the error names it.
    missingId: {
      id = R.id.imageSlide;
      PhotoView imageSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentImageSlideFullBinding((FrameLayout) rootView, imageSlide, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
