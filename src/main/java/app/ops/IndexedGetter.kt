package app.ops

import app.measure.Buffer2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/** Returns [Buffer2.get] of the third argument; the second argument is ignored. */
object IndexedGetter : Lambda<Any>(3), Function3<Buffer2, Int, Int, Any> {
    override fun invoke(a: Buffer2, i: Int, k: Int): Any {
        // Only k selects the element; i exists to fit Function3's three-parameter shape.
        return a.get(k)
    }
}
