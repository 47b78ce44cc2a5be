// Stand-in backend routes for the media the players open (see StubServer.kt): the radio's live stream, the
// championship audios and the news videos. Each address in the data file is answered with a WAV tone generated at its
// pitch, as long as its seconds say, or without end for a live stream; no image track is sent.
// Data: stubs/server/data/media/tones.json.
package stubserver

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

private const val RATE = 8000

fun StubServer.mediaRoutes() {
    StubServer.data("media/tones.json").asJsonArray.map { it.asJsonObject }.forEach { tone ->
        route("GET", tone.get("address").asString) { call ->
            call.sendTone(tone.get("hz").asDouble, tone.get("seconds")?.asLong?.times(RATE))
        }
    }
}

/** A 16-bit mono PCM WAV of a sine at [hz], [frames] long (null: a live stream), written as the player reads it. */
private fun Call.sendTone(hz: Double, frames: Long?) {
    val size = frames?.times(2)?.toInt() ?: -1 // a live stream's sizes are all ones, as streamed WAV has them
    exchange.responseHeaders.add("Content-Type", "audio/wav")
    exchange.sendResponseHeaders(200, if (frames == null) 0 else 44L + size)
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
        .putInt(if (frames == null) -1 else 36 + size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16).put("data".toByteArray()).putInt(size)
    val chunk = ByteBuffer.allocate(RATE / 5).order(ByteOrder.LITTLE_ENDIAN)
    var frame = 0L
    try {
        exchange.responseBody.use { out ->
            out.write(header.array())
            while (frames == null || frame < frames) {
                chunk.clear()
                while (chunk.hasRemaining() && (frames == null || frame < frames)) {
                    chunk.putShort((sin(2 * PI * hz * frame++ / RATE) * 8000).toInt().toShort())
                }
                out.write(chunk.array(), 0, chunk.position())
            }
        }
    } catch (_: IOException) {
        // the player closed the stream
    }
}
