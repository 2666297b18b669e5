/*
 * Saves and restores per-thread state for each ThreadContextElement in a coroutine context.
 * updateThreadContext counts those elements with ContextCounter, then returns EMPTY_MARKER, calls
 * the single element directly, or folds ContextRestorer.UPDATER to gather each element's previous
 * value into a ThreadState. restoreThreadContext must get back exactly what update returned: the
 * marker does nothing, a ThreadState is replayed through RESTORER, and anything else goes to the
 * lone element found by ContextElementFinder.
 */
package app.coroutine.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadContext {
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState skips the count and is used as is. The fold gives 0 for no elements,
        // the element itself for exactly one, and the count for two or more.
        val counterOrElement = oldState ?: context.fold(0, ContextCounter)!!
        return when {
            counterOrElement == 0 -> EMPTY_MARKER
            counterOrElement is Int -> context.fold(ThreadState(context, counterOrElement), ContextRestorer.UPDATER)
            else -> (counterOrElement as ThreadContextElement<*>).updateThreadContext(context)
        }
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === EMPTY_MARKER -> return
            oldState is ThreadState -> {
                // Resets the cursor that UPDATER advanced, so the i-th element in fold order gets
                // values[i]: for elements A then B, A receives values[0] and B values[1].
                oldState.index = 0
                context.fold(oldState, ContextRestorer.RESTORER)
            }
            else -> {
                val element = context.fold<ThreadContextElement<*>?>(null, ContextElementFinder)!!
                @Suppress("UNCHECKED_CAST")
                (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
            }
        }
    }

    @JvmField
    val EMPTY_MARKER = EmptyMarker("ZERO")
}

object ContextCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(counterOrElement: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) {
            // The first element arrives with 0 and is returned itself; the next finds a non-Int,
            // treats it as 1 and yields 2, then 3.
            val count = counterOrElement as? Int ?: 1
            when (count) {
                0 -> element
                else -> count + 1
            }
        } else counterOrElement
}

object ContextElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        found ?: element as? ThreadContextElement<*>
}

class ContextRestorer private constructor(private val kind: Int) :
    Function2<ThreadState, CoroutineContext.Element, ThreadState> {

    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        when (kind) {
            0 -> {
                if (element is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.index++])
                }
                return state
            }
            else -> {
                if (element is ThreadContextElement<*>) {
                    val oldValue = element.updateThreadContext(state.context)
                    state.values[state.index++] = oldValue
                }
                return state
            }
        }
    }

    companion object {
        val RESTORER = ContextRestorer(0)
        val UPDATER = ContextRestorer(1)
    }
}
