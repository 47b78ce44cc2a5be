/*
 * Wraps a plain Kotlin function as a LiveData Observer and forwards each emitted value to it.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TicketFragmentObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash come from the wrapped function, so two wrappers of the same function count
     * as one observer when LiveData searches for it. Anything that is not both an Observer and a
     * FunctionAdapter compares unequal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
