package tech.belvizo.semester.universities.domain.agents

import android.graphics.BitmapFactory
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.llm.data.AiMessage
import tech.belvizo.semester.llm.data.gemini.geminiFlash
import tech.belvizo.semester.llm.data.openai.Role
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.utils.getFileOfUrl
import tech.belvizo.semester.utils.remove

/**
 * Picks the most likely logo of the university from a list of image items.
 * Sends the name and description of the university and the images to the AI model and
 * asks it to return the number corresponding to the image that is most likely to be the logo of the university.
 * If the answer is not a valid image number, the research log notes that no logo was found.
 * @param universityName The name of the university, used to help the AI model
 * @param description A description of the university, used to help the AI model
 * @param images A list of image items, each containing a URL and metadata about the image
 */
suspend fun UniversityResearchAgent.chooseLogo(
    universityName: String,
    description: String,
    images: List<ImageItem>
) {
    // The prompt's upper bound is images.size - 1, so an empty list asks for a number between 0
    // and -1.
    val messages = mutableListOf(
        AiMessage(
            role = Role.system.toString(),
            content = universityName + "\n" + description +
                    "\n\n Your are to choose the number corresponding to the image that is most likely to be the logo of the university. The image should be a logo or a symbol that represents the university. If you unsure or the provided images don't contain a logo, return -1. always return a number between 0 and " +
                    (images.size - 1) +
                    ", do not explain your choice. just return the numberDo not reply in markdown or annotate the number with any special characters"
        )
    )

    // Each image's message content is its index in images, not its position in messages, so the
    // model's number maps straight back into images even after some are skipped.
    images.forEachIndexed { index, item ->
        val image = run image@{
            // If no local file comes back for the URL, the image gets no message but its index
            // stays reserved.
            val imageFile = getFileOfUrl(context, item.imageUrl, ".png") ?: return@image null

            val bitmap = BitmapFactory.decodeFile(imageFile.path)
            AiMessage(
                role = Role.user.toString(),
                content = index.toString(),
                image = bitmap
            )
        } ?: return@forEachIndexed
        messages.add(image)
    }


    // A reply like "3\n" becomes 3. Anything non-numeric becomes -1. Any value outside
    // images.indices, including -1 and every answer for an empty list, is logged as a failure.
    geminiFlash.replyMessages(messages).fold(
        onSuccess = {
            val answer = it.reply.remove("\n").toIntOrNull() ?: -1
            if (answer !in images.indices) {
                updateState {
                    copy(researchLog = researchLog + "\n Failed to find Logo")
                }
            } else {
                // Only logoUrl changes in existing scraped data. Without it, a new University
                // holds just the logo.
                updateState {
                    val scrapedData =
                        this.scrapedData?.copy(logo = images[answer].imageUrl) ?: University(
                            logo = images[answer].imageUrl
                        )
                    copy(
                        scrapedData = scrapedData
                    )
                }
            }
            it.logUsage("University Research Agent", "Picking University Logo", geminiFlash.name)
        },
        onFailure = {
            it.message
            updateState {
                val currentSearchLog =
                    researchLog + "\nFailed to find Logo"
                // Usage is logged only on success, not on this path.
                copy(researchLog = currentSearchLog)
            }
        })
}
