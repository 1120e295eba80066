/*
 * Opens the fragment's root in a new JavaFX Stage, setting it up in a fixed order: title, optional
 * icon, owner, modality and style, scene, then either the given size and position or centering on
 * screen. Subclasses can override setIcon and setPosition, and can use the empty beforeShow hook
 * to adjust the finished stage just before it appears.
 */
package net.zalroren.utils.javafx.ui.dialogs

import javafx.scene.Scene
import javafx.scene.image.Image
import javafx.stage.Modality
import javafx.stage.Stage
import javafx.stage.StageStyle

import tornadofx.Fragment

abstract class Window : Fragment() {


    open fun show(title: String? = null, iconUrl: String? = null, position: WindowSizeAndPosition? = null,
                  stageStyle: StageStyle = StageStyle.DECORATED, modality: Modality = Modality.NONE, owner: javafx.stage.Window? = primaryStage): Stage {

        val dialogStage = Stage()
        dialogStage.title = title

        if (iconUrl != null) {
            setIcon(dialogStage, iconUrl)
        }

        if (owner != null) {
            dialogStage.initOwner(owner)
        }
        // JavaFX allows owner, modality and style to be set only before a stage is first shown, so
        // these calls must come before show().
        dialogStage.initModality(modality)
        dialogStage.initStyle(stageStyle)

        val scene = Scene(root)
        dialogStage.scene = scene

        if (position != null) {
            setPosition(dialogStage, position)
        }
        else {
            dialogStage.centerOnScreen()
        }

        beforeShow(dialogStage)

        dialogStage.show()
        dialogStage.requestFocus()

        modalStage = dialogStage

        return dialogStage
    }

    protected open fun setIcon(dialogStage: Stage, iconUrl: String) {
        dialogStage.icons.add(Image(iconUrl))
    }

    /**
     * Each coordinate and size is applied only when the position reports it as set, so a NaN value
     * leaves the stage's own default in place.
     */
    protected open fun setPosition(stage: Stage, position: WindowSizeAndPosition) {
        if (position.isScreenXSet()) {
            stage.x = position.screenX
        }
        if (position.isScreenYSet()) {
            stage.y = position.screenY
        }
        if (position.isWidthSet()) {
            stage.width = position.width
        }
        if (position.isHeightSet()) {
            stage.height = position.height
        }
    }

    protected open fun beforeShow(dialogStage: Stage) {

    }

}
