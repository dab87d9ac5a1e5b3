/*
 * Kind 0 copies options.d and options.e into the argument's d and c fields. Any other kind sets a
 * toggle from the boolean argument.
 */
package app.client.config

import H0.o0_2
import tech.belvizo.semester.games.ui.events.setToggleValue

class SettingsInstaller(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (captured as G5.c_2).let { opt ->
            with(arg as mb.f_2.b_2) {
                d = opt.d
                c = opt.e
                Unit
            }
        }
        else -> (captured as o0_2).setToggleValue(arg as Boolean)
    }
}
