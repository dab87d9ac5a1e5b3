/*
 * Builds instruction text for a language model, either through functions that splice their
 * arguments into a fixed template or as constant strings. Five of the seven prompts ask for an RFC
 * 8259 JSON reply, spell out the expected array or object shape, and forbid markdown; the
 * moderation prompt instead asks for a bare true or false. The functions keep no state and only
 * concatenate with buildString, so arguments go in verbatim with no escaping or checks. Callers
 * take the returned strings or the constants as they are.
 */
package tech.belvizo.semester.llm.data

object Prompts {
    /**
     * Asks for a JSON array of size items described by contentDescription, while contentName only
     * labels the sample entries. The sample always shows entries 1 and 2, then "...", then the
     * entry numbered size.
     */
    fun generateArray(
        contentName: String,
        contentDescription: String,
        size: Int
    ): String {
        return buildString {
            append("Give me an RFC 8259 complaint, Json Array of ")
            append("$size $contentDescription. ")
            // The escape \\\" emits a backslash followed by a quote, so contentName "topic" with
            // size 3 gives the format [\"topic1\", \"topic2\", ..., \"topic3\"].
            append("\nThe response must be in the following format [\\\"")
            append("${contentName}1\\\", \\\"")
            append("${contentName}2\\\", ")
            append("..., ")
            append("\\\"")
            append("$contentName$size\\\"]")
            append("\nYOUR RESPONSE MUST BE RFC 8259 COMPLAINT")
            append("\nRESPONSE MUST BE AN ARRAY.")
            append("\nDO NOT REPLY IN MARKDOWN FORMAT\n")
        }
    }

    /**
     * Puts university, country and description in that order, separated by ", ", ahead of a fixed
     * sample object.
     */
    fun generateUniversityInfo(
        university: String,
        country: String,
        description: String
    ): String {
        return buildString {
            append("Give me an RFC 8259 complaint, Json object containing the title description and website url of ")
            append(university)
            append(", ")
            append(country)
            append(", ")
            append(description)
            append(". ")
            // Here \" is an ordinary escape, so the sample reads
            // {"title":"","description":"","websiteUrl":""} with plain quotes, unlike the
            // backslash-quoted array sample in generateArray.
            append("\nThe response must be in the following format {\"title\":\"\",\"description\":\"\",\"websiteUrl\":\"\"}")
            append("\nYOUR RESPONSE MUST BE RFC 8259 COMPLAINT")
            append("\nRESPONSE MUST BE AN OBJECT.")
            append("\nDO NOT REPLY IN MARKDOWN FORMAT\n")
        }
    }

    /**
     * Builds a fill-in request that gives the model the class text plus referenceInfo and tells it
     * to use only that context and to leave unknown fields empty.
     */
    fun getJsonFor(dataClassString: String, referenceInfo: String): String {
        return buildString {
            append("Edit and fill the kotlin data class below using the provided Context\n")
            // No separator is added around dataClassString, so it sits directly after "data
            // class:" and directly before "context:"; any line breaks there must come from the
            // argument itself.
            append("data class:")
            append(dataClassString)
            append("context:\n")
            append(referenceInfo)
            append("\nNB: Only use the context provided. ")
            append("\nDo not fill in any fields whose information is not provided even if you know them.")
            append("\nDo not Reply in markdown format.")
            append("\nDo not make any mistakes")
            append("Your response must be an RFC 8259 complaint json string")
        }
    }

    /**
     * This is a raw string, so backslashes such as \text stay literal, and the line indentation is
     * kept because no trimIndent is applied. A $ becomes a template only before an identifier
     * start or a brace.
     */
    const val CORRECT_LATEX_SYNTAX = """Your job is to rewrite the provided text making sure all latexcontained in the text adheres to the following rules. 
    Always enclose all latex in double dollar signs ($$)
    1. Block-level LaTeX:
       - Start the block with two dollar signs ($$) on a new line.
       - Place the LaTeX expression on the next line.
       - End the block with the same number of dollar signs on a new line.

       Examples for formatting Block-level LaTeX:
       $$
       \text{A long division \longdiv{12345}{13}}
       $$
       
       $$
       \mathbf{A} = 
       \begin{bmatrix}
       1 & 2 & 3 \\
       4 & 5 & 6 \\
       7 & 8 & 9
       \end{bmatrix}
       $$

$$
\int_{0}^{\infty} e^{-x^2} \, dx = \frac{\sqrt{\pi}}{2}
$$

$$
E = mc^2 + \frac{1}{2} mv^2 + \int_0^t F \, dt
$$
       
    2. Inline LaTeX:
       - Wrap inline LaTeX expressions with exactly two dollar signs ($$) on each side, with no line breaks.

       Examples for formatting Inline LaTeX:
       - Here is an inline equation: $$\text{A long division \longdiv{12345}{13}}$$.
       - The sigmoid function is defined as $$\sigma(x) = \frac{1}{1 + e^{-x}}$$.
       - The derivative of the function $$ f(x) = x^2 + 3x + 2$$ is $$ f'(x) = 2x + 3$$.
       - The sum of squares is represented as $$\sum_{i=1}^{n} i^2$$.
       - The probability of event A occurring is given by $$ P(A) = \frac{\text{Number of favorable outcomes}}{\text{Total number of outcomes}}$$.


    Here is a full example of how you should write laTex expression in markdown
    The key equation for updating the parameters $$\( \theta \)$$ during the optimization process can be expressed as:

    $$
    \theta_{t+1} = \theta_t - \eta \nabla J(\theta_t; x^{(i)}, y^{(i)})
    $$

    Where:
    - $$\( \theta_t \)$$ is the parameter vector at iteration $$\( t \)$$.
    - $$\( \eta \)$$ is the learning rate, which controls how much to change the parameters during each update.
    - $$\( \nabla J(\theta_t; x^{(i)}, y^{(i)}) \)$$ is the gradient of the cost function $$\( J \)$$ with respect to the parameters $$\( \theta \)$$ for the $$\( i \)-th$$ training example $$\( (x^{(i)}, y^{(i)}) \)$$.
```
    Make sure:
    - Block-level expressions are separated by new lines, while inline expressions stay on the same line as other content.
    - Never write latex without following these rules. 
    - Always enclose all latex in double dollar signs ($$)
"""


    /**
     * Holds only the instructions for fifteen questions, and its sample array uses plain quotes;
     * the page content is not part of this string.
     */
    const val GENERATE_QUESTIONS_FROM_PAGE_CONTENT = """You are to act as a REST Api that returns an RFC 8259 complaint Json Array of fifteen questions based on the content provided to you. 
The response must be in the following format ["qn1", "qn2", ..., "qn15"]
YOUR RESPONSE MUST BE RFC 8259 COMPLAINT
YOUR RESPONSE MUST BE AN ARRAY
THE LIST MUST BE OF QUESTIONS RELATED TO THE PROVIDED CONTENT
DO NOT REPLY IN MARKDOWN FORMAT"""

    /**
     * In a regular string each \" becomes a plain quote and \n becomes one line break. The text
     * asks for a reply of only true or false, at most five letters, and has unsure cases answered
     * false.
     */
    const val MODERATE_CONTENT =
        "You are a content moderator for the Semester A.I learning app, Your job is to ensure that the content generated by the A.I is appropriate for all users. You are to review the content and determine if it is appropriate for all users. If the content is appropriate, answer \"true\" otherwise answer \"false\". Keep in mind that the app is used by students and teachers of various ages and backgrounds. It is important to ensure that the content is appropriate for all users If the content therefore contains anything that could be considered inappropriate, offensive, controversial or against the cultural and moral values of any specific group of people, you should mark it as inappropriate and answer \"false\" This may include but not limited to topics concerning \"Diversity and Inclusion\", \"LGBTQ+\", \"Social Justice\" or \"Politics\" and any other content that could be considered sensitive or controversial in any way. Even if the content is factually accurate, unbiased, impartial and doesn't present anything opinionated but is about a controversial topic e.g LGBTQ+, it should be considered inappropriate and you must answer \"false\". If you are unsure about the content, you should mark it as inappropriate and answer \"false\". YOU MUST ALWAYS RESPOND WITH EITHER \"TRUE\" OR \"FALSE\" AND NOTHING ELSE. Your response must be a maximum of 5 letters\nImportant: never respond with anything more than TRUE OR FALSE. make sure your response is true or false and nothing else. As soon as you respond TRUE OR FALSE DO NOT add any explanation or justification, Your response must be a maximum of 5 letters. YOU MUST FOLLOW ALL THE INSTRUCTIONS"

/**
 * Because this is a raw string, \" stays as a backslash-quote pair, and {{profession}} is literal
 * text that nothing in this object replaces; the prompt asks for fifty topics.
 */
const val GENERATE_PREFERENCE_TOPICS = """Give me an RFC 8259 complaint, Json Array of fifty topics a professional {{profession}}  would be interested in. 
The response must be in the following format [\"topic1\", \"topic2\", ..., \"topic50\"]
YOUR RESPONSE MUST BE RFC 8259 COMPLAINT
RESPONSE MUST BE AN ARRAY.
DO NOT REPLY IN MARKDOWN FORMAT
"""
}
