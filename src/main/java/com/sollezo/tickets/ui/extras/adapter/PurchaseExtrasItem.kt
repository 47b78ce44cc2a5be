package com.sollezo.tickets.ui.extras.adapter

/** One option of a purchase or seat extra's dropdown, as it reads and is stored. */
class PurchaseExtrasItem(val name: String)
