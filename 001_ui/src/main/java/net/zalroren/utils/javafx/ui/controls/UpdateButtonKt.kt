@file:JvmName("UpdateButtonKt")

package net.zalroren.utils.javafx.ui.controls

import javafx.event.EventTarget
import tornadofx.opcr

/**
 * Builds the control, adds it to this parent and applies op to it.
 */
fun EventTarget.updateButton(updateText: String = "Update", action: (() -> Unit)? = null, op: UpdateButton.() -> Unit = {}): UpdateButton {
    val updateButton = UpdateButton(updateText, action)
    return opcr(this, updateButton, op)
}
