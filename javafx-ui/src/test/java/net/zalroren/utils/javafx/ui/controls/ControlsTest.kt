/*
 * Checks the removeButton, searchtextfield and updateButton builders, each test running on the
 * JavaFX application thread through onFxThread. The tests expect the controls to be added to the
 * calling parent and the text, colour and size arguments to be applied. Search text is bound one
 * way or two ways depending on the property, and the update button stays disabled with its
 * indicator shown until resetIsUpdating.
 */
package net.zalroren.utils.javafx.ui.controls

import javafx.beans.property.ReadOnlyStringWrapper
import javafx.beans.property.SimpleStringProperty
import javafx.scene.control.ProgressIndicator
import javafx.scene.layout.VBox
import javafx.scene.paint.Color

import net.zalroren.utils.javafx.ui.onFxThread

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ControlsTest {

    @Test
    fun removeButtonShowsItsTextInColourAndSize() = onFxThread {
        val parent = VBox()
        var opTarget: RemoveButton? = null

        val button = parent.removeButton("x", "#00ff00", 21.0) { opTarget = this }

        assertEquals(listOf(button), parent.children)
        assertEquals("x", button.text)
        assertEquals(Color.web("#00ff00"), button.textFill)
        assertEquals(21.0, button.font.size)
        assertSame(button, opTarget)
    }

    @Test
    fun searchtextfieldTakesAValueAndNullLeavesItEmpty() = onFxThread {
        val parent = VBox()

        val withValue = parent.searchtextfield("abc")
        val withNull = parent.searchtextfield(null)

        assertEquals("abc", withValue.text)
        assertEquals("", withNull.text)
        assertEquals(listOf(withValue, withNull), parent.children)
    }

    @Test
    fun searchtextfieldBindsWritablePropertiesTwoWayAndReadOnlyValuesOneWay() = onFxThread {
        val parent = VBox()
        val writable = SimpleStringProperty("a")
        val twoWay = parent.searchtextfield(writable)

        assertEquals("a", twoWay.text)
        // replaceText stands in for typing, and with a writable property the text and the property
        // must follow each other both ways.
        twoWay.replaceText(0, twoWay.length, "typed")
        assertEquals("typed", writable.value)
        writable.value = "set"
        assertEquals("set", twoWay.text)

        val readOnly = ReadOnlyStringWrapper("r")
        var textSeenByOp: String? = null
        // A read-only value can only be bound one way, and op already sees the bound text "r", so
        // the binding is made before op runs.
        val oneWay = parent.searchtextfield(readOnly.readOnlyProperty) { textSeenByOp = text }

        assertTrue(oneWay.textProperty().isBound)
        assertEquals("r", textSeenByOp)
        readOnly.value = "changed"
        assertEquals("changed", oneWay.text)
        assertEquals(listOf(twoWay, oneWay), parent.children)
    }

    @Test
    fun updateButtonShowsTheIndicatorAndIsDisabledWhileUpdating() = onFxThread {
        var runs = 0
        val updateButton = VBox().updateButton("Go", action = { runs++ })
        val indicator = updateButton.children.filterIsInstance<ProgressIndicator>().single()
        // The hidden indicator is not managed, so it takes no layout space before the first
        // update.
        assertFalse(indicator.isManaged)

        updateButton.button.fire()
        // The second fire comes while the first update is still running, so the action must not
        // run again and runs stays at 1.
        updateButton.button.fire()

        assertEquals(1, runs)
        assertTrue(updateButton.button.isDisabled)
        assertTrue(indicator.isVisible && indicator.isManaged)

        updateButton.resetIsUpdating()

        assertFalse(updateButton.button.isDisabled)
        assertFalse(indicator.isVisible || indicator.isManaged)

        // setIsUpdating enters the busy state without calling the action, so runs is still 1
        // afterwards.
        updateButton.setIsUpdating()

        assertTrue(updateButton.button.isDisabled)
        assertEquals(1, runs)
    }

}
