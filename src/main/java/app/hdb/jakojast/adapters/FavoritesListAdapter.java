/*
 * Lists favorite residences in a RecyclerView, each row showing title, location and, when present,
 * an image loaded through Glide. Tapping a row passes its model to the subclass's onClicked.
 * Tapping the fave icon calls deleteFavStuff on the DataSourceAdapter with that residence's id,
 * removes the model from the list and animates the row away. The list given to the constructor is
 * the one changed, so getList returns what remains after deletions.
 */
package app.hdb.jakojast.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hdb.jakojast.R;
import app.hdb.jakojast.database.DataSourceAdapter;
import app.hdb.jakojast.models.ResidenceModel;

import com.bumptech.glide.Glide;

import java.util.List;

public abstract class FavoritesListAdapter extends RecyclerView.Adapter<FavoritesListAdapter.ProductViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ResidenceModel> list;
    private DataSourceAdapter db;

    public FavoritesListAdapter(Context context, List<ResidenceModel> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        // One database helper is built per adapter and shared by every row's delete click.
        db = new DataSourceAdapter(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.list_prod_simple, parent, false);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        ResidenceModel currentObj = this.list.get(holder.getAdapterPosition());

        holder.name.setText(currentObj.getTitle());
        holder.location.setText(currentObj.getLocation());
        // Rows whose model has no image skip the Glide call, which shows the placeholder until its
        // load finishes.
        if (currentObj.getImg() != null)
            Glide.with(context).load(currentObj.getImg()).placeholder(R.drawable.placeholder).centerInside().into(holder.image);

    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView name, location;
        ImageView fave, image;


        ProductViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.list_prod_title);
            location = itemView.findViewById(R.id.list_prod_location);
            fave = itemView.findViewById(R.id.fave);
            image = itemView.findViewById(R.id.list_prod_image);

            // The model is looked up when the click happens, through getAdapterPosition, so it
            // matches the row's current place even after earlier removals.
            itemView.setOnClickListener(view -> onClicked(list.get(getAdapterPosition())));

            fave.setOnClickListener(view -> {
                ResidenceModel curObj = list.get(getAdapterPosition());
                // Storage is updated first, then the list, then the adapter is told. The position
                // given to notifyItemRemoved is read before that notify call, so it is still the
                // removed row's index.
                db.deleteFavStuff(curObj.getId());
                list.remove(curObj);
                notifyItemRemoved(getAdapterPosition());
            });

        }
    }

    public abstract void onClicked(ResidenceModel post);

    public List<ResidenceModel> getList() {
        return list;
    }
}
