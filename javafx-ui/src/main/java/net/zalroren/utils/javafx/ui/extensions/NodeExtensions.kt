package net.zalroren.utils.javafx.ui.extensions

import javafx.scene.Node

/**
 * The node takes part in layout only while it is visible, also after later changes of its visibility.
 */
fun Node.ensureOnlyUsesSpaceIfVisible() {
    // While this binding holds, setting managed directly throws.
    managedProperty().bind(visibleProperty())
}
