/*
 * Builders that create a SearchTextField, attach it to the receiving parent with TornadoFX's opcr,
 * and optionally tie its text to an observable string. The property overload first builds and
 * attaches an empty field through the plain overload. It then binds the field's text one way when
 * the source is read-only, or both ways when the source is a writable Property. Only after that
 * does it run the caller's block, so the block sees a field that is already bound. SearchTextField
 * itself adds nothing to TextField.
 */
package net.zalroren.utils.javafx.ui.controls

import java.math.BigDecimal
import java.math.BigInteger
import java.text.Format
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Date
import java.util.concurrent.Callable

import javafx.beans.binding.Bindings
import javafx.beans.property.Property
import javafx.beans.value.ObservableValue
import javafx.event.EventTarget
import javafx.scene.control.TextField
import javafx.util.StringConverter
import javafx.util.converter.BigDecimalStringConverter
import javafx.util.converter.BigIntegerStringConverter
import javafx.util.converter.BooleanStringConverter
import javafx.util.converter.DateStringConverter
import javafx.util.converter.DoubleStringConverter
import javafx.util.converter.FloatStringConverter
import javafx.util.converter.IntegerStringConverter
import javafx.util.converter.LocalDateStringConverter
import javafx.util.converter.LocalDateTimeStringConverter
import javafx.util.converter.LocalTimeStringConverter
import javafx.util.converter.LongStringConverter
import javafx.util.converter.NumberStringConverter

import tornadofx.ViewModel
import tornadofx.opcr

fun EventTarget.searchtextfield(value: String? = null, op: SearchTextField.() -> Unit = {}): SearchTextField {
    val textField = SearchTextField()
    // A null value leaves the field with its empty default text.
    if(value != null) textField.text = value

    return opcr(this, textField, op)
}

fun EventTarget.searchtextfield(property: ObservableValue<String>, op: SearchTextField.() -> Unit = {}): SearchTextField {
    // The plain overload already adds the field to this parent and runs its own default empty
    // block, so the caller's op is applied later, at the end of this function.
    val textField = searchtextfield()

    // Clears any existing one-way binding so that the binding set up below is the only source of
    // the text.
    if (textField.textProperty().isBound) textField.textProperty().unbind()

    val textProperty = textField.textProperty()

    // Any Property is treated as writable and gets a two-way binding. A plain ObservableValue,
    // such as a computed binding, can only be followed one way.
    val readonly = property !is Property<*>

    // Registers the text property with TornadoFX's ViewModel against the source property, before
    // either kind of binding is made.
    ViewModel.register(textProperty, property)

    val propertyType = String::class
    if (propertyType == String::class) {
        // With a one-way binding the field mirrors the source and edits are not written back. With
        // a two-way binding, typing updates the source and changes to the source update the field.
        if (readonly) textProperty.bind(property)
        else textProperty.bindBidirectional(property as Property<String>)
    } else {
        val primitiveType : Any = propertyType.javaPrimitiveType ?: propertyType

        val converter =
                when (primitiveType) {
                    Int::class.javaPrimitiveType -> IntegerStringConverter()
                    Long::class.javaPrimitiveType -> LongStringConverter()
                    Double::class.javaPrimitiveType -> DoubleStringConverter()
                    Float::class.javaPrimitiveType -> FloatStringConverter()
                    Date::class -> DateStringConverter()
                    BigDecimal::class -> BigDecimalStringConverter()
                    BigInteger::class -> BigIntegerStringConverter()
                    Number::class -> NumberStringConverter()
                    LocalDate::class -> LocalDateStringConverter()
                    LocalTime::class -> LocalTimeStringConverter()
                    LocalDateTime::class -> LocalDateTimeStringConverter()
                    Boolean::class.javaPrimitiveType -> BooleanStringConverter()
                    else -> null
                }

        if (readonly) {
            val format : Format? = null
            val stringConverter : StringConverter<*>? = null
            textProperty.bind(Bindings.createStringBinding(
                    Callable {
                        when {
                            stringConverter != null -> (stringConverter as StringConverter<Any>).toString(property.value)
                            format != null -> format.format(property.value as Any)
                            else -> property.value?.toString()
                        }
                    }, property))
        } else {
            if (converter == null) {
                throw IllegalArgumentException("Cannot convert from $propertyType to String without an explicit converter or format")
            }
            @Suppress("UNCHECKED_CAST")
            textProperty.bindBidirectional(property as Property<String>, converter as StringConverter<String>)
        }
    }

    // Runs the caller's op only after binding, so whatever it configures applies to the field that
    // is already bound.
    textField.op()

    return textField
}

open class SearchTextField : TextField()
