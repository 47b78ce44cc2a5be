package com.sollezo.core.utils

/**
 * Reads Queue-it tokens.
 */
object QueueItUtil {

    /**
     * The queue id of a Queue-it token, whose parts are separated by "~" and the queue id part
     * starts with "q_" (for example "e_event~q_1234~ts_1700000000~h_abc" gives "1234"). Null when
     * the token is null or holds no queue id.
     */
    fun getQueueId(token: String?): String? =
        token?.split("~")?.firstOrNull { it.startsWith("q_") }?.removePrefix("q_")?.ifEmpty { null }
}
