/*
 * Extension builder that creates a RemoveButton, adds it to the receiving parent through
 * TornadoFX's opcr, and runs the caller's configuration block; the button's colour and font size
 * are fixed when it is constructed.
 */
package net.zalroren.utils.javafx.ui.controls

import javafx.event.EventTarget
import javafx.scene.control.Button
import javafx.scene.paint.Color
import javafx.scene.text.Font
import tornadofx.opcr

fun EventTarget.removeButton(removeText: String = "-", textColorHex: String = "#e90b1f", fontSize: Double = 17.0, op: RemoveButton.() -> Unit = {}): RemoveButton {
    val removeButton = RemoveButton(removeText, textColorHex, fontSize)
    return opcr(this, removeButton, op)
}

open class RemoveButton(removeText: String, textColorHex: String, fontSize: Double) : Button(removeText) {

    init {
        // Color.web parses the CSS-style colour string, such as the default "#e90b1f"; a string it
        // cannot parse throws IllegalArgumentException here, when the button is constructed.
        textFill = Color.web(textColorHex)
        font = Font(fontSize)
    }

}
