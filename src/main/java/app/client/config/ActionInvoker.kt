/*
 * Adapts five unrelated callbacks to one single-argument function type. The kind code and captured
 * value given at construction decide, on each invoke, which operation runs and how the argument is
 * cast. A captured value or argument of the wrong type throws ClassCastException. Kind 0 is the
 * one HttpClientConfigurer registers.
 */
package app.client.config

import H0.o0_2
import tech.belvizo.semester.chat.ui.ChatState
import tech.belvizo.semester.chat.ui.ChatUiManagerImpl
import tech.belvizo.semester.games.ui.events.setToggleValueFromSwitch
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel
import tech.belvizo.semester.profile.ui.onboarding.PostRegistrationUiState
import tech.belvizo.semester.profile.ui.onboarding.components.addUserTypeItems

class ActionInvoker(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Passes the captured options' k field along with the argument, then yields Unit.
        0 -> (captured as G5.c_2).let { opt ->
            Hb.c_2.a(arg as lb.b_2.a_2, opt.k)
            Unit
        }
        1 -> ChatUiManagerImpl.withText(captured as String, arg as ChatState)
        2 -> (captured as o0_2).setToggleValueFromSwitch(arg as Boolean)
        3 -> NewUserOnBoardingViewModel.withItems(captured as List<*>, arg as PostRegistrationUiState)
        else -> (captured as NewUserOnBoardingViewModel).addUserTypeItems(arg as k0.K_2)
    }
}
