/*
 * Shows the receipt for one order, with the order id and an optional thank-you message taken from
 * the intent extras. onCreate wires the list and sends a single order-details request through
 * requestManager. onResponseReceived then fills productItems from the "products" field, sums their
 * prices into the total and refreshes the adapter.
 */
package app.hdb.jakojast.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdb.jakojast.R;
import app.hdb.jakojast.apis.RequestListener;
import app.hdb.jakojast.databinding.ListOrderItemRowBinding;
import app.hdb.jakojast.models.ResidenceModel;

import com.google.gson.Gson;

import ir.lanmerel.autosend.apis.RequestManager;
import ir.talrolor.ostaadapp.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FinalReceiptActivity extends FullAppCompatActivity implements RequestListener {

    /**
     * This activity, as the RequestListener, is handed to the manager, so order details come back
     * through onResponseReceived.
     */
    private RequestManager requestManager = new RequestManager(this);
    private String orderId;
    /**
     * Only onResponseReceived fills this list, and it appends without clearing first.
     */
    private ArrayList<ResidenceModel> productItems = new ArrayList<>();
    // One list_order_item_row per booked residence: its name, nights and price.
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ListOrderItemRowBinding row = ListOrderItemRowBinding.inflate(getLayoutInflater(), parent, false);
            // Receipt rows have no delete action, so every holder hides the delete control once,
            // at creation.
            row.listOrderitemDelete.setVisibility(View.GONE);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row root; no
            // binding is stored in it.
            return new RecyclerView.ViewHolder(row.getRoot()) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The row views are looked up again from itemView on each bind, because the holder
            // keeps no binding.
            ListOrderItemRowBinding row = ListOrderItemRowBinding.bind(holder.itemView);
            row.listOrderitemName.setText(productItems.get(position).getTitle());
            row.listOrderitemQty.setText(productItems.get(position).getQuantity());
            row.listOrderitemPrice.setText(Utilities.addMoneyDivider(productItems.get(position).getPrice()));
        }

        @Override
        public int getItemCount() {
            return productItems.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_receipt);

        // With no extras the activity closes before any views are wired or any request is sent.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        // RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        orderId = getIntent().getExtras().getString("order_id");
        String message = getIntent().getExtras().getString("message");
        if (message != null) ((TextView) findViewById(R.id.appreciate_message)).setText(message);
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        requestManager.getOrderDetails(orderId);
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, String response) throws JSONException {
        findViewById(R.id.progress).setVisibility(View.GONE);
        // "products" is read as a string holding a JSON array, which Gson maps to a ResidenceModel
        // array and appends.
        productItems.addAll(Arrays.asList(new Gson().fromJson(new JSONObject(response).getString("products"), ResidenceModel[].class)));
        long total = 0;
        // Prices are strings parsed as long, so items of "1500" and "2500" give a total of 4000; a
        // non-numeric price throws NumberFormatException.
        for (ResidenceModel item : productItems) total += Long.parseLong(item.getPrice());
        ((TextView) findViewById(R.id.total_price)).setText(Utilities.addMoneyDivider(total));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorReceived(Throwable throwable) {

    }
}
