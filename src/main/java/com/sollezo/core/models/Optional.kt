/*
 * Wraps one value of any type, possibly null, in a Serializable holder.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Optional<M>(val value: M) : Serializable
