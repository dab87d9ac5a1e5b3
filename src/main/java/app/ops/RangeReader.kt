package app.ops

import app.unit.Context2
import app.util.IntPacking
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Passes the high 32 bits of the input's packed value to [primitiveType] and packs the result with 0. */
class RangeReader(val primitiveType: T0.b_2.b_3) : Lambda<P1.h_2>(2), Function2<P1.j_2, Context2, P1.h_2> {

    override fun invoke(i: P1.j_2, context: Context2): P1.h_2 {
        // Example: a = 0x0000_0005_0000_0007 passes 5; the low half (7) never reaches
        // primitiveType.
        val offset = IntPacking.pack(primitiveType.a(0, (i.a shr 32).toInt(), context), 0)
        return P1.h_2(offset)
    }
}
