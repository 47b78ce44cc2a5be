/*
 * Payment status result holding a charge, an operation status, an error code and an error message.
 */
package com.sollezo.tickets.models

import java.io.Serializable

data class BMOpenpayStatus(val charge: BMCharge? = null, val operation: BMOperationStatus? = null, val errorCode: Int? = 0, val error: String?) : Serializable
