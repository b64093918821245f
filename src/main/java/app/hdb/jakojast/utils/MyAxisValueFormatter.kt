package app.hdb.jakojast.utils

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * An amount with thousands separators, such as 1,500,000.
 */
class MyAxisValueFormatter : ValueFormatter() {
    private val format = DecimalFormat("###,###,##0")

    override fun getFormattedValue(value: Float): String = format.format(value)
}
