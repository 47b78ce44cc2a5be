package com.sollezo.core.ui.dialogs

import com.sollezo.core.models.Country
import java.io.Serializable

/** What BMGenericDialogFragment shows: a message, a text field, or a progress indicator. */
enum class DialogType {
    ALERT,
    INPUT,
    PROGRESS
}

/** A dialog button: its label (the default label when null) and what a tap does. */
data class DialogButton(
    val text: String? = null,
    val onClick: (() -> Unit)? = null
) : Serializable

/** The text field of an INPUT dialog and what to do with the text submitted. */
data class InputManager(
    val text: String? = null,
    val hint: String? = null,
    val inputType: Int? = null,
    val maxCharacters: Int? = null,
    val onSubmit: ((String) -> Unit)? = null
) : Serializable

/** A list of countries to pick one from: the current one, how each reads, and what a pick does. */
data class OptionsManager(
    val countries: List<Country>,
    val country: Country?,
    val labelBuilder: (Country) -> String,
    val onSelect: (Country) -> Unit
)
