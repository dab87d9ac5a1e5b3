/*
 * Suspending wrapper that forwards each call to the view model's loadSoundEffects.
 */
package tech.belvizo.semester.app.ui

class LoadSoundEffectsAction(
    private val model: AppViewModel,
) {
    suspend operator fun invoke() {
        model.loadSoundEffects()
    }
}
