package net.zalroren.utils.javafx.ui.controls

import javafx.event.EventTarget
import tornadofx.opcr

/**
 * Adds the button to this target, then applies op to it.
 */
fun EventTarget.removeButton(removeText: String = "-", textColorHex: String = "#e90b1f", fontSize: Double = 17.0, op: RemoveButton.() -> Unit = {}): RemoveButton {
    val removeButton = RemoveButton(removeText, textColorHex, fontSize)
    return opcr(this, removeButton, op)
}
