/*
 * Backs an image picker list in which a null entry stands for the add tile and every other entry
 * is a GalleryImage shown with a delete button and a progress indicator. getItemViewType picks the
 * view type from that null check, and onCreateViewHolder inflates the layout that type needs.
 * Binding loads the image URL with Glide and shows the progress bar while the image reports that
 * it is loading. Add and delete clicks are passed by adapter position to the abstract onAddImage
 * and onImageDelete, leaving list changes and notify calls to the subclass.
 */
package app.hdb.jakojast.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.hdb.jakojast.R;
import app.hdb.jakojast.activities.host.addNew.fragments.GalleryImage;
import app.hdb.jakojast.databinding.ListImagePickerItemBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public abstract class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any view type other than TYPE_REGULAR makes onCreateViewHolder build the add tile.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_REGULAR = 2;

    /**
     * The caller's list is kept by reference, so entries it adds, removes or changes show up here
     * once the adapter is notified.
     */
    private ArrayList<GalleryImage> images;

    public ImagePickerAdapter(ArrayList<GalleryImage> images) {
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REGULAR) {
            return new ImagePickerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_image_picker_item, parent, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_image_picker_add_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, for the list [null, imgA, imgB], position 0 gets TYPE_ADD and positions 1
        // and 2 get TYPE_REGULAR.
        if (images.get(position) == null)
            return TYPE_ADD;
        else
            return TYPE_REGULAR;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only regular holders are bound, because the add tile shows nothing taken from the list.
        if (holder instanceof ImagePickerViewHolder) {
            // The image is loaded with centerCrop, and the progress bar is VISIBLE while
            // getLoading is true and GONE otherwise.
            if (images.get(position) != null) {
                Glide.with(holder.itemView.getContext()).load(images.get(position).getUrl()).placeholder(R.drawable.placeholder).centerCrop().into(((ImagePickerViewHolder) holder).binding.image);
            }
            ((ImagePickerViewHolder) holder).binding.progress.setVisibility(images.get(position).getLoading() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImagePickerViewHolder extends RecyclerView.ViewHolder {
        private ListImagePickerItemBinding binding;

        public ImagePickerViewHolder(View view) {
            super(view);
            binding = ListImagePickerItemBinding.bind(view);
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects the row's place after any
                    // earlier inserts or removals.
                    onImageDelete(getAdapterPosition());
                }
            });
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        private ListImagePickerItemBinding binding;

        public AddViewHolder(View view) {
            super(view);
            // The whole add tile is the click target, and its position is passed on so the
            // subclass knows where the tile sits.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAddImage(getAdapterPosition());
                }
            });
        }
    }

    public abstract void onAddImage(int position);

    public abstract void onImageDelete(int position);

}
