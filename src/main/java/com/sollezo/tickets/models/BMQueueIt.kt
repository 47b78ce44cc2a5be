/*
 * Maps each queue item to the virtual-queue data needed to open a queue, or to null when no queue
 * applies. Event variants read their event and team variants read their team. Each variant returns
 * a QueueItInfo built from the queue's roomID, layout_name and lang, but only when virtual_queue
 * is true and queue is present.
 */
package com.sollezo.tickets.models

import com.sollezo.core.models.QueueItInfo

/**
 * The when has no else branch, so it must cover every QueueItemType subtype, and adding a new
 * subtype will not compile until it gets a branch here.
 */
fun getQueueInfo(item: QueueItemType): QueueItInfo? =
    when (item) {
        is QueueItemType.HomeEvent -> {
            // A null flag fails the check, so an event with virtual_queue = null and a queue set
            // still returns null.
            if (item.event.virtual_queue != null && item.event.virtual_queue == true && item.event.queue != null) {
                // The arguments are positional, so their order must match QueueItInfo's
                // constructor.
                QueueItInfo(
                    item.event.queue.roomID,
                    item.event.queue.layout_name,
                    item.event.queue.lang
                )
            } else {
                null
            }
        }
        is QueueItemType.TeamEvent -> {
            if (item.event.virtual_queue != null && item.event.virtual_queue == true && item.event.queue != null) {
                QueueItInfo(
                    item.event.queue.roomID,
                    item.event.queue.layout_name,
                    item.event.queue.lang
                )
            } else {
                null
            }
        }
        is QueueItemType.SearchEvent -> {
            if (item.event.virtual_queue != null && item.event.virtual_queue == true && item.event.queue != null) {
                QueueItInfo(
                    item.event.queue.roomID,
                    item.event.queue.layout_name,
                    item.event.queue.lang
                )
            } else {
                null
            }
        }
        is QueueItemType.HomeTeam -> {
            if (item.team.virtual_queue != null && item.team.virtual_queue == true && item.team.queue != null) {
                QueueItInfo(
                    item.team.queue.roomID,
                    item.team.queue.layout_name,
                    item.team.queue.lang
                )
            } else {
                null
            }
        }
        is QueueItemType.SearchTeam -> {
            if (item.team.virtual_queue != null && item.team.virtual_queue == true && item.team.queue != null) {
                QueueItInfo(
                    item.team.queue.roomID,
                    item.team.queue.layout_name,
                    item.team.queue.lang
                )
            } else {
                null
            }
        }
        is QueueItemType.HomeEventV3 -> {
            // Comparing the nullable flag with == true also rejects null, so this shorter check
            // behaves like the other branches.
            if (item.event.virtual_queue == true && item.event.queue != null) {
                QueueItInfo(
                    item.event.queue.roomID,
                    item.event.queue.layout_name,
                    item.event.queue.lang
                )
            } else {
                null
            }
        }
    }
