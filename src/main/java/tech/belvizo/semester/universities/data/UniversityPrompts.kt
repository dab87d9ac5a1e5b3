/*
 * Builds the prompt text sent to a language model to suggest degree programs at a university, list
 * career options for a program and describe a course. Only the first function wraps its text in
 * messages. The other two return plain strings.
 */
package tech.belvizo.semester.universities.data

import tech.belvizo.semester.llm.data.AiMessage

object UniversityPrompts {
    /**
     * The university name is placed inside the instructions. The user's query travels as a
     * separate user-role message, so the query and the format rules stay apart.
     */
    fun coursesInferencePrompt(query: String, university: String): List<AiMessage> {
        val systemPrompt = """
        Simulate an autocomplete engine that suggests degree programs data for degree programs offered at $university when a user inputs a query. The data should be formatted according to RFC 825 JSON standards in the following format:
        [{
          "title": "",
          "duration": "",
          "description": "",
          "careerOptions": [],
          "objectives": [],
          "skills":[] // Skills you acquire by the time you complete the course
        }, ...]
        
        Do not use markdown
        Always return a list
    """.trimIndent()
        return listOf(
            AiMessage(content = systemPrompt),
            AiMessage("user", query)
        )
    }

    fun getCareerOptions(title: String): String {
        // Asks for exactly ten strings in a bare JSON array, and repeats the array and no-markdown
        // rules in capitals.
        return "You are to act as a REST Api that returns an RFC 8259 complaint Json Array of ten career options available for a person doing $title to choose from." +
                "The response must be in the following format [\"Option1\", \"Option2\", ..., \"Option10\"]\n" +
                "YOUR RESPONSE MUST BE RFC 8259 COMPLAINT\n" +
                "YOUR RESPONSE MUST BE AN ARRAY\n" +
                "DO NOT REPLY IN MARKDOWN FORMAT"
    }

    fun provideCourseDescription(title: String): String{
        return "provide a description for the course $title. Do not give a title to your description. just immediately start writing the description"
    }
}
