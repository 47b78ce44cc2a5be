/*
 * Callback that switches the host to the results screen for a selection.
 */
package com.prilero.charros.ui.main

interface OnGoToResults {
    fun goToResults(selected: String)
}
