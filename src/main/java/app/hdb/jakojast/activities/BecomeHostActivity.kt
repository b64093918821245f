/*
 * Static screen that only inflates its layout and shows a toolbar titled for becoming a host; it
 * sends no requests and sets no listeners.
 */
package app.hdb.jakojast.activities

import android.os.Bundle
import app.hdb.jakojast.databinding.ActivityBecomeHostBinding
import ir.talrolor.ostaadapp.utils.Utilities

class BecomeHostActivity : FullAppCompatActivity() {
    lateinit var binding: ActivityBecomeHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBecomeHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = Utilities.setToolbar(this, "میزبان شوید")
        Utilities.setupCustomActivtyToolbar(toolbar)

    }

}
