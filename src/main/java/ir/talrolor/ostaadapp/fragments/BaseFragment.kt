package ir.talrolor.ostaadapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment that keeps its root view when its view is recreated (for example on a tab switch),
 * so what was built into it stays. hasInitializedRootView is the subclass's note that it did so.
 */
open class BaseFragment : Fragment() {
    var hasInitializedRootView = false
    private var rootView: View? = null

    fun getPersistentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, layout: Int): View {
        val view = rootView ?: inflater.inflate(layout, container, false)
        (view.parent as? ViewGroup)?.removeView(view)
        rootView = view
        return view
    }
}
