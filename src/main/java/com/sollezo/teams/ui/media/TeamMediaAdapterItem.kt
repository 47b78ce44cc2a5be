/*
 * Wraps list entries as either an arbitrary custom object or a media item.
 */
package com.sollezo.teams.ui.media

import com.sollezo.teams.models.MediaItem

sealed class TeamMediaAdapterItem {
	class CustomItem(val item: Any) : TeamMediaAdapterItem()
	class TeamMediaItem(val mediaItem: MediaItem) : TeamMediaAdapterItem()
}
