package tech.belvizo.semester.monetization.ui

import E0.S5_2
import G1.z_2
import H0.j_2
import K4.P_2
import Kc.F_2
import M1.i_2
import Yc.q_2
import androidx.compose.ui.e_2
import app.ops.T_2

/**
 * Flow row content of a price card: the original price followed by the dimmed per-period label.
 */
internal class PriceCardOriginalPrice(
   private val originalPrice: String,
   private val per: String,
) : q_2 {
   /**
    * Untyped entry point: casts each argument and forwards to the typed overload, so an argument
    * of the wrong type fails with ClassCastException.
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
         S5_2.b(
            originalPrice, null, 0L, P_2.h(14), null, z_2.g, null, 0L, i_2.d, null, 0L, 0, false, 0, 0, null, null,
            composer, 100862976, 0, 130774
         )
         // The label uses the same size 14 as the price, and the 0.5f argument is what dims it.
         S5_2.b(
            per, H4.i_2.d(e_2.a_2.b, 0.5f), 0L, P_2.h(14), null, null, null, 0L, i_2.d, null, 0L, 0, false, 0, 0,
            null, null, composer, 100666416, 0, 130804
         )
      }
   }
}
