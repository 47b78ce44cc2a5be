// Stand-in for media3-common's MediaItem (androidx.media3 is not served): an item that keeps its Uri.
package androidx.media3.common

import android.net.Uri

class MediaItem private constructor(val uri: Uri?) {
    class Builder {
        private var uri: Uri? = null
        fun setUri(uri: Uri?) = apply { this.uri = uri }
        fun build() = MediaItem(uri)
    }
}
