package tech.belvizo.semester.games.ui

/**
 * Loads the images used to display the loading state of learning games.
 *
 * This function delegates to the [getLoadingImages] function within the ViewModel.
 */
private suspend fun LearningGameViewModel.loadLoadingImagesOnStart() {
    // Suspends the caller until getLoadingImages returns.
    getLoadingImages()
}
