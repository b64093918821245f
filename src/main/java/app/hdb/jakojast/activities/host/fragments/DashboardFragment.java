/*
 * Shows a host's dashboard: view, order, income and cancellation counts, a residence picker and a
 * bar chart of recent prices. getDashboardData fetches data for the stored user and the current
 * residId over Retrofit. Its callback hands the body to setData, which fills the counts, rebuilds
 * the parallel titles/ids lists behind the spinner and builds the chart from the "last" object.
 * Picking a different residence in the spinner changes residId and fetches again, as does
 * pull-to-refresh. The chart labels reach DayAxisValueFormatter through axisValues, which
 * setUpChart reads.
 */
package app.hdb.jakojast.activities.host.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hdb.jakojast.MyApplication;
import app.hdb.jakojast.R;
import app.hdb.jakojast.apis.APIBaseCreator;
import app.hdb.jakojast.apis.RequestListener;
import app.hdb.jakojast.databinding.FragmentDashboardBinding;
import app.hdb.jakojast.models.FieldItem;
import app.hdb.jakojast.utils.DayAxisValueFormatter;
import app.hdb.jakojast.utils.MyAxisValueFormatter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import ir.talrolor.ostaadapp.utils.JalaliCalendar;
import ir.talrolor.ostaadapp.utils.Utilities;
import ir.lanmerel.autosend.apis.RequestManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.LineChartData;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RequestListener {

    private BarChart chart;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestManager requestManager;
    private DayAxisValueFormatter xAxisFormatter;
    private ColumnChartData columnData;
    private LineChartData lineData;
    private ArrayList<FieldItem> notifications;
    private View rootView;
    /**
     * -1 selects all residences and matches the id that setData always puts at spinner position 0.
     */
    private int residId = -1;
    /**
     * titles and ids are parallel lists: spinner position i shows titles.get(i) and selects
     * ids.get(i).
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * The adapter wraps the titles list itself, so setData changes it in place and then only needs
     * notifyDataSetChanged.
     */
    private ArrayAdapter<String> adapter;
    private FragmentDashboardBinding binding;
    /**
     * One day label per bar, in bar order, rebuilt on each setData that has recent data.
     */
    private ArrayList<String> axisValues = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        try {
            // Setup and the first load run on every view creation, also one from saved state.
            requestManager = new RequestManager(this);

            binding.residences.setOnItemSelectedListener(null);
            adapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, titles);
            binding.residences.setAdapter(adapter);

            binding.residences.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A selection whose id equals residId returns without a request. For example,
                    // position 0 (id -1) while residId is still -1 sends nothing.
                    if (residId == ids.get(position)) return;
                    residId = ids.get(position);
                    getDashboardData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The first load uses residId as it stands, -1 on a new fragment.
            getDashboardData();

            binding.chart1.setNoDataText("هنوز داده ای ثبت نشده است!");
            binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh reloads with the residence currently chosen.
                    getDashboardData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Asks for the stored user's dashboard for residId (-1 for all). Offline, or when the request
     * fails, the loader and refresh indicator stop and a toast is shown; offline nothing is requested.
     */
    private void getDashboardData() {
        if (Utilities.isOnline(requireActivity())) {
            APIBaseCreator.getAPIAdapter()
                          .getHostDashboard(MyApplication.Companion.getAppPreference().getUserId(), residId)
                          .enqueue(new Callback<ResponseBody>() {
                              @Override
                              public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                  try {
                                      // The loader hides and the content shows before parsing, so
                                      // if setData throws, the content stays visible with its
                                      // previous values.
                                      binding.loader.setVisibility(View.GONE);
                                      binding.content.setVisibility(View.VISIBLE);
                                      binding.swipRefresh.setRefreshing(false);
                                      String responseBody = "";
                                      // Retrofit leaves body() null for a non-2xx response. The
                                      // error body text is then parsed the same way, so it must
                                      // also be JSON with the expected keys, or setData throws and
                                      // the catch only logs it.
                                      if (response.body() == null) {
                                          responseBody = response.errorBody().string();
                                      } else {
                                          responseBody = response.body().string();
                                      }
                                      setData(responseBody);
                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              }

                              @Override
                              public void onFailure(Call<ResponseBody> call, Throwable t) {
                                  t.printStackTrace();
                                  binding.loader.setVisibility(View.GONE);
                                  binding.swipRefresh.setRefreshing(false);
                                  // The callback can arrive after the fragment is detached, so the
                                  // toast is shown only while an activity is attached.
                                  if (getActivity() != null)
                                      Toast.makeText(getActivity(), R.string.message_connection_failed, Toast.LENGTH_SHORT).show();
                              }
                          });
        } else {
            binding.loader.setVisibility(View.GONE);
            binding.swipRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), "ارتباط شما با شبکه برقرار نیست!", Toast.LENGTH_SHORT)
                 .show();
        }
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void setData(String response) throws JSONException, ParseException {
        if (response == null) return;
        JSONObject resp = new JSONObject(response);
        // Each key is read with getString, so a missing key throws JSONException and stops setData
        // before the spinner and chart change.
        binding.viewsCount.setText(resp.getString("views") + " بازدید");
        binding.ordersCount.setText(resp.getString("orders") + " درخواست");
        binding.ordersTotal.setText(Utilities.addMoneyDivider(resp.getString("total")));
        binding.ordersCancelled.setText(resp.getString("cancelled"));

        // WORK WITH PRODUCTS SPINNER
        JSONArray prods = resp.getJSONArray("prods");
        // The lists are rebuilt on each response, with "all residences" and id -1 first. For
        // example, prods [{id:7,title:A},{id:9,title:B}] gives ids [-1,7,9].
        titles.clear();
        ids.clear();
        titles.add("همه ی اقامتگاه ها");
        ids.add(-1);
        for (int i = 0; i < prods.length(); i++) {
            JSONObject prod = prods.getJSONObject(i);
            titles.add(prod.getString("title"));
            ids.add(prod.getInt("id"));
        }
        adapter.notifyDataSetChanged();
        // getString returns the text of an array too. An empty "last" array means no recent data:
        // the counts and spinner above are still shown, and the chart is emptied.
        if (!resp.getString("last")
                 .equalsIgnoreCase("[]")) {
            // "last" is an object keyed by day strings, and each value holds a "price". The x
            // positions follow the order that names() returns.
            JSONObject last = resp.getJSONObject("last");
            JSONArray lastNames = last.names();

            axisValues = new ArrayList<>();
            List<BarEntry> values = new ArrayList<>();
            for (int i = 0; i < lastNames.length(); i++) {
                JSONObject product = last.getJSONObject(lastNames.getString(i));
                int price = product.getInt("price");
                // Bar i sits at x = i. For example, two keys with prices 120 and 80 give
                // BarEntry(0,120) and BarEntry(1,80), plus two labels from
                // JalaliCalendar.getJustDay of each key.
                values.add(new BarEntry(i, price));
                axisValues.add(JalaliCalendar.getJustDay(lastNames.getString(i)));
            }
            // setUpChart creates a new xAxisFormatter and sizes the labels to axisValues, so it
            // runs after the loop and before setAxis.
            setUpChart();
            xAxisFormatter.setAxis(axisValues);

            // The label is empty, and setUpChart sets the legend form to NONE, so no legend entry
            // is drawn.
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(getContext().getColor(R.color.color_accent));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_light.ttf"));
            // Bars sit one x unit apart, so a width of 0.9 leaves a small gap between neighbours.
            data.setBarWidth(0.9f);

            binding.chart1.removeAllViews();
            binding.chart1.setData(data);
            binding.chart1.setBorderColor(Color.RED);
            binding.chart1.invalidate();

        } else binding.chart1.setData(null);
    }

    private void setUpChart() {
        // This is the same view as binding.chart1, so the setup here and the data set in setData
        // go to one chart.
        chart = rootView.findViewById(R.id.chart1);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription()
             .setEnabled(false);
        // MPAndroidChart draws value texts only while fewer than 60 entries are visible.
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataText("هنوز اطلاعاتی وجود ندارد!");

        // A new formatter is made on each call, so the one that setData later fills via setAxis is
        // the one attached to the axis.
        xAxisFormatter = new DayAxisValueFormatter(chart);

        Typeface customFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_light.ttf");
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(customFont);
        xAxis.setDrawGridLines(false);
        // The label count equals the number of bars, so axisValues must be filled before this
        // runs.
        xAxis.setLabelCount(axisValues.size());
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = chart.getAxisLeft();
        // Both Y axes are hidden; the formatters are attached but never shown.
        leftAxis.setEnabled(false);
        leftAxis.setValueFormatter(custom);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setValueFormatter(custom);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, String response) {
        try {
            response.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable throwable) {

    }

}
