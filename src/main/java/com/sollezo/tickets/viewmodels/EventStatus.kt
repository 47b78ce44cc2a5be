package com.sollezo.tickets.viewmodels

/**
 * What the event details screen offers: buying, a countdown, pre-sale, protected access, or
 * burning season tickets and flex credits (open, or required to buy).
 */
enum class EventStatus {
    OPEN,
    COMING_SOONG,
    PRESALE_ACTIVE,
    RESERVE,
    SOLD_OUT,
    PRESALE_INACTIVE,
    ACCESS_PROTECTED,
    BURN_OPEN,
    BURN_REQUIRED,
    FLEX_OPEN,
    FLEX_REQUIRED,
}
