package com.sollezo.core.models

/**
 * A listener the session repository keeps while it is registered.
 */
interface SollezoSessionStateListener
