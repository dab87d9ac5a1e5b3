/*
 * Dispatches on a fixed integer to one of five actions on an untyped target, first casting the
 * target to the type that case needs. Case 0 builds the host list for a SearchClient. The other
 * cases call reset or state helpers on view models or state objects. If the target does not match
 * the case, the cast throws ClassCastException.
 */
package search

import H0.o0_2
import H0.p1
import tech.belvizo.semester.course.ui.CourseViewModel
import tech.belvizo.semester.course.ui.components.resetCourseDetails
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.resetUiState
import tech.belvizo.semester.tutors.ui.toggleExpandedOnClick
import tech.belvizo.semester.universities.ui.components.createDescriptionState
import java.util.Collections

// Runs the action selected by arg on target.
class SwitchSupplier(
    private val target: Any?,
    private val arg: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (arg) {
            // For appId "abc" this yields abc-dsn.algolia.net (Read) and abc.algolia.net (Write),
            // followed by abc-1, abc-2 and abc-3 at algolianet.com in random order, for five hosts
            // in total.
            0 -> {
                val any = target
                val searchClient = any as SearchClient
                // Read and write hosts first, then the shuffled fallback hosts.
                val initialHosts: List<G5.e_2> = buildList {
                    listOf(
                        G5.e_2("${searchClient.appId}-dsn.algolia.net", G5.b_2.Read),
                        G5.e_2("${searchClient.appId}.algolia.net", G5.b_2.Write)
                    ).let { addAll(it) }
                    ArrayList<G5.e_2>().apply {
                        listOf(
                            G5.e_2("${searchClient.appId}-1.algolianet.com"),
                            G5.e_2("${searchClient.appId}-2.algolianet.com"),
                            G5.e_2("${searchClient.appId}-3.algolianet.com")
                        ).let { addAll(it) }
                    }.apply {
                        // Only the fallback list is shuffled, so the read and write hosts stay
                        // first while the order of the fallbacks can differ for each call.
                        Collections.shuffle(this)
                    }.let { addAll(it) }
                }
                initialHosts
            }

            // The branch returns whatever resetCourseDetails returns, since invoke yields the
            // value of the chosen when branch.
            1 -> {
                val any = target
                var courseViewModel = any as CourseViewModel
                courseViewModel.resetCourseDetails()
            }

            2 -> {
                val any = target
                var screenViewModel = any as PdfScreenViewModel
                screenViewModel.resetUiState()
            }

            3 -> {
                val any = target
                val mutableState = any as o0_2<*>
                mutableState.toggleExpandedOnClick()
            }

            else -> {
                // Any arg outside 0 to 3 lands here, and target is cast through p1 to o0_2 before
                // createDescriptionState is called.
                val any = target
                (any as p1<*> as o0_2<*>).createDescriptionState()
            }
        }
}
