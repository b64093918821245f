// Stand-in for MPAndroidChart (not served here): the base type of the formatters that an axis turns
// its values into label text with.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** The label shown for value. */
    public abstract String getFormattedValue(float value);
}
