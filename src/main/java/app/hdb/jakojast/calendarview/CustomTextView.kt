package app.hdb.jakojast.calendarview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The calendar's text: its Persian font comes from the app's calligraphy default, like every
 * other text of a screen.
 */
class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
