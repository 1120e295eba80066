/*
 * Pairs a button with a progress indicator that shows while an update runs. Clicking sets the
 * shared isUpdating flag, which disables the button and reveals the indicator. Nothing here clears
 * the flag, so callers must call resetIsUpdating when their work ends.
 */
package net.zalroren.utils.javafx.ui.controls

import javafx.beans.property.SimpleBooleanProperty
import javafx.event.EventTarget
import javafx.scene.control.Button
import javafx.scene.layout.HBox
import net.zalroren.utils.javafx.ui.extensions.ensureOnlyUsesSpaceIfVisible
import tornadofx.*

fun EventTarget.updateButton(updateText: String = "Update", action: (() -> Unit)? = null, op: UpdateButton.() -> Unit = {}): UpdateButton {
    val updateButton = UpdateButton(updateText, action)
    // opcr adds the control to this target and then applies op to it.
    return opcr(this, updateButton, op)
}

open class UpdateButton(updateText: String = "Update", action: (() -> Unit)? = null) : HBox() {

    protected val isUpdating = SimpleBooleanProperty(false)

    val button: Button


    init {
        progressindicator {
            useMaxHeight = true
            visibleWhen(isUpdating)

            ensureOnlyUsesSpaceIfVisible()

            hboxConstraints {
                marginRight = 2.0
            }
        }

        button = button(updateText) {
            useMaxHeight = true
            prefWidth = 125.0

            disableWhen(isUpdating)

            action {
                // Set before the action runs, so an action that finishes synchronously can still
                // clear it with resetIsUpdating.
                isUpdating.value = true

                action?.invoke()
            }
        }
    }


    /**
     * Enters the busy state without a click.
     */
    open fun setIsUpdating() {
        isUpdating.value = true
    }

    open fun resetIsUpdating() {
        isUpdating.value = false
    }

}
