/*
 * Dispatches on kind with no captured value. Kind 0 adds an interceptor to the plugin's list. For
 * text bodies it swaps in a gzip-compressed byte body and adds a Content-Encoding header before
 * passing the request on. ClientHolder builds its shared client with this kind, and the remaining
 * kinds forward the argument to navigation, search, game, preview, speech and sheet helpers.
 */
package app.client.config

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPOutputStream
import tech.belvizo.semester.app.ui.navigation.applyNullableDefaultStringArgType
import tech.belvizo.semester.document.ui.local.components.ignoreSearchText
import tech.belvizo.semester.games.ui.configureNavArgument
import tech.belvizo.semester.games.ui.events.mapWrongAnswerIndex
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.noopPreviewAction
import tech.belvizo.semester.tts.data.openai.OpenAiTTS
import tech.belvizo.semester.universities.ui.UniversityDetailsUiState
import tech.belvizo.semester.universities.ui.components.showCorrectionSheet

class RouteInvoker(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val plugin = arg as kb.b_2
            // Gzip-compresses text request bodies before sending
            plugin.b.add(kb.f_2 { sender: kb.g_2.a_2, request: pb.d_2 ->
                val content = request.d
                // Only wb.e_2 bodies are compressed; any other body goes on unchanged.
                if (content is wb.e_2) {
                    // The writer is closed before toByteArray so the gzip stream writes its final
                    // block and trailer; reading the bytes earlier would give a truncated stream.
                    val bytes = ByteArrayOutputStream().use { stream ->
                        BufferedWriter(
                            OutputStreamWriter(
                                GZIPOutputStream(stream), qe.a_2.b,
                            ),
                            8192,
                        ).use { writer -> writer.write(content.a) }
                        stream.toByteArray()
                    }

                    // The new byte body keeps the original content's b value.
                    val compressed = wb.a_2(bytes, content.b)
                    G.n_2.h(request, "Content-Encoding", "gzip")
                    request.d = compressed

                    request.d(null)
                }
                // Every request is forwarded, whether or not it was compressed.
                sender.a.a(request)
            })
            Unit
        }
        1 -> (arg as i4.h_2).applyNullableDefaultStringArgType()
        2 -> (arg as String).ignoreSearchText()
        3 -> (arg as i4.h_2).configureNavArgument()
        4 -> mapWrongAnswerIndex(arg as Int)
        5 -> (arg as Int).noopPreviewAction()
        6 -> OpenAiTTS.installJsonContentNegotiation(arg as lb.b_2.a_2)
        else -> (arg as UniversityDetailsUiState).showCorrectionSheet()
    }
}
