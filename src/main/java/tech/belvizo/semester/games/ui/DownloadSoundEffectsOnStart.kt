package tech.belvizo.semester.games.ui

/**
 * Initiates the process of downloading sound effects required for the learning game.
 *
 * This function delegates the actual download operation to the [downloadSoundEffects] function within the ViewModel.
 */
private suspend fun LearningGameViewModel.downloadSoundEffectsOnStart() {
    // Suspends the caller until downloadSoundEffects returns.
    downloadSoundEffects()
}
