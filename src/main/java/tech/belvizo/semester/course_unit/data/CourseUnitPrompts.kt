/*
 * Builds the chat messages that ask a language model to act as an autocomplete for course units of
 * a named course. The model is told to return only a JSON list of title and description objects,
 * without markdown, and to put the query itself first when it reads as a valid unit.
 */
package tech.belvizo.semester.course_unit.data

import tech.belvizo.semester.llm.data.AiMessage

object CourseUnitPrompts {
    /**
     * Returns two messages in order: the instruction text with courseName filled in, built without
     * an explicit role, then the raw query sent with role "user".
     */
    fun getCourseUnits(query: String, courseName: String): List<AiMessage> =
        listOf(
            AiMessage(
                content =
                    """
        Simulate an autocomplete engine that suggests program modules or course unit data for $courseName when a user inputs a query. The data should be formatted according to RFC 825 JSON standards in the following format:
        [{
          "title": "",
          "description": ""
        }, ...]
        
        if the query makes sense as a program module or course unit, return it as the first result in the results list
        Do not user markdown
        Always return a list
    """.trimIndent(),
            ),
            AiMessage("user", query),
        )
}
