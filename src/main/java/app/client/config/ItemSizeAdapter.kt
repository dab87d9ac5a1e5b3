/*
 * Serves one of three roles, picked by the constructor and recorded in mode. Mode 0 renders a set
 * of agent segments as text, mode 1 creates property references over a container, and mode 2
 * answers position queries over a lazy list state. Each method casts target to the type its role
 * needs, so calling a method that belongs to another mode throws ClassCastException. Descriptor
 * visitors without handling return null, while d, j and q fall through to g.
 */
package app.client.config

import id.G_2
import id.J_2
import id.L_2
import id.T_2
import id.U_2
import id.V_2
import id.d0_2
import j0.D_2
import od.C_2
import od.F_2
import od.K_2
import od.N_2
import od.O_2
import od.P_2
import od.Q_2
import od.Y_2
import od.Z_2
import od.e_2
import od.f0_2
import od.m_2
import od.v_2

// mode 0: agent segments, 1: property container, 2: lazy list state
open class ItemSizeAdapter : m_2<Any?, Any?>, l0.j_2 {

    @JvmField
    val mode: Int

    /**
     * Its runtime type follows mode: a Set of segments for 0, a G_2 container for 1, a D_2 state
     * for 2.
     */
    @JvmField
    val target: Any

    constructor(container: G_2) {
        mode = 1
        target = container
    }

    constructor() {
        mode = 0
        target = setOf(G5.a_2("Algolia for Kotlin", "3.0.0-beta.38"))
    }

    constructor(state: D_2) {
        mode = 2
        target = state
    }

    override fun a(descriptor: e_2, data: Any?): Any? = null

    override fun b(data: Any?, descriptor: C_2): Any? = null

    override fun c(): Int {
        // Yields the index of the item that Lc.w_2.g0 picks from the visible items, or 0 when that
        // yields null.
        val item = Lc.w_2.g0((target as D_2).i().g()) as j0.i_2?
        return item?.index ?: 0
    }

    override fun d(descriptor: O_2, data: Any?): Any? = g(descriptor, data)

    override fun e(index: Int, offset: Int) {
        (target as D_2).j(index, offset)
    }

    override fun f(descriptor: F_2, data: Any?): Any? = null

    override fun g(descriptor: v_2, data: Any?): Any? = J_2(target as G_2, descriptor)

    override fun getItemCount(): Int = (target as D_2).i().e()

    override fun h(descriptor: f0_2, data: Any?): Any? = null

    /**
     * Returns the offset of the item at index. It is exact for a visible item, estimated
     * otherwise, and 0 when nothing is visible.
     */
    override fun i(index: Int): Float {
        val state = target as D_2
        val layoutInfo = state.i()
        if (layoutInfo.g().isEmpty()) {
            return 0.0f
        }
        val item = layoutInfo.g().firstOrNull { it.index == index }
        return if (item == null) {
            // Estimate the offset from the average size of the visible items
            val visibleItems = layoutInfo.g()
            // Integer division truncates, so sizes 100 and 101 average to 100; the empty check
            // above keeps the divisor non-zero.
            val averageSize = visibleItems.sumOf { it.size } / visibleItems.size
            // Example: an average of 110 plus layoutInfo.h() of 10 gives a step of 120; for index
            // 7 with state.g() 3 and state.h() 40 the result is (7 - 3) * 120 - 40 = 440.
            val itemStep = layoutInfo.h() + averageSize
            ((index - state.g()) * itemStep).toFloat() - state.h()
        } else {
            item.a().toFloat()
        }
    }

    override fun j(descriptor: P_2, data: Any?): Any? = g(descriptor, data)

    override fun k(descriptor: Q_2, data: Any?): Any? = null

    override fun l(descriptor: K_2, data: Any?): Any? = null

    override fun m(descriptor: Z_2, data: Any?): Any? = null

    override fun n(descriptor: N_2, data: Any?): Any? {
        // Counts which of E() and H() are set, from 0 to 2. Together with G() this picks one of
        // six reference classes; for example, G() true with only E() set gives L_2.
        val receiverCount = (if (descriptor.E() != null) 1 else 0) + (if (descriptor.H() != null) 1 else 0)
        val mutable = descriptor.G()
        val container = target as G_2
        if (mutable) {
            when (receiverCount) {
                0 -> return id.K_2<Any?>(container, descriptor)
                1 -> return L_2<Any?, Any?>(container, descriptor)
                2 -> return id.N_2<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return T_2<Any?>(container, descriptor)
                1 -> return U_2<Any?, Any?>(container, descriptor)
                2 -> return V_2<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw d0_2("Unsupported property: $descriptor")
    }

    override fun o(descriptor: Y_2, data: Any?): Any? = null

    override fun p(): Int = (target as D_2).h()

    override fun q(descriptor: od.j_2, data: Any?): Any? = g(descriptor, data)

    override fun r(): Int = (target as D_2).g()

    override fun toString(): String = when (mode) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val transform = MappedInvoker(this, 0) as (Any?) -> CharSequence
            (target as Set<*>).joinToString("; ", transform = transform)
        }
        else -> super.toString()
    }
}
