package app.hdb.jakojast.utils

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.hdb.jakojast.R

/**
 * A progress dialog whose spinner shows only after a short delay, so a quick reply shows nothing.
 * A second show() while it is up does nothing; cancel() is safe when it was never shown, and the
 * same dialog may be shown again later.
 */
class DelayedProgressDialog : DialogFragment() {
    private var shown = false

    override fun show(manager: FragmentManager, tag: String?) {
        if (shown) return
        shown = true
        super.show(manager, tag)
    }

    fun cancel() {
        if (!shown) return
        shown = false
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_delayed_progress, container, false)

    override fun onStart() {
        super.onStart()
        // The window stays see-through for the delay; the dialog itself is up (isVisible) at once.
        dialog?.window?.decorView?.let { decor ->
            decor.alpha = 0f
            decor.postDelayed({ decor.alpha = 1f }, DELAY_MS)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        shown = false
        super.onDismiss(dialog)
    }

    companion object {
        const val DELAY_MS = 400L
    }
}
