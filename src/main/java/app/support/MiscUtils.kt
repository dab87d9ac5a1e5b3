/*
 * Collects standalone helpers: a measurement supplier chosen by a kind number, a Compose helper
 * that drives a composer through a fixed call order, matrix flips and rotations about (0.5, 0.5),
 * progression end alignment, and cursor copying when a window holds too few rows. ASCII-only case
 * conversion and comparison sit alongside these. There is also a recursive compiler that turns a
 * tree of xb elements into regex text and records name-to-index entries in a caller-owned map.
 * That compiler threads a running index through children, so each named element is recorded with
 * the index current at its place.
 */
package app.support

import H0.t1_2
import a1.r_2
import a1.s_2
import a1.v_2
import a1.w_2
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Canvas
import android.opengl.Matrix
import android.os.Looper
import com.google.android.gms.internal.measurement.zzng
import app.ops.v0_2
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import u7.J_2

/**
 * kind 10 returns zzng.zzam() narrowed to Int; every other kind returns zzng.zzay() as is.
 */
class MeasurementFlagSupplier(@JvmField val kind: Int) : J_2<Any> {

    override fun zza(): Any = when (kind) {
        10 -> zzng.zzam().toInt()
        else -> zzng.zzay()
    }
}

fun setLayoutContent(composer: H0.j_2, modifier: androidx.compose.ui.e_2) {
    val measurePolicy = v0_2.a_6
    // The hash is read before any writes so it can later be compared with v().
    val compositeKeyHash = composer.G()
    val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
    val localMap = composer.m()
    val constructor = s1.g_2.a_2.b_5
    if (composer.j() !is H0.d_2) {
        ApplierChecks.reportUnexpectedApplier()
    }
    // Order matters: B() opens, f() chooses D(constructor) or n(), the three t1_2.a calls write
    // measurePolicy, localMap and materializedModifier against three s1.g_2.a_2 keys, and p()
    // closes.
    composer.B()
    if (composer.f()) composer.D(constructor) else composer.n()
    t1_2.a(composer, s1.g_2.a_2.g_4, measurePolicy)
    t1_2.a(composer, s1.g_2.a_2.f_4, localMap)
    t1_2.a(composer, s1.g_2.a_2.d_4, materializedModifier)
    val setCompositeKeyHash = s1.g_2.a_2.j
    // The hash is written when f() is true or v() differs from the hash read at the start;
    // otherwise the write is skipped.
    if (composer.f() || composer.v() != compositeKeyHash) X5.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
    composer.p()
}

@Suppress("NOTHING_TO_INLINE")
inline fun parseWithDefault(s: String): pg.b_2 = pg.d_2.c().a().a(s)

@Suppress("NOTHING_TO_INLINE")
inline fun createCanvas(buffer: v_2): r_2 {
    // Read for its class-initialisation side effect
    s_2.a
    val canvas = r_2()
    // The Android Canvas wraps whatever w_2.a returns for the buffer and is stored in the new
    // r_2's a field.
    canvas.a = Canvas(w_2.a(buffer))
    return canvas
}

@Suppress("NOTHING_TO_INLINE")
inline fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
/**
 * translateM and scaleM post-multiply, so a point is shifted by -0.5, mirrored in y, then shifted
 * back: y becomes 1 - y, so 0.25 becomes 0.75, while x and z stay put.
 */
fun flipMatrixVertically(matrix: FloatArray) {
    Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
    Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
    Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
}
fun <E> sizeOf(source: jd.g_2<E>): Int = source.a().size
/**
 * Returns the last value of the progression from from toward until by step: the value nearest
 * until, not past it, that differs from from by a multiple of step. from 0, until 10, step 3 gives
 * 9; from 10, until 0, step -3 gives 1; an empty range returns until.
 */
fun alignToStep(from: Int, until: Int, step: Int): Int {
    if (step > 0) {
        if (from >= until) return until
        // Kotlin % keeps the dividend's sign, so negative remainders are shifted into 0 until step
        // before comparing.
        val untilMod = (until % step).let { if (it < 0) it + step else it }
        val fromMod = (from % step).let { if (it < 0) it + step else it }
        val difference = (untilMod - fromMod) % step
        return until - if (difference < 0) difference + step else difference
    } else if (step < 0) {
        if (from <= until) return until
        val absStep = -step
        val fromMod = (from % absStep).let { if (it < 0) it + absStep else it }
        val untilMod = (until % absStep).let { if (it < 0) it + absStep else it }
        val difference = (fromMod - untilMod) % absStep
        return until + if (difference < 0) difference + absStep else difference
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}
fun tb.U_2.putNonNullParam(key: String, value: Any?) {
    // Null values are skipped; any other value is passed to a().e as its toString() text.
    value?.let { this.a().e(key, it.toString()) }
}

fun pb.d_2.putNonNullField(key: String?, value: Any?) {
    // Same rule as putNonNullParam, written through a_6.j, and key may be null.
    value?.let { this.a_6.j.e(key, it.toString()) }
}
/**
 * Rotates by rotation degrees about the z axis through (0.5, 0.5), so the centre stays fixed; with
 * 90, the point (1, 0.5) moves to (0.5, 1).
 */
fun applyRotationMatrix(matrix: FloatArray, rotation: Float) {
    Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f)
    Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
}

fun queryCopyingWindowedCursor(db: u4.k, query: y4.e_2, maybeCopy: Boolean): Cursor {
    val cursor = db.l(query, null)
    // Copying needs maybeCopy, a windowed cursor, and a window holding fewer rows than count; with
    // no window numRows falls back to count, so nothing is copied.
    if (maybeCopy && cursor is AbstractWindowedCursor) {
        val abstractWindowedCursor: AbstractWindowedCursor = cursor
        val count = abstractWindowedCursor.count
        val numRows = if (abstractWindowedCursor.hasWindow()) abstractWindowedCursor.window.numRows else count
        if (numRows < count) {
            // Copies all rows so that none are lost to a too small cursor window
            return cursor.use {
                val matrixCursor = MatrixCursor(cursor.columnNames, cursor.count)
                // Iteration relies on the cursor still being before its first row, as a freshly
                // queried cursor is.
                while (cursor.moveToNext()) {
                    val objArray = arrayOfNulls<Any>(cursor.columnCount)
                    val columnCount = cursor.columnCount
                    for (i in 0 until columnCount) {
                        val type = cursor.getType(i)
                        // Codes 0 to 4 are Cursor's FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                        // BLOB; any other value throws.
                        objArray[i] = when (type) {
                            0 -> null
                            1 -> cursor.getLong(i)
                            2 -> cursor.getDouble(i)
                            3 -> cursor.getString(i)
                            4 -> cursor.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                    }
                    matrixCursor.addRow(objArray)
                }
                matrixCursor
            }
        }
    }
    return cursor
}

/**
 * Returns the same instance when no 'A'..'Z' is found. Otherwise it copies once and lowers only
 * ASCII capitals from the first one on, so "aBc" becomes "abc" and non-ASCII letters are
 * unchanged.
 */
fun String.toLowerAscii(): String {
    for (i in 0 until this.length) {
        val c = this[i]
        if (c in 'A'..'Z') {
            val cArr = this.toCharArray()
            for (j in i until cArr.size) {
                val c2 = cArr[j]
                if (c2 in 'A'..'Z') {
                    // Flipping bit 0x20 turns 'A' (0x41) into 'a' (0x61).
                    cArr[j] = (c2.code xor 0x20).toChar()
                }
            }
            return String(cArr)
        }
    }
    return this
}
/**
 * Returns a q_2 whose b is regex text and whose a callers add to their running index. groupsMap
 * collects, per name, every index where that name appears, in first-registration order. A null or
 * unknown element throws IllegalStateException.
 */
fun compileGrammar(
    element: xb.d_2?,
    groupsMap: LinkedHashMap<String?, MutableList<Int>>,
    currentGroupIndex: Int,
    insideGroup: Boolean
): f3.q_2 {
    when (element) {
        is xb.k -> {
            // Pattern.quote makes the literal match as plain text, so "a.b" does not match "axb".
            return f3.q_2(Pattern.quote(element.a))
        }

        is xb.h_2 -> {
            // This element's text is used as raw regex with no quoting.
            return f3.q_2(element.a)
        }

        is xb.e_2 -> {
            // The inner element is compiled one index further on, and this element's name is
            // recorded at currentGroupIndex; a repeated name adds to the same list rather than
            // replacing it.
            val inner = compileGrammar(element.b, groupsMap, currentGroupIndex + 1, false)
            // Named groups are registered under their name
            if (!groupsMap.containsKey(element.a)) {
                groupsMap[element.a] = ArrayList()
            }
            groupsMap[element.a]!!.add(currentGroupIndex)
            // Keeps the inner text and count and sets the third value to true.
            return f3.q_2(inner.b as String, inner.a, true)
        }

        is xb.c_2 -> {
            val sb = StringBuilder()
            // Inside a group the children start one index later; either way the returned count is
            // the sum of the children's counts, so children reporting 1 and 2 give 3.
            var runningIndex = if (insideGroup) currentGroupIndex + 1 else currentGroupIndex
            element.a().forEachIndexed { index, child ->
                val compiled = compileGrammar(child as xb.d_2, groupsMap, runningIndex, true)
                // Only xb.f_2 children are separated by "|"; other c_2 elements concatenate.
                if (index != 0 && element is xb.f_2) {
                    sb.append("|")
                }
                sb.append(compiled.b as String)
                runningIndex += compiled.a
            }
            return f3.q_2(sb.toString(), if (insideGroup) runningIndex - currentGroupIndex - 1 else runningIndex - currentGroupIndex, insideGroup)
        }

        is xb.j_2 -> {
            // Only the xb.b_2 form of j_2 is handled; it appends "+" to its child's text and keeps
            // the child's count.
            if (element !is xb.b_2) throw IllegalStateException("Unsupported simple grammar element: $element")
            val compiled = compileGrammar(element.b(), groupsMap, currentGroupIndex, true)
            return f3.q_2("${compiled.b as String}+", compiled.a)
        }

        is xb.a_2 -> {
            // The literal of this element is always null
            throw NullPointerException("literal")
        }

        is xb.g_2 -> {
            // Builds a character class from element a to element b.
            return f3.q_2("[${element.a}-${element.b}]")
        }
        else -> throw IllegalStateException("Unsupported grammar element: $element")
    }
}

/**
 * Bit 2 of defaultsMask replaces currentGroupIndex with 1, so mask 2 starts at 1 whatever index
 * was passed; the root is compiled as not inside a group.
 */
fun compileGrammarRoot(
    element: xb.f_2?,
    groupsMap: LinkedHashMap<String?, MutableList<Int>>,
    currentGroupIndex: Int,
    defaultsMask: Int
): f3.q_2 = compileGrammar(element, groupsMap, if ((defaultsMask and 2) != 0) 1 else currentGroupIndex, false)

/**
 * Mirror of toLowerAscii: the same instance when no 'a'..'z' is present, otherwise one copy with
 * ASCII lower-case letters raised from the first one found.
 */
fun String.toUpperAscii(): String {
    for (i in this.indices) {
        val c = this[i]
        if (c in 'a'..'z') {
            val cArr = this.toCharArray()
            for (j in i..cArr.lastIndex) {
                val c2 = cArr[j]
                if (c2 in 'a'..'z') {
                    cArr[j] = (c2.code xor 0x20).toChar()
                }
            }
            return String(cArr)
        }
    }
    return this
}
fun callSuspendUnchecked(channel: ue.x_2<Any?>, element: Any?) {
    val offer = channel.j(element)
    // Any result of j() other than ue.m_2.b_2 ends the call with nothing more done.
    if (offer is ue.m_2.b_2) {
        // Falls back to a blocking send when the element could not be offered
        val coroutine = ue.o_2(channel, element, null)
        se.h_2.d(Oc.h_2.b, coroutine)
    }
}
/**
 * Null returns null, and an object without an Xc.a_2 annotation returns itself. When annotated,
 * the first declared primitive field of its own class, not of superclasses, is read reflectively
 * and returned boxed. An annotated class with no primitive field throws NoSuchElementException.
 */
fun getFirstPrimitiveField(obj: Any?): Any? {
    return if (obj == null) {
        obj
    } else {
        obj.javaClass.annotations.forEach { annotation ->
            if (annotation is Xc.a_2) {
                val field = obj.javaClass.declaredFields.first { it.type.isPrimitive }
                val declaredField = obj.javaClass.getDeclaredField(field.name)
                // Access is opened so private fields can be read.
                declaredField.isAccessible = true
                return declaredField.get(obj)
            }
        }
        obj
    }
}
fun cancelChannelWithCause(channel: ue.w_2<*>, e1: Throwable) {
    // A CancellationException is used unchanged; any other throwable goes to Cg.d_2.c with the
    // message and e1.
    val cause = e1 as? CancellationException
        ?: Cg.d_2.c("Channel was consumed, consumer had failed", e1)
    channel.cancel(cause)
}

fun CharSequence.equalsIgnoreAsciiCase(other: String): Boolean {
    val length = this.length
    // Identity and length checks settle the result before the character loop runs.
    if (this === other) return true
    if (length != other.length) return false

    for (i in 0 until length) {
        val c1 = this[i]
        val c2 = other[i]
        if (c1 == c2) continue
        // Offset of the lowercased letter from 'a', which only fits below 26 for ASCII letters
        val lower1 = ((c1.code or 0x20) - 97).toChar()
        val lower2 = ((c2.code or 0x20) - 97).toChar()
        // Non-letters that differ only by bit 0x20 are rejected: '[' gives 0x7B - 97 = 26, and '@'
        // gives -1, which as a Char is the top value; both are at least 26.
        if (lower1 >= '\u001a' || lower1 != lower2) {
            return false
        }
    }
    return true
}
