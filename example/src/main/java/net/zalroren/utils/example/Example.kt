/*
 * Starts a TornadoFX application whose view shows the library's controls together: search fields,
 * a remove button, an update button, a payments table and a button opening a modal window. The
 * first search field and the remove button share the search property, so clearing the property
 * empties that field, while the second field only gets a fixed starting value.
 */
package net.zalroren.utils.example

import java.util.Date

import javafx.beans.property.SimpleDoubleProperty
import javafx.beans.property.SimpleStringProperty
import javafx.beans.value.ObservableValue
import javafx.stage.Modality

import net.zalroren.utils.javafx.ui.controls.UpdateButton
import net.zalroren.utils.javafx.ui.controls.removeButton
import net.zalroren.utils.javafx.ui.controls.searchtextfield
import net.zalroren.utils.javafx.ui.controls.updateButton
import net.zalroren.utils.javafx.ui.dialogs.Window
import net.zalroren.utils.javafx.ui.dialogs.WindowSizeAndPosition
import net.zalroren.utils.javafx.ui.extensions.currencyColumn
import net.zalroren.utils.javafx.ui.extensions.dateColumn

import tornadofx.*

/**
 * A short program that uses every control of the library.
 */
fun main(args: Array<String>) {
    launch<ExampleApp>(args)
}

class ExampleApp : App(ExampleView::class)

class Payment(val date: Date, val amount: Number, val fee: ObservableValue<Number>)

class ExampleView : View("Example") {

    private val search = SimpleStringProperty("search me")

    private lateinit var updater: UpdateButton

    override val root = vbox(8.0) {
        paddingAll = 10.0

        hbox(8.0) {
            searchtextfield(search)
            removeButton { action { search.value = "" } }
            searchtextfield("a plain value")
        }

        // The action reads updater only on a click, which comes after this assignment has set the
        // lateinit field, and resetIsUpdating then runs in the ui block on the JavaFX thread.
        updater = updateButton(action = {
            // The work runs off the JavaFX thread; the indicator shows until it is done.
            runAsync { Thread.sleep(2000) } ui { updater.resetIsUpdating() }
        })

        tableview(observableListOf(
                Payment(Date(), 12.5, SimpleDoubleProperty(0.5)),
                Payment(Date(0), 1234, SimpleDoubleProperty(2.0)))) {
            dateColumn("Date", Payment::date)
            currencyColumn("Amount", Payment::amount)
            // fee is an ObservableValue, so this picks the columnForObservableProperty overload,
            // which uses the row's own property as the cell value.
            currencyColumn("Fee", Payment::fee)
        }

        button("Open window") {
            action {
                find<ExampleWindow>().show("Example window", position = WindowSizeAndPosition(100.0, 80.0, 360.0, 160.0),
                        modality = Modality.APPLICATION_MODAL)
            }
        }
    }

}

class ExampleWindow : Window() {

    override val root = stackpane {
        label("A dialog at x 100, y 80, 360 x 160")
    }

}
