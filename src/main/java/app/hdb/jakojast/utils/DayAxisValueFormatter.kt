package app.hdb.jakojast.utils

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels bar x = i of the chart with the i-th label of setAxis; other values get no label.
 */
class DayAxisValueFormatter(@Suppress("UNUSED_PARAMETER") chart: BarChart) : ValueFormatter() {
    private var labels: List<String> = emptyList()

    fun setAxis(labels: List<String>) {
        this.labels = labels
    }

    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        return if (index.toFloat() == value && index in labels.indices) labels[index] else ""
    }
}
