/*
 * Application subclass that, at startup, stores itself as a shared static context and routes view
 * inflation through ViewPump so Calligraphy applies a default font. It also replaces the VM
 * StrictMode policy. The companion holds that context and a lazily created AppPreference, which
 * other code reads as MyApplication.appPreference.
 */
package app.hdb.jakojast

import android.app.Application
import android.content.Context
import android.os.StrictMode
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import ir.talrolor.ostaadapp.utils.AppPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class MyApplication : Application() {
    private val applicationScope = CoroutineScope(SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        // Set first so appPreference has a context to pass on its first call.
        context = this
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/iran.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
        // This policy is built with no detect calls, so it enables no VM checks.
        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)
    }

    companion object {

        var context: Context? = null

        private var cachedPreference: AppPreference? = null
        val appPreference: AppPreference
            get() {
                // The instance is created on the first read and reused after that, so only the
                // context in place at that moment reaches AppPreference.
                if (cachedPreference == null) cachedPreference = AppPreference.getInstance(context)
                return cachedPreference!!
            }

    }
}
