/*
 * Lets a host edit price, availability and instant booking per day on a `DateRangeCalendarView`,
 * then gathers the edits. `setData` and `loadData` fill `daysMap` from JSON and draw it on the
 * calendar. Tapping a day or range opens a bottom sheet whose save button writes `DayPriceModel`
 * entries into that same map. `getData` then serializes only the changed entries.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment

import app.hdb.jakojast.R
import app.hdb.jakojast.calendarview.DateRangeCalendarView
import app.hdb.jakojast.calendarview.PersianCalendar
import app.hdb.jakojast.databinding.BottomsheetDateEditBinding
import app.hdb.jakojast.databinding.FragmentCalendarBinding
import app.hdb.jakojast.models.DayPriceModel

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CalendarFragment : Fragment() {
    /**
     * Single store for loaded and edited days, keyed by date string; a later write for the same
     * date replaces the earlier one.
     */
    private val daysMap = HashMap<String, DayPriceModel>()

    var daysData: JSONObject? = null
    var binding: FragmentCalendarBinding? = null
    /**
     * Set only by a range selection; while it is non-null, the next save also fills every day up
     * to this date.
     */
    private var selectedEndDate: Date? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(layoutInflater, container, false)

        val calendar = binding!!.calendar

        // Set up calendar listener
        calendar.setCalendarListener(object : DateRangeCalendarView.CalendarListener {

            override fun onDateSelected(date: PersianCalendar?) {
                showCalendar(date!!.time)
            }

            override fun onDateRangeSelected(startDate: PersianCalendar?, endDate: PersianCalendar?) {
                showCalendar(startDate!!.time)
                selectedEndDate = endDate!!.time
            }

            override fun onCancel() {
            }
        })

        // Set up spinner listener
        binding!!.editType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {

                // Position 0 is single-day mode, and clearing the end date stops an earlier range
                // from being applied on the next save.
                if(position == 0){
                    selectedEndDate = null
                    binding!!.calendar.setSelectionMode(1)
                }else {
                    binding!!.calendar.setSelectionMode(2)
                }
                binding!!.calendar.resetAllSelectedViews()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // `setData` may run before the view exists; in that case the data waits in `daysData` and
        // is loaded here.
        if (daysData != null)
            loadData()

        return binding!!.root
    }

    private fun showCalendar(selectedDate: Date) {
        // A fixed `Locale.US` keeps the key format independent of the device locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val selectedDateString = formatter.format(selectedDate)

        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogHandleInside)
        val dialogBinding = BottomsheetDateEditBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // Prefills the sheet from an existing entry; availability position 0 means available, any
        // other position means unavailable.
        if (daysMap[selectedDateString] != null) {
            val model = daysMap[selectedDateString]!!
            dialogBinding.datePrice.setText(model.price.toString())
            dialogBinding.availability.setSelection(if (model.status == "available") 0 else 1)
        }
        dialogBinding.dialogCommentSend.setOnClickListener {
            val datePrice: String = dialogBinding.datePrice.text.toString().trim()
            val dateAvailability: Int = dialogBinding.availability.selectedItemPosition
            val dateInstant: Int = dialogBinding.instant.selectedItemPosition
            // An empty price stops the save and keeps the sheet open with an error on the field.
            if (datePrice.isEmpty()) {
                dialogBinding.datePrice.error = "قیمت را وارد کنید"
                dialogBinding.datePrice.requestFocus()
                return@setOnClickListener
            }
            val availability = if (dateAvailability == 0) "available" else "unavailable"

            val item = DayPriceModel("", selectedDateString, availability, datePrice.toInt(), 1, 1,dateInstant == 1,true)
            daysMap[selectedDateString] = item
            // The day count comes from dividing the millisecond difference; for example, an end
            // three days after the start gives `days` = 3, and the loop writes offsets 0 through
            // 3, each a copy of `item` under its own date key.
            selectedEndDate?.let { endDate ->
                val days = (endDate.time - selectedDate.time) / (1000 * 60 * 60 * 24)

                // Apply the edited values to every day of the selected range
                for (i in 0..days) {
                    item.isChanged = true
                    val dayString = formatter.format(Date(selectedDate.time + i * 1000 * 60 * 60 * 24))

                    daysMap[dayString] = DayPriceModel.copyDayPriceModel(item, dayString)
                }

                val endDateString = formatter.format(endDate)
                daysMap[endDateString] = DayPriceModel.copyDayPriceModel(item, endDateString)
            }

            // Redraws from the whole map and clears the selection so the next tap starts fresh.
            binding!!.calendar.setDays(daysMap)
            binding?.calendar?.resetAllSelectedViews()

            dialog.dismiss()
        }

        dialogBinding.dialogCommentCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun setData(daysData: JSONObject?) {
        this.daysData = daysData
        if (binding == null)
            return

        loadData()
    }

    /**
     * Includes only days with `isChanged` set, each turned into a `JSONObject` through Gson; the
     * output follows `HashMap` order, not date order.
     */
    @Throws(JSONException::class)
    fun getData():JSONArray{
        val gson = Gson()
        val ret = JSONArray()

        daysMap.values.forEach { day ->
            if (day.isChanged){
                val json = JSONObject(gson.toJson(day))
                ret.put(json)
            }
        }
        return ret
    }

    /**
     * Parses the `days` field as a JSON string and merges its entries into `daysMap` by `dayNum`,
     * overwriting any earlier entry for that key, edited or not. It needs `binding`, so it must
     * run after the view is created.
     */
    fun loadData(){

        val gson = Gson()
        val list = gson.fromJson(daysData?.getString("days"), Array<DayPriceModel>::class.java).toList()

        list.forEach { day ->
            daysMap[day.dayNum] = day
        }

        // An empty list skips `setDays`, but the selection is still reset.
        if(list.isNotEmpty())
            binding!!.calendar.setDays(daysMap)


        binding!!.calendar.resetAllSelectedViews()
    }


}
