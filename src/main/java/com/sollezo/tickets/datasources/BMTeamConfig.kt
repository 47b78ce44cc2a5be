/*
 * Team settings: about entries plus optional flexible and burning configs keyed by string, FAQs, a
 * free-form message and a countdown flag.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BMTeamConfig(
    val about: List<TeamAbout>,
    val flexible: Map<String, FlexibleConfig>? = null,
    val burning: Map<String, BurningConfig>? = null,
    val faqs: List<TeamFaqItem>? = null,
    val message: Any? = null,
    val countDown: Boolean? = null
) : Serializable
