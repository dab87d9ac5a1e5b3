/*
 * Dispatches on kind like the other invokers. Kind 0 configures a builder: it runs the caller's
 * optional lambda first and then forces four flags to true, so the lambda cannot leave those flags
 * false. Kinds 1 to 3 and the fallback forward captured objects and the argument to toggle,
 * message, scroll and share-state helpers.
 */
package app.client.config

import H0.o0_2
import H0.p1
import tech.belvizo.semester.app.ui.components.toggleExpanded
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.gemini.Gemini
import tech.belvizo.semester.pdf_reader.ui.components.scrollIndicatorOffset
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModelState

class JsonInvoker(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as Qe.f_2).let { builder ->
            @Suppress("UNCHECKED_CAST")
            (captured as Function1<Qe.f_2, Any?>?)?.invoke(builder)
            builder.d = true
            builder.c = true
            builder.n = true
            builder.g = true
            Unit
        }
        1 -> (captured as o0_2).toggleExpanded(arg as Boolean)
        2 -> Gemini.addMessageContent(captured as AiMessage, arg as e6.g_2.a_2)
        3 -> (captured as p1).scrollIndicatorOffset(arg as P1.b_2)
        else -> ShareDocumentViewModel.updateShareState(
            captured as ShareDocumentViewModel,
            arg as ShareDocumentViewModelState,
        )
    }
}
