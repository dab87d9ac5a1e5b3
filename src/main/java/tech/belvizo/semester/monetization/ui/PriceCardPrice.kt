package tech.belvizo.semester.monetization.ui

import E0.S5_2
import G1.z_2
import H0.j_2
import K4.P_2
import Kc.F_2
import Yc.q_2
import androidx.compose.ui.e_2
import app.ops.T_2

/**
 * Flow row content of a price card: the price, larger when highlighted, followed by the dimmed per-period label.
 */
internal class PriceCardPrice(
   private val isHighlighted: Boolean,
   private val price: String,
   private val per: String,
) : q_2 {
   /**
    * Casts the untyped arguments and forwards them to the typed overload, so an argument of the
    * wrong type throws ClassCastException.
    */
   override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
      invoke(scope as T_2, composer as j_2, (changed as Number).toInt())
      return F_2.a
   }

   fun invoke(flowRowScope: T_2, composer: j_2, changed: Int) {
      // Nothing changed and the composer allows skipping: reuse the previous content
      if ((changed and 0x11) == 16 && composer.i()) {
         composer.E()
      } else {
         // Highlighted cards show the price at size 22 and others at 16, while the per-period
         // label stays at 14 either way.
         S5_2.b(
            price, null, 0L, if (isHighlighted) P_2.h(22) else P_2.h(16), null, z_2.l, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 196608, 0, 131030
         )
         S5_2.b(
            per, H4.i_2.d(e_2.a_2.b, 0.5f), 0L, P_2.h(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3120, 0, 131060
         )
      }
   }
}
