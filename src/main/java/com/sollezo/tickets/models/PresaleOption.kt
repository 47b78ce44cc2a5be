package com.sollezo.tickets.models

/** A pre-sale form field of an event: the same name/value option as [BMEventPreSaleOption]. */
typealias PresaleOption = BMEventPreSaleOption
