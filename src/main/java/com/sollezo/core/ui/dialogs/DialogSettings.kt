/*
 * Holds the serializable configuration of a dialog: its type, optional text, cancelability, input
 * handling and buttons.
 */
package com.sollezo.core.ui.dialogs

import java.io.Serializable

data class DialogSettings(
    val type: DialogType,
    val message: String? = null,
    val title: String? = null,
    val cancelable: Boolean = false,
    val inputManager: InputManager? = null,
    val positiveButton: DialogButton? = null,
    val negativeButton: DialogButton? = null
) : Serializable
