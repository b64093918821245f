package app.hdb.jakojast

import android.content.Context
import android.util.TypedValue
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The hand-kept R.java's ids reach the resources that aapt2 linked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcePipelineTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun handKeptIdsResolveInTheLinkedTable() {
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
        assertEquals("Theme.JaKojast.NoActionBar", context.resources.getResourceEntryName(R.style.Theme_JaKojast_NoActionBar))
        val theme = context.resources.newTheme()
        theme.applyStyle(R.style.Theme_JaKojast_NoActionBar, true)
        val value = TypedValue()
        assertTrue(theme.resolveAttribute(androidx.appcompat.R.attr.windowActionBar, value, true))
        assertEquals(0, value.data)
    }
}
