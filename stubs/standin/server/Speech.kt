// Local stand-in server for the app's outside services (see StandInServer): speech. The text is
// "spoken" as one soft tone per word (its pitch and length from the word) with pauses at spaces
// and punctuation, so the audio's length follows the text, and each word has a start and end time.
// The samples are written in the container and encoding a request asks for: raw PCM (16-bit,
// 32-bit float, mu-law, A-law), WAV, or MP3 (valid MPEG audio frames of silence that last as long).
package standin.server

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.sin

internal class Speech private constructor(
    val samples: ShortArray,
    val sampleRate: Int,
    val words: List<String>,
    val starts: List<Double>,
    val ends: List<Double>,
) {
    val seconds: Double get() = samples.size / sampleRate.toDouble()

    /** The samples in one of Cartesia's raw encodings (pcm_s16le, pcm_f32le, pcm_mulaw, pcm_alaw). */
    fun raw(encoding: String, from: Int = 0, to: Int = samples.size): ByteArray {
        val size = when (encoding) { "pcm_f32le" -> 4; "pcm_mulaw", "pcm_alaw" -> 1; else -> 2 }
        val out = ByteBuffer.allocate((to - from) * size).order(ByteOrder.LITTLE_ENDIAN)
        for (i in from until to) when (encoding) {
            "pcm_f32le" -> out.putFloat(samples[i] / 32768f)
            "pcm_mulaw" -> out.put(muLaw(samples[i].toInt()))
            "pcm_alaw" -> out.put(aLaw(samples[i].toInt()))
            else -> out.putShort(samples[i])
        }
        return out.array()
    }

    fun wav(encoding: String = "pcm_s16le"): ByteArray {
        val data = raw(encoding)
        val (format, bits) = when (encoding) { "pcm_f32le" -> 3 to 32; "pcm_alaw" -> 6 to 8; "pcm_mulaw" -> 7 to 8; else -> 1 to 16 }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(format.toShort()).putShort(1).putInt(sampleRate)
            .putInt(sampleRate * bits / 8).putShort((bits / 8).toShort()).putShort(bits.toShort())
        header.put("data".toByteArray()).putInt(data.size)
        return header.array() + data
    }

    /**
     * MPEG audio frames (Layer III, mono) of silence covering the speech's length: MPEG-1 for
     * 32, 44.1 and 48 kHz, MPEG-2 for 16, 22.05 and 24 kHz, MPEG-2.5 for 8, 11.025 and 12 kHz.
     * Each frame's side information is all zero, so it decodes to silence. Null when the sample
     * rate or bit rate is not one MPEG defines.
     */
    fun mp3(bitRate: Int): ByteArray? {
        val (version, rates) = when (sampleRate) {
            44100, 48000, 32000 -> 3 to listOf(44100, 48000, 32000)
            22050, 24000, 16000 -> 2 to listOf(22050, 24000, 16000)
            11025, 12000, 8000 -> 0 to listOf(11025, 12000, 8000)
            else -> return null
        }
        val mpeg1 = version == 3
        val kbps = if (mpeg1) listOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320)
        else listOf(0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160)
        val bitrateIndex = kbps.indexOf(bitRate / 1000).takeIf { it > 0 } ?: return null
        val perFrame = if (mpeg1) 1152 else 576
        val factor = if (mpeg1) 144 else 72
        val sideInfo = if (mpeg1) 17 else 9
        val frames = ceil(samples.size / perFrame.toDouble()).toInt().coerceAtLeast(1)
        val out = ByteArrayOutputStream()
        var rest = 0L
        repeat(frames) {
            rest += factor.toLong() * bitRate % sampleRate
            val padding = if (rest >= sampleRate) 1.also { rest -= sampleRate } else 0
            val size = (factor.toLong() * bitRate / sampleRate).toInt() + padding
            val frame = ByteArray(size)
            frame[0] = 0xFF.toByte()
            frame[1] = (0xE0 or (version shl 3) or (1 shl 1) or 1).toByte()
            frame[2] = ((bitrateIndex shl 4) or (rates.indexOf(sampleRate) shl 2) or (padding shl 1)).toByte()
            frame[3] = 0xC0.toByte()
            check(size > 4 + sideInfo)
            out.write(frame)
        }
        return out.toByteArray()
    }

    companion object {
        fun of(text: String, sampleRate: Int): Speech {
            var samples = ShortArray(sampleRate)
            var size = 0
            fun add(sample: Short) {
                if (size == samples.size) samples = samples.copyOf(size * 2)
                samples[size++] = sample
            }
            val words = mutableListOf<String>()
            val starts = mutableListOf<Double>()
            val ends = mutableListOf<Double>()
            fun pause(seconds: Double) = repeat((seconds * sampleRate).toInt()) { add(0) }
            pause(0.1)
            for (token in text.split(Regex("\\s+")).filter { it.isNotBlank() }) {
                val word = token.trim { !it.isLetterOrDigit() }
                if (word.isNotEmpty()) {
                    val length = (0.07 * word.length).coerceIn(0.16, 0.9)
                    val pitch = 110.0 + abs(word.lowercase().hashCode() % 120)
                    val count = (length * sampleRate).toInt()
                    val ramp = min(count / 4, sampleRate / 100)
                    words += word
                    starts += size / sampleRate.toDouble()
                    for (i in 0 until count) {
                        val envelope = min(1.0, min(i, count - 1 - i) / ramp.coerceAtLeast(1).toDouble())
                        val value = sin(2 * PI * pitch * i / sampleRate) * 0.6 + sin(4 * PI * pitch * i / sampleRate) * 0.25
                        add((value * envelope * 9000).toInt().toShort())
                    }
                    ends += size / sampleRate.toDouble()
                }
                pause(when (token.lastOrNull()) { '.', '!', '?', ';', ':' -> 0.35; ',' -> 0.18; else -> 0.07 })
            }
            pause(0.1)
            return Speech(samples.copyOf(size), sampleRate, words, starts, ends)
        }

        private fun muLaw(sample: Int): Byte {
            val sign = if (sample < 0) 0x80 else 0
            val x = min(abs(sample), 32635) + 0x84
            var exponent = 7
            var mask = 0x4000
            while (exponent > 0 && x and mask == 0) { exponent--; mask = mask shr 1 }
            val mantissa = (x shr (exponent + 3)) and 0x0F
            return (sign or (exponent shl 4) or mantissa).inv().toByte()
        }

        private fun aLaw(sample: Int): Byte {
            var x = sample shr 3
            val mask = if (x >= 0) 0xD5 else 0x55.also { x = -x - 1 }
            val segment = listOf(0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF).indexOfFirst { x <= it }
            if (segment < 0) return (0x7F xor mask).toByte()
            val value = (segment shl 4) or ((if (segment < 2) x shr 1 else x shr segment) and 0x0F)
            return (value xor mask).toByte()
        }
    }
}
