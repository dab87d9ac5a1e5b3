/*
 * Uses the same kind dispatch as the other invokers. Kind 0 writes an agent's text into the
 * argument's a field. The other kinds forward a captured list or URI, together with the argument,
 * to screen-state helpers.
 */
package app.client.config

import android.net.Uri
import tech.belvizo.semester.ai_actions.ui.TutorsScreenState
import tech.belvizo.semester.ai_actions.ui.TutorsViewModel
import tech.belvizo.semester.chat.data.models.ChatMessage
import tech.belvizo.semester.chat.ui.ChatUiManagerImpl

class AgentInvoker(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (captured as ItemSizeAdapter).let { agent ->
            with(arg as jb.e0_2.a_2) {
                // For a default-constructed agent this is the "; "-joined segment list built by
                // ItemSizeAdapter.toString.
                a = agent.toString()
                Unit
            }
        }
        1 -> TutorsViewModel.withFilteredTutors(captured as ArrayList<*>, arg as TutorsScreenState)
        else -> ChatUiManagerImpl.withAudioUri(captured as Uri, arg as ChatMessage)
    }
}
