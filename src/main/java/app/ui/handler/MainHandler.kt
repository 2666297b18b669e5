/*
 * Builds a coroutine dispatcher on the main looper from an asynchronous Handler, or leaves it null
 * if building it throws.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting

val dispatcher = try {
    HandlerContext(
        createHandler(Looper.getMainLooper(), true),
        name = null,
        invokeImmediately = false
    )
} catch (ignore: Throwable) {
    null
} as MissingDispatcher?

@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler = when {
    async -> when {
        // createAsync is static, hence invoke(null, ...). Below API 28 the (Looper, Callback,
        // Boolean) constructor is looked up reflectively, and a plain Handler is used only when
        // that constructor is missing.
        Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(null, looper)
        else -> try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
    else -> Handler(looper)
} as Handler
