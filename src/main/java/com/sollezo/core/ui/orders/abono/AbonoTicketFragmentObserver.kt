/*
 * Adapts a nullable-value lambda into a LiveData Observer and exposes that lambda as its function
 * delegate, so equality and hashing follow the wrapped function.
 */
package com.sollezo.core.ui.orders.abono

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AbonoTicketFragmentObserver<T>(val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(t: T?) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that implements FunctionAdapter can match, not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
