package com.sollezo.core.viewmodels

/** Where the shared loading dialog is: waiting, done, or failed. */
enum class DialogState {
    LOADING,
    SUCCESS,
    ERROR
}

/**
 * What the shared loading dialog shows: its state, the message, whether it can be cancelled, and
 * whether a progress indicator runs.
 */
data class DialogHandler(
    val dialogState: DialogState,
    val message: String? = null,
    val cancelable: Boolean = false,
    val showProgress: Boolean = false
)
