package net.zalroren.utils.javafx.ui

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import javafx.application.Platform

/**
 * Starts the JavaFX toolkit once, then runs body on its application thread and hands on what it
 * throws.
 */
fun <T> onFxThread(body: () -> T): T {
    // Touching the object runs its init once per JVM, so the toolkit is started before runLater,
    // which would throw otherwise.
    FxToolkit
    val result = CompletableFuture<T>()
    Platform.runLater {
        try {
            result.complete(body())
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
    }
    try {
        return result.get(30, TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
        // Rethrows the body's own exception, so assertion failures keep their type.
        throw e.cause!!
    }
}

private object FxToolkit {
    init {
        // Keeps the toolkit running after a test closes its last window.
        Platform.setImplicitExit(false)
        Platform.startup {}
    }
}
