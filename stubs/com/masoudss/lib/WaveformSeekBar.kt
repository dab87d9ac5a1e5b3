// Local stand-in for waveformSeekBar (com.masoudss.lib, not served here): the members the app calls.
// Bar heights come from the bytes of the given file (no audio decoder); drawing and seeking by touch
// work as in the library.
package com.masoudss.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.masoudss.lib.utils.WaveGravity
import java.io.File
import kotlin.math.abs
import kotlin.math.max

open class WaveformSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var sample: IntArray? = null
        set(value) { field = value; invalidate() }
    var progress: Float = 0f
        set(value) { field = value; invalidate(); onProgressChanged?.onProgressChanged(this, value, touching) }
    var maxProgress: Float = 100f
        set(value) { field = value; invalidate() }
    var waveBackgroundColor: Int = 0xFFCCCCCC.toInt()
        set(value) { field = value; invalidate() }
    var waveProgressColor: Int = 0xFF2196F3.toInt()
        set(value) { field = value; invalidate() }
    var waveGap: Float = 2f
        set(value) { field = value; invalidate() }
    var waveWidth: Float = 5f
        set(value) { field = value; invalidate() }
    var waveMinHeight: Float = 5f
        set(value) { field = value; invalidate() }
    var waveCornerRadius: Float = 2f
        set(value) { field = value; invalidate() }
    var waveGravity: WaveGravity = WaveGravity.CENTER
        set(value) { field = value; invalidate() }
    var wavePaddingTop: Int = 0
        set(value) { field = value; invalidate() }
    var wavePaddingBottom: Int = 0
        set(value) { field = value; invalidate() }
    var wavePaddingLeft: Int = 0
        set(value) { field = value; invalidate() }
    var wavePaddingRight: Int = 0
        set(value) { field = value; invalidate() }
    var onProgressChanged: SeekBarOnProgressChanged? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var loadedFrom: String? = null
    private var touching = false

    fun setSampleFrom(samples: IntArray) {
        sample = samples
    }

    fun setSampleFrom(audio: File) {
        sample = runCatching { samplesOf(audio.readBytes()) }.getOrNull()
    }

    /** A file path or a file: URI; anything else leaves the samples empty. */
    fun setSampleFrom(audio: String) {
        if (audio == loadedFrom) return
        loadedFrom = audio
        val path = if (audio.startsWith("file:")) Uri.parse(audio).path else audio
        val file = path?.let { File(it) }
        if (file != null && file.isFile) setSampleFrom(file) else sample = null
    }

    // One value per 1 KiB block: the mean distance of its bytes from the block's mean.
    private fun samplesOf(bytes: ByteArray): IntArray {
        val block = 1024
        return IntArray((bytes.size + block - 1) / block) { i ->
            val from = i * block
            val to = minOf(bytes.size, from + block)
            val mean = (from until to).sumOf { bytes[it].toInt() } / max(1, to - from)
            (from until to).sumOf { abs(bytes[it] - mean) } / max(1, to - from)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + wavePaddingLeft.toFloat()
        val top = paddingTop + wavePaddingTop.toFloat()
        val availableWidth = width - left - paddingRight - wavePaddingRight
        val availableHeight = height - top - paddingBottom - wavePaddingBottom
        if (availableWidth <= 0f || availableHeight <= 0f) return
        val step = waveWidth + waveGap
        val bars = max(1, (availableWidth / step).toInt())
        val values = sample ?: IntArray(0)
        val peak = max(1, values.maxOrNull() ?: 1)
        val progressX = left + availableWidth * (if (maxProgress > 0f) (progress / maxProgress).coerceIn(0f, 1f) else 0f)
        for (i in 0 until bars) {
            val value = if (values.isEmpty()) 0 else values[(i.toLong() * values.size / bars).toInt()]
            val barHeight = max(waveMinHeight, availableHeight * value / peak)
            val x = left + i * step
            val y = when (waveGravity) {
                WaveGravity.TOP -> top
                WaveGravity.CENTER -> top + (availableHeight - barHeight) / 2f
                WaveGravity.BOTTOM -> top + availableHeight - barHeight
            }
            rect.set(x, y, x + waveWidth, y + barHeight)
            paint.color = if (x < progressX) waveProgressColor else waveBackgroundColor
            canvas.drawRoundRect(rect, waveCornerRadius, waveCornerRadius, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val left = paddingLeft + wavePaddingLeft.toFloat()
                val availableWidth = width - left - paddingRight - wavePaddingRight
                if (availableWidth > 0f) {
                    touching = true
                    progress = ((event.x - left) / availableWidth).coerceIn(0f, 1f) * maxProgress
                    touching = false
                }
                if (event.action == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
