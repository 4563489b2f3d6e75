package ru.draroza.erza

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: runs the app in Robolectric against the backend replacement, prints
 * the screen that shows and its texts, and writes target/start.png where native graphics work.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        launch()
        show()
        // The splash screen goes on by itself to the sign-in page once the backend has answered;
        // signing in as the first seeded user leads to the dashboard.
        signIn(userId = 1)
        show()
    }

    private fun show() {
        println("Screen: " + screen?.javaClass?.simpleName)
        texts().forEach { println("  " + it) }
        runCatching {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: target/start.png")
        }
    }
}
