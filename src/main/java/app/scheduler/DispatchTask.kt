/*
 * Packs a kind code and two untyped objects into one Runnable, so a single class can be posted for
 * several unrelated jobs. Each branch casts target and argument to the types its kind expects, so
 * a mismatched pair fails with ClassCastException only when the task runs.
 */
package app.scheduler

import app.work.WorkToken
import android.net.Uri
import android.widget.ImageView
import c3.L_2
import com.applovin.impl.mediation.g_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAdLoadListener
import f4.F_2
import f4.z0_2

// Runs one of several deferred actions, selected by kind.
internal class DispatchTask(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as TokenScheduler).listener.schedule(argument as WorkToken, 3)
            1 -> g_2.r(target as g_2, argument as Runnable)
            2 -> AppLovinAdServiceImpl.f(target as AppLovinAdLoadListener, argument as b_2)
            3 -> ImageViewUtils.e(argument as Uri, target as ImageView)
            else -> {
                val view = target as F_2
                val context = argument as z0_2
                val renderOptions = context.h()
                view.k.b(renderOptions)
                // Any kind other than 0 to 3 lands here; the options come from X() when h0().a(17)
                // is true, otherwise the default L_2.a is used.
                val lottieOptions = if (context.h0().a(17)) {
                    context.X()
                } else {
                    L_2.a
                }
                view.i.w(lottieOptions)
            }
        }
    }
}
