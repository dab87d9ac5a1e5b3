/*
 * Returns the captured view for any context and ignores the argument.
 */
package app.balloon.compose

import android.content.Context
import t1.o0_2

internal class ViewProviderLambda(private val view: o0_2) : Function1<Context, o0_2> {
    override fun invoke(preCompute: Context): o0_2 {
        return view
    }
}
