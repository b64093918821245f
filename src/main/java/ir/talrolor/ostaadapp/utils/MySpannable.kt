/*
 * Styles clickable text with a fixed blue color, a bold font loaded from the app's assets and an
 * optional underline. Its onClick does nothing, so subclasses supply any click behavior.
 */
package ir.talrolor.ostaadapp.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class MySpannable(val context: Context, private var isUnderline: Boolean) :
    ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
        ds.typeface = Typeface.createFromAsset(context.assets, "fonts/iran_bold.ttf")
        ds.color = Color.parseColor("#1b76d3")
    }

    override fun onClick(widget: View) {}
}
