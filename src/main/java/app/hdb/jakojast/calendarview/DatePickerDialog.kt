/*
 * Builds the dialog once in init, placing a calendar made in code in the layout's content
 * container. Callers set the selection mode and the listener, then call showDialog. The listener
 * is read only when Accept is tapped, so it can be set any time before that.
 */
package app.hdb.jakojast.calendarview

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import app.hdb.jakojast.databinding.DialogDatePickerBinding

/**
 * A DateRangeCalendarView in a dialog. Accept hands the picked range to the listener and closes;
 * with no whole range picked it does nothing.
 */
class DatePickerDialog(context: Context?) : Dialog(context!!) {

    /**
     * Built without attributes, so colours and sizes come from the resource defaults and the mode
     * starts as Range.
     */
    private val calendar = DateRangeCalendarView(context!!)
    private var onRangeDateSelected: ((PersianCalendar, PersianCalendar) -> Unit)? = null

    init {
        val binding = DialogDatePickerBinding.inflate(layoutInflater)
        binding.content.addView(calendar)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnAccept.setOnClickListener {
            val (start, end) = calendar.range ?: return@setOnClickListener
            onRangeDateSelected?.invoke(start, end)
            dismiss()
        }
    }

    /**
     * Only Range mode sets an end day, and Accept needs one.
     */
    fun setSelectionMode(mode: DateRangeCalendarView.SelectionMode) = calendar.setSelectionMode(mode)

    fun setOnRangeDateSelectedListener(listener: (PersianCalendar, PersianCalendar) -> Unit) {
        onRangeDateSelected = listener
    }

    fun showDialog() = show()
}
