// Stand-in for media3-common's MediaItem (androidx.media3 is not served): the item's address, built the ways the
// code builds it.
package androidx.media3.common

import android.net.Uri

class MediaItem private constructor(val uri: Uri?) {

    class Builder {
        private var uri: Uri? = null

        fun setUri(uri: Uri?): Builder = apply { this.uri = uri }

        fun build(): MediaItem = MediaItem(uri)
    }

    companion object {
        @JvmStatic
        fun fromUri(uri: Uri): MediaItem = MediaItem(uri)
    }
}
