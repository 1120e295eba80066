/*
 * Holds a window's requested screen coordinates and size, with NaN marking a value as unset. Width
 * and height also count as unset when they are zero or negative.
 */
package net.zalroren.utils.javafx.ui.dialogs

open class WindowSizeAndPosition(
        var screenX: Double,
        var screenY: Double,
        var width: Double,
        var height: Double) {

    open fun isScreenXSet(): Boolean = !screenX.isNaN()

    open fun isScreenYSet(): Boolean = !screenY.isNaN()

    open fun isWidthSet(): Boolean = !width.isNaN() && width > 0

    open fun isHeightSet(): Boolean = !height.isNaN() && height > 0

}
