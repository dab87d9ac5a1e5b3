/*
 * Groups standalone helpers: a provider class whose kind number picks what its no-argument zza()
 * returns, builders for JSON error exceptions and messages, two Compose helpers that work through
 * a composer, and small byte, flag and number conversions. Several JSON helpers pass long text
 * through abbreviateInput. They pass -1 when no offset is known, so only the tail of the output is
 * kept. Most functions here depend only on their arguments and on static values they read.
 */
package app.interop

import Bd.d_2
import H0.F0_2
import H0.j_2
import H0.k
import H0.t0_2
import K4.P_2
import Mc.c_2
import Mc.g_2
import Ne.e_2
import Pe.t_2
import Re.u_2
import Re.w_2
import U9.H_2
import U9.I_2
import U9.L_2
import android.app.Application
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznm
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj
import com.google.android.recaptcha.Recaptcha
import com.google.firebase.auth.internal.zzbu
import ed.i_2
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.math.min
import u7.J_2
import z6.e1_2

/**
 * kind is fixed at construction and only affects the no-argument zza(): 13 and 14 pick two
 * different static readings, the 14 one narrowed to Int, and any other value falls through to
 * zzow.zzc().
 */
class CompositeProvider(@JvmField val kind: Int) : zzbu, zzu<Any, Any>, J_2<Any>, InitializationStatus {

    override fun getAdapterStatusMap(): Map<String, AdapterStatus> {
        val map = HashMap<String, AdapterStatus>()
        // A new map is built on every call and always holds just this one entry, with a fresh e1_2
        // each time.
        map["com.google.android.gms.ads.MobileAds"] = e1_2()
        return map
    }

    override fun zza(): Any = when (kind) {
        13 -> zznm.zzb()
        14 -> zzng.zzc().toInt()
        else -> zzow.zzc()
    }

    override fun zza(application: Application, siteKey: String) = Recaptcha.getTasksClient(application, siteKey)

    override fun zza(o: Any): Any {
        // The argument must be a zzvj; anything else fails here with ClassCastException.
        val line = o as zzvj
        // The result is computed from zzd(), zzc() and zze() with an empty last argument; zzb()
        // and zza() are only called after it exists.
        val result = q9.a_2.c_2(line.zzd(), line.zzc(), line.zze(), "")
        line.zzb()
        line.zza()
        return result
    }

    fun isEnabled(): Boolean = throw NullPointerException()

    fun getCount(): Int = throw NullPointerException()
}

/**
 * Builds the exception but does not throw it; position -1 means a long output is cut to its last
 * 60 characters behind a "....." marker.
 */
fun nonFiniteValueError(value: Number, output: String): w_2 = w_2(
    "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${
        abbreviateInput(
            -1,
            output
        )
    }"
)
fun invalidMapKeyError(keyDescriptor: e_2): w_2 = w_2(
    "Value of type '${keyDescriptor.h()}' can't be used in JSON as a key in the map. " +
            "It should have either primitive or enum kind, " +
            "but its kind is '${keyDescriptor.kind}'.\n" +
            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
)
fun unexpectedJsonToken(position: Int, message: String): u_2 {
    // A negative position means no offset is known, so the message is used as is; 0 and above get
    // the offset prefix.
    val msg = if (position >= 0) "Unexpected JSON token at offset $position: $message" else message
    return u_2(msg)
}
/**
 * Input under 200 characters is appended whole; longer input is cut to a window of 30 characters
 * on each side of position.
 */
fun unexpectedJsonTokenWithInput(input: CharSequence, position: Int, message: String): u_2 =
    unexpectedJsonToken(
        position,
        "$message\nJSON input: ${abbreviateInput(position, input)}"
    )

fun ComposeTextField(
    modifier: androidx.compose.ui.e_2,
    onSelect: (String) -> Unit,
    value: Int,
    onValueChange: (String) -> Unit,
    color: Long,
    range: i_2,
    style: B1.J_2,
    composer: j_2,
    changed: Int
) {
    val restartComposer: k = composer.h(-965806884)
    // The default modifier and selection callback are always used
    val fixedModifier = androidx.compose.ui.e_2.a_2.b
    val fixedOnSelect = S5.i_2.b
    // Besides the fixed modifier and callback, range is converted through Lc.w_2.F0 while the
    // other arguments pass unchanged. The last argument keeps bits 1 to 15 and 19 to 21 of
    // changed, drops bit 0 and all bits above 21, and puts the fixed bit 0x40000 in place of bits
    // 16 to 18; changed = 0xFFFFFF gives 0x3CFFFE.
    P_2.a(
        fixedModifier,
        fixedOnSelect,
        value,
        onValueChange,
        color,
        Lc.w_2.F0(range),
        style,
        restartComposer,
        (changed and 0xe) or 0x40000 or (changed and 0x70) or (changed and 0x380) or (changed and 0x1c00) or (0xe000 and changed) or (0x380000 and changed)
    )
    val scope: F0_2? = restartComposer.Z()
    if (scope != null) {
        // When Z() yields a scope, it gets an S5.j_2 holding the received arguments, with range
        // unconverted and changed unmasked.
        scope.d = S5.j_2(fixedModifier, fixedOnSelect, value, onValueChange, color, range, style, changed)
    }
}
/**
 * c() always runs on the backing object first. The builder is then returned only when the backing
 * k is positive, and the static g_2.c otherwise, so callers must use the return value.
 */
fun resetIfEmpty(builder: g_2): g_2 {
    val backing: c_2 = builder.b
    backing.c()
    return if (backing.k > 0) builder else g_2.c
}
/**
 * Output order is fixed as IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE whatever the bit values: flags 5
 * gives "IMAGE_CAPTURE|PREVIEW", 0 gives an empty string, and bits other than 1, 2 and 4 are
 * ignored.
 */
fun captureModesToString(flags: Int): String {
    val list = mutableListOf<String>()
    if (flags and 4 != 0) {
        list.add("IMAGE_CAPTURE")
    }
    if (flags and 1 != 0) {
        list.add("PREVIEW")
    }
    if (flags and 2 != 0) {
        list.add("VIDEO_CAPTURE")
    }
    val sb = StringBuilder()
    for ((index, mode) in list.withIndex()) {
        sb.append(mode)
        if (index < list.lastIndex) {
            sb.append("|")
        }
    }
    return sb.toString()
}
/**
 * The reported offset is one before the receiver's a; the first string goes to q as the message
 * and the second as the hint.
 */
fun Re.a_2.throwTrailingCommaError(entity: String) =
    q(
        a - 1,
        "Trailing comma before the end of JSON $entity",
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
    )
/**
 * Inputs under 200 characters come back unchanged. With position -1, the last 60 characters follow
 * a "....." marker. Otherwise position - 30 to position + 30 is kept, clipped to the input, with
 * the marker only on a side that was cut. For a 500-character input at position 10, cutLeft is
 * -20, so the result is characters 0 to 39 followed by ".....".
 */
fun abbreviateInput(position: Int, sequence: CharSequence): CharSequence {
    if (sequence.length < 200) return sequence
    val skipLeft = "....."
    return if (position == -1) {
        val cutIndex = sequence.length - 60
        if (cutIndex <= 0) return sequence
        "$skipLeft${sequence.substring(cutIndex, sequence.length)}"
    } else {
        val cutLeft = position - 30
        val cutRight = position + 30
        val leftSkipStr = if (cutLeft <= 0) "" else skipLeft
        val rightSkipStr = if (cutRight >= sequence.length) "" else skipLeft
        buildString {
            append(leftSkipStr)
            append(
                sequence.substring(
                    if (cutLeft < 0) 0 else cutLeft,
                    if (cutRight > sequence.length) sequence.length else cutRight
                )
            )
            append(rightSkipStr)
        }
    }
}
/**
 * Copies at most maxBytes, never more than either buffer has remaining, and returns that count;
 * both positions advance by it.
 */
fun transferBytes(buffer: ByteBuffer, destination: ByteBuffer, maxBytes: Int): Int {
    val bytesToTransfer = min(maxBytes, min(buffer.remaining(), destination.remaining()))
    // When everything left in the source fits, a plain put is enough.
    if (bytesToTransfer == buffer.remaining()) {
        destination.put(buffer)
    } else {
        val oldLimit = buffer.limit()
        // Otherwise the source limit is lowered so put stops after exactly bytesToTransfer bytes,
        // then restored so the rest stays readable. For example, 100 remaining, 50 free and
        // maxBytes 80 copy 50 and leave 50 in the source.
        buffer.limit(buffer.position() + bytesToTransfer)
        destination.put(buffer)
        buffer.limit(oldLimit)
    }
    return bytesToTransfer
}

fun createIntHolder(value: Int): t0_2 {
    // Read for its class-initialisation side effect
    H0.a_2.b
    return t0_2(value)
}

fun rememberCollection(composer: j_2): U9.J_2 {
    composer.u(-2144414684)
    val stateKey: t_2 = Q0.l_2.a_6
    // The call sits between u and J() on the composer, with an empty key array and a d_2.k value
    // built from stateKey; the result is cast to U9.J_2, so any other type throws
    // ClassCastException.
    val state = B6.e_2.w(arrayOf<Any>(), d_2.k(H_2(stateKey), I_2(stateKey, 0)), L_2.b, composer, 3144, 4) as U9.J_2
    composer.J()
    return state
}

/**
 * The returned set is immutable and may hold a null item.
 */
fun <T> singletonSet(item: T): Set<T> = Collections.singleton(item)

/**
 * Unlike nonFiniteValueError, this hands the message and hint separately to Re.a_2.r with the
 * receiver and adds no abbreviated output.
 */
fun Re.a_2.throwNonFiniteValueError(value: Number) =
    Re.a_2.r(
        this,
        "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification",
        0,
        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
        2
    )

// Converts the bits of an unsigned 64-bit value to a double
fun ulongToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

/**
 * Returns only the message text, not an exception; output is abbreviated to its tail as in
 * nonFiniteValueError.
 */
fun nonFiniteKeyError(value: Number, key: String, output: String): String =
    "Unexpected special floating-point value $value with key $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${abbreviateInput(-1, output)}"
