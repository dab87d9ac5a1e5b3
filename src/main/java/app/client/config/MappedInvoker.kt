/*
 * Dispatches on kind. Kind 0 is the formatter that ItemSizeAdapter.toString applies to each agent
 * segment. The other kinds forward captured values with the argument to swipe, course,
 * speech-header and image-search helpers, and any kind above 3 takes the fallback.
 */
package app.client.config

import H0.l0_2
import m0.A_2
import tech.belvizo.semester.app.ui.components.swipecards.updateSwipeOffset
import tech.belvizo.semester.core.domain.models.AppSettings
import tech.belvizo.semester.course.data.models.Course
import tech.belvizo.semester.course.ui.components.addCareerOptions
import tech.belvizo.semester.tts.data.cartesia.CartesiaTTS
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel
import tech.belvizo.semester.universities.ui.components.searchImages

class MappedInvoker(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Formats an agent segment as "name (version)"
        0 -> (arg as G5.a_2).let {
            val sb = StringBuilder()
            sb.append(it.a)
            // Example: a of "lib" and b of "1.0" give "lib (1.0)"; a null b gives "lib" with no
            // parentheses.
            it.b?.let { v -> sb.append(" ($v)") }
            sb.toString()
        }
        1 -> (captured as l0_2).updateSwipeOffset(arg as P1.j_2)
        2 -> (captured as Course).addCareerOptions(arg as A_2)
        3 -> CartesiaTTS.configureWebSocketHeaders(captured as AppSettings, arg as pb.d_2)
        else -> (captured as UniversityDetailsViewModel).searchImages(arg as String)
    }
}
