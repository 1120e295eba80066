/*
 * Checks Window.show on a small window whose root prefers 120 by 90. Given a title, modality and
 * WindowSizeAndPosition, the stage must appear with those values and become the window's
 * modalStage. Each test closes its stage.
 */
package net.zalroren.utils.javafx.ui.dialogs

import javafx.scene.layout.StackPane
import javafx.stage.Modality
import javafx.stage.Screen

import net.zalroren.utils.javafx.ui.onFxThread

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WindowTest {

    class SmallWindow : Window() {
        override val root = StackPane().apply { setPrefSize(120.0, 90.0) }
    }

    @Test
    fun showAppliesTitleModalityAndPosition() = onFxThread {
        val window = SmallWindow()

        val stage = window.show("Small", position = WindowSizeAndPosition(40.0, 50.0, 300.0, 200.0),
                modality = Modality.WINDOW_MODAL, owner = null)

        assertTrue(stage.isShowing)
        assertEquals("Small", stage.title)
        assertEquals(Modality.WINDOW_MODAL, stage.modality)
        // The arguments of WindowSizeAndPosition map in order to x, y, width and height.
        assertEquals(listOf(40.0, 50.0, 300.0, 200.0), listOf(stage.x, stage.y, stage.width, stage.height))
        assertSame(stage, window.modalStage)
        stage.close()
    }

    @Test
    fun showKeepsSceneSizeAndPlaceForUnsetPosition() = onFxThread {
        // NaN coordinates and a zero size count as unset, so the stage keeps at least the root's
        // preferred size and lands on the primary screen.
        val stage = SmallWindow().show(position = WindowSizeAndPosition(Double.NaN, Double.NaN, 0.0, 0.0), owner = null)

        assertTrue(stage.width >= 120.0 && stage.height >= 90.0)
        assertTrue(Screen.getPrimary().bounds.contains(stage.x, stage.y))
        stage.close()
    }

}
