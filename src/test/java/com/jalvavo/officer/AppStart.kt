/*
 * Opens the login screen after BackendTest has started the backend, draws its window into a bitmap
 * saved as a PNG and prints what it shows. texts walks the view tree depth-first, taking each
 * shown TextView's text or, when blank, its hint in brackets.
 */
package com.jalvavo.officer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stand-in backend, then the app and its launcher screen, whose
 * picture goes to target/screen.png and whose texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : BackendTest() {

    @Test
    fun start() {
        // setup runs the activity through create, start and resume, so the decor view is laid out
        // before it is drawn.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png; it shows:")
        texts(screen).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree
        // yields nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
