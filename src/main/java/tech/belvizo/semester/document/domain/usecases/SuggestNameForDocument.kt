/*
 * Asks a language model for a document title, built from the current name and sampled page text,
 * and falls back to that name when no reply arrives after three attempts.
 */
package tech.belvizo.semester.document.domain.usecases

import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.defaultBasicLLM

/**
 * Delegates the LlmService members to the supplied service, while invoke sends its prompt through
 * defaultBasicLLM.
 */
class SuggestNameForDocument(private val llmService: LlmService) :
    LlmService by llmService {

    suspend operator fun invoke(name: String, pageContents: String): String {
        val prompt = """
            The text provided below was sampled from a document titled "$name", your roles is to provide a 
            suitable title to the document. Only provide a title and no additional commentary. 
            Do not put your title in quotes, Do not use emojis in the title. If the title is contained
            within the text return that title. if $name is the appropriate title for the document then 
            you can return it or you can tweak it suitably.  If the authors title is present in the provided texts, 
            include them in the title, if the document is an academic paper include only one author name then et.
            Here are the contents of the document:
            $pageContents
        """.trimIndent()
        val retryCount = 3
        var suggestion: String? = null
        for (i in (0 until retryCount)) {
            // A reply ends the loop early; for example, fail, fail, succeed returns the third
            // reply.
            if (suggestion != null) break
            // getOrNull turns a failed generation into null, so the next attempt runs.
            val response = defaultBasicLLM.generate(prompt).getOrNull()
            suggestion = response?.reply
            // Usage is logged only when a response exists.
            response?.logUsage(
                "Rename Document",
                "Suggest Document Title",
                defaultBasicLLM.name
            )
        }
        // With all attempts failed, the caller's name comes back unchanged.
        return suggestion ?: name
    }
}
