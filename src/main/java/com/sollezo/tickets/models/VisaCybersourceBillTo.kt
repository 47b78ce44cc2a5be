package com.sollezo.tickets.models

/**
 * The billing contact the card processor returns with the consumer authentication data; the app
 * reads none of its fields.
 */
class VisaCybersourceBillTo
