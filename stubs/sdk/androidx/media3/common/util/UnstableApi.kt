// Stand-in for media3's @UnstableApi marker (androidx.media3 is not served).
package androidx.media3.common.util

@Retention(AnnotationRetention.BINARY)
annotation class UnstableApi
