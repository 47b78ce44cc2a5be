/*
 * Notification id and channel id shared by the radio service and builder.
 */
package com.prilero.charros.ui.radio

const val RADIO_NOTIFICATION_ID = 45_881
const val RADIO_CHANNEL = "com.prilero.charros.RADIO"
