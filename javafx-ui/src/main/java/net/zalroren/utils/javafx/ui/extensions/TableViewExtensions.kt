/*
 * Adds formatted columns to a TableView. Each builder makes the row property the cell value, adds
 * the column to the table, runs the caller's op and only then applies its fixed width, alignment
 * style and cell text format. Because these defaults come after op, a prefWidth set in op is
 * overwritten, while a style set there is kept by addStyleToCurrentStyle.
 */
package net.zalroren.utils.javafx.ui.extensions

import java.text.DateFormat
import java.text.NumberFormat

import javafx.beans.value.ObservableValue
import javafx.scene.control.TableColumn
import javafx.scene.control.TableView

import kotlin.reflect.KProperty1

import tornadofx.addColumnInternal
import tornadofx.cellFormat
import tornadofx.observable

inline fun <reified S, T> TableView<S>.dateColumn(title: String, prop: KProperty1<S, T>, dateFormat: DateFormat = TableViewExtensions.DateTimeFormat,
                                   op: TableColumn<S, T>.() -> Unit = {}): TableColumn<S, T> {
    val column = TableColumn<S, T>(title)
    column.setCellValueFactory { observable(it.value, prop) }

    addColumnInternal(column)
    column.op()

    column.apply {
        prefWidth = 80.0

        addStyleToCurrentStyle("-fx-alignment: CENTER;")

        // DateFormat.format accepts only a Date or a Number, so T has to be one of these.
        cellFormat {
            text = dateFormat.format(it)
        }
    }

    return column
}


inline fun <reified S> TableView<S>.currencyColumn(title: String, prop: KProperty1<S, Number>, currencyNumberFormat: NumberFormat = TableViewExtensions.CurrencyNumberFormat,
                                    op: TableColumn<S, Number>.() -> Unit = {}): TableColumn<S, Number> {
    val column = TableColumn<S, Number>(title)
    column.setCellValueFactory { observable(it.value, prop) }

    addColumnInternal(column)
    column.op()

    column.setupCurrencyColumn(currencyNumberFormat)

    return column
}

/**
 * Both currencyColumn overloads erase to the same JVM signature, because KProperty1's type
 * arguments are dropped, so this one needs its own JVM name.
 */
@JvmName("columnForObservableProperty")
inline fun <reified S> TableView<S>.currencyColumn(title: String, prop: KProperty1<S, ObservableValue<Number>>, currencyNumberFormat: NumberFormat = TableViewExtensions.CurrencyNumberFormat,
                                    op: TableColumn<S, Number>.() -> Unit = {}): TableColumn<S, Number> {
    val column = TableColumn<S, Number>(title)
    // The row's own ObservableValue becomes the cell value, so the cell follows later changes of
    // that property.
    column.setCellValueFactory { prop.call(it.value) }

    addColumnInternal(column)
    column.op()

    column.setupCurrencyColumn(currencyNumberFormat)

    return column
}

inline fun <S> TableColumn<S, Number>.setupCurrencyColumn(currencyNumberFormat: NumberFormat) {
    prefWidth = 110.0

    addStyleToCurrentStyle("-fx-alignment: CENTER-RIGHT;")

    cellFormat {
        text = currencyNumberFormat.format(it)
    }
}

object TableViewExtensions {

    val DateTimeFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

    val CurrencyNumberFormat: NumberFormat = NumberFormat.getCurrencyInstance()

}

/**
 * Appends style to the column's current style, keeping what was there.
 */
fun TableColumn<*, *>.addStyleToCurrentStyle(style: String) {
    // Trimming and dropping one trailing semicolon avoids a doubled separator: "-fx-text-fill:
    // red;" plus "-fx-alignment: CENTER;" gives "-fx-text-fill: red; -fx-alignment: CENTER;". A
    // null or blank style is simply replaced.
    val currentStyle = this.style?.trim()?.removeSuffix(";")

    this.style = if (currentStyle.isNullOrEmpty()) style else "$currentStyle; $style"
}
