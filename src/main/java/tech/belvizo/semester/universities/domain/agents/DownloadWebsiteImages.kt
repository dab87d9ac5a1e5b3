package tech.belvizo.semester.universities.domain.agents

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import it.skrape.selects.Doc
import tech.belvizo.semester.core.data.models.ImageItem
import tech.belvizo.semester.universities.data.models.University
import tech.belvizo.semester.utils.downloadImageToFile
import tech.belvizo.semester.utils.getFileOfUrl

/**
 * Downloads the images of the university website and labels them by their content.
 * Images showing buildings are stored as candidate images, then the most likely logo of the university
 * is picked from the remaining images.
 * @param document The document of the university website
 * @param universityUrl The URL of the university website
 */
suspend fun UniversityResearchAgent.downloadWebsiteImages(
    document: Doc, universityUrl: String
) = coroutineScope {
    updateState {
        val oldLog = researchLog
        val currentLog = "$oldLog\nLooking for Images"
        copy(
            researchLog = currentLog
        )
    }
    val images = cleanImageUrls(document, universityUrl)
    // The list goes into both scrapedData and the state's own images field.
    updateState {
        withImages(images, this)
    }
    updateState {
        copy(researchLog = researchLog + "\nLooking for Logo")
    }

    // download every image to its local file in parallel
    images.mapNotNull { item ->
        getFileOfUrl(context, item.imageUrl, ".png")?.let { file ->
            async { downloadImageToFile(context, item.imageUrl, file) }
        }
    }.awaitAll()

    // This runs only after awaitAll returns, so all downloads have finished. A download that
    // throws propagates out of awaitAll instead.
    val imagesWithLabels = labelImages(images)


    // filter out images that do not contain any of the buildingImageLabels
    val universityBuildingImages = imagesWithLabels.filter {
        // A label counts only on an exact text match, and one match is enough.
        BUILDING_IMAGE_LABELS.intersect(it.labels.map { label -> label.text }.toSet()).isNotEmpty()
    }
    updateState {
        withCandidateImages(universityBuildingImages, this)
    }


    // filter out images that contain any of the buildingImageLabels or peopleImageLabels
    val schematicImages = imagesWithLabels.filter {
        (BUILDING_IMAGE_LABELS + PEOPLE_IMAGE_LABELS).intersect(it.labels.map { label -> label.text }
            .toSet()).isEmpty()
    }
    // The case-insensitive "logo" match in the URL takes priority over position.
    val logoImages = schematicImages.filter { it.imageUrl.lowercase().contains("logo") }

    // Without URL hits, this keeps the first five and last four. With 20 images that is indices
    // 0–4 and 16–19. Lists of nine or fewer are kept whole, and toSet drops equal items in order.
    val realSchematicImages: List<ImageItem> =
        if (logoImages.isEmpty()) schematicImages.filterIndexed { index, _ -> index < 5 || index > schematicImages.size - 5 }
            .toSet().toList()
        else logoImages
    // Missing inference data sends empty strings to the prompt.
    val name = mState.value.inferenceData?.title ?: ""
    val description = mState.value.inferenceData?.description ?: ""

    chooseLogo(name, description, realSchematicImages)

}

/**
 * Existing scraped fields survive; only images is replaced.
 */
private fun withImages(
    images: List<ImageItem>,
    state: UniversitySearchAgentState
): UniversitySearchAgentState {
    val scrapedData = state.scrapedData?.copy(websiteImages = images) ?: University(websiteImages = images)
    return state.copy(scrapedData = scrapedData, scrapedImages = images)
}

private fun withCandidateImages(
    images: List<ImageItem>,
    state: UniversitySearchAgentState
): UniversitySearchAgentState {
    val scrapedData =
        state.scrapedData?.copy(buildings = images) ?: University(buildings = images)
    return state.copy(scrapedData = scrapedData)
}
