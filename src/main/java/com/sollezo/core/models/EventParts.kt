package com.sollezo.core.models

import java.io.Serializable

// The nested parts of Event; nothing reads their fields.

class Venue : Serializable

class Ticket : Serializable

class EventExtra : Serializable
