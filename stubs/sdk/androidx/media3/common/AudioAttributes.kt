// Stand-in for media3-common's AudioAttributes and the constants of C (androidx.media3 is not served).
package androidx.media3.common

class AudioAttributes private constructor(val contentType: Int, val usage: Int) {

    class Builder {
        private var contentType = C.AUDIO_CONTENT_TYPE_UNKNOWN
        private var usage = C.USAGE_MEDIA

        fun setContentType(contentType: Int): Builder = apply { this.contentType = contentType }

        fun setUsage(usage: Int): Builder = apply { this.usage = usage }

        fun build(): AudioAttributes = AudioAttributes(contentType, usage)
    }
}

object C {
    const val AUDIO_CONTENT_TYPE_UNKNOWN = 0
    const val AUDIO_CONTENT_TYPE_MUSIC = 2
    const val USAGE_MEDIA = 1
}
