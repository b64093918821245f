package app.hdb.jakojast.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hdb.jakojast.R;
import app.hdb.jakojast.apis.RequestListener;
import app.hdb.jakojast.models.ResidenceModel;

import ir.lanmerel.autosend.apis.RequestManager;

import java.util.ArrayList;

/**
 * Shows the receipt for one order, whose id arrives as the "order_id" extra.
 */
public class FinalReceiptActivity extends FullAppCompatActivity implements RequestListener {

    private RequestManager requestManager = new RequestManager(this);
    private String orderId;
    private ArrayList<ResidenceModel> productItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_receipt);

        // Without extras there is no order id to show, so the screen closes, and the return stops
        // the rest of onCreate running on a finishing activity.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        // RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        orderId = getIntent().getExtras().getString("order_id");
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, String response) {

    }

    @Override
    public void onErrorReceived(Throwable throwable) {

    }
}
