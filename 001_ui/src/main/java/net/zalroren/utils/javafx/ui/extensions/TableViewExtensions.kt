package net.zalroren.utils.javafx.ui.extensions

import java.text.DateFormat
import java.text.NumberFormat

import javafx.scene.control.TableColumn

object TableViewExtensions {

    val DateTimeFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

    val CurrencyNumberFormat: NumberFormat = NumberFormat.getCurrencyInstance()

}

/**
 * Appends style to the column's current style, keeping what was there.
 */
fun TableColumn<*, *>.addStyleToCurrentStyle(style: String) {
    val currentStyle = this.style?.trim()?.removeSuffix(";")

    this.style = if (currentStyle.isNullOrEmpty()) style else "$currentStyle; $style"
}
