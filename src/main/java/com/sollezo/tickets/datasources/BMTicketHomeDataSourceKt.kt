/*
 * Base URLs for production and dev home services; Retrofit resolves relative paths beneath them.
 */
@file:JvmName("BMTicketHomeDataSourceKt")

package com.sollezo.tickets.datasources

const val SOLLEZO_HOME_API = "https://api.ticketing.example/v3-ticket-home/"
const val SOLLEZO_HOME_DEV_API = "https://api.ticketing.example/dev-v3-ticket-home/"
