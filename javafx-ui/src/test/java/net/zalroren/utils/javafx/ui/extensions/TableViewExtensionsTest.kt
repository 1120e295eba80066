/*
 * Builds real table cells for the date and currency column builders and checks their texts, widths
 * and alignment. A lazily built table is put in a scene and laid out so its cells exist. The
 * filled cells of one column are then read in row order.
 */
package net.zalroren.utils.javafx.ui.extensions

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

import javafx.beans.property.SimpleDoubleProperty
import javafx.beans.value.ObservableValue
import javafx.geometry.Pos
import javafx.scene.Scene
import javafx.scene.control.TableCell
import javafx.scene.control.TableColumn
import javafx.scene.control.TableView

import net.zalroren.utils.javafx.ui.onFxThread

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TableViewExtensionsTest {

    class Payment(val date: Date, val amount: Number) {
        val observableAmount: ObservableValue<Number> = SimpleDoubleProperty(amount.toDouble() * 2)
    }

    // Created on first use, on the JavaFX thread.
    private val table by lazy {
        // JUnit creates a new test instance for each method by default, so each test starts from a
        // table with only these two rows and no columns. Date(86_400_000L * 400) lies 400 days
        // after the epoch.
        TableView<Payment>().apply { items.addAll(Payment(Date(0), 12.5), Payment(Date(86_400_000L * 400), 1234)) }
    }

    /** Shows the table in a scene and returns the filled cells of column, top to bottom. */
    private fun cellsOf(column: TableColumn<Payment, *>): List<TableCell<*, *>> {
        // The scene is made once, and applyCss and layout then make the table create the cells
        // that lookupAll finds.
        if (table.scene == null) Scene(table, 600.0, 200.0)
        table.applyCss()
        table.layout()
        return table.lookupAll(".table-cell").filterIsInstance<TableCell<*, *>>()
                .filter { it.tableColumn == column && !it.isEmpty }.sortedBy { it.index }
    }

    @Test
    fun dateColumnFormatsEachDateCentred() = onFxThread {
        val format = SimpleDateFormat("yyyy-MM-dd")

        // op sets prefWidth to 300, but the builder applies its own 80 afterwards, while the red
        // text style survives because the alignment is appended to it.
        val column = table.dateColumn("Date", Payment::date, format) {
            prefWidth = 300.0
            style = "-fx-text-fill: red"
        }
        val cells = cellsOf(column)

        assertEquals(listOf(column), table.columns)
        assertEquals(table.items.map { format.format(it.date) }, cells.map { it.text })
        assertEquals(80.0, column.prefWidth)
        assertTrue(column.style.contains("-fx-text-fill: red"))
        assertTrue(cells.all { it.alignment == Pos.CENTER })
    }

    @Test
    fun currencyColumnsFormatPlainAndObservableAmountsRightAligned() = onFxThread {
        val format = DecimalFormat("0.00 EUR")

        val plain = table.currencyColumn("Amount", Payment::amount, format)
        val observable = table.currencyColumn("Doubled", Payment::observableAmount, format)

        // observableAmount holds twice amount, so 12.5 and 1234 become 25.00 and 2468.00 in that
        // column.
        val expectedTexts = mapOf(plain to listOf("12.50 EUR", "1234.00 EUR"), observable to listOf("25.00 EUR", "2468.00 EUR"))
        for ((column, texts) in expectedTexts) {
            val cells = cellsOf(column)
            assertEquals(texts, cells.map { it.text })
            assertEquals(110.0, column.prefWidth)
            assertTrue(cells.all { it.alignment == Pos.CENTER_RIGHT })
        }
    }

}
