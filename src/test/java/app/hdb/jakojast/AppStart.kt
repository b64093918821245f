package app.hdb.jakojast

import android.graphics.Bitmap
import android.graphics.Canvas
import app.hdb.jakojast.activities.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: the manifest's launcher activity, run as Android runs it against the backend stand-in (which
 * TestBase starts), followed to the first screen, whose visible texts are printed and whose picture goes to
 * target/home.png. A tall window shows every home row at once.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2600dp-hdpi")
class AppStart : TestBase() {

    @Test
    fun launcherShowsHomeWithTheSeededRows() {
        println("Backend stand-in: ${backend.baseUrl()}")
        val home = next(open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        assertTrue(home is MainActivity)
        // The pictures come from the stand-in on Glide's threads.
        repeat(6) { idle(); Thread.sleep(500) }
        val root = home.window.decorView
        val shown = texts(root)
        println("First screen: ${home.javaClass.name}\n" + shown.joinToString("\n") { "  $it" })
        for (r in backend.state.residences) if (r.status == "publish") assertTrue(r.title, r.title in shown)
        val picture = File("target/home.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${picture.absolutePath}")
    }
}
