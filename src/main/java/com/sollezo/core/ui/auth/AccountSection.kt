package com.sollezo.core.ui.auth

/** A row of the account screen: its label and what a tap opens. */
data class AccountSection(val name: String, val onClick: () -> Unit)
