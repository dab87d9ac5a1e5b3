/*
 * Names the audio files and wraps them as storage paths under two folders, gathered into a quiz
 * list and an app list.
 */
package tech.belvizo.semester.core.data.assets

import tech.belvizo.semester.firebase.storage.StoragePath

object AudioAssets {
    const val CORRECT_ANSWER_CHIME = "correct_answer_chime.mp3"
    const val WRONG_ANSWER_BUZZER = "wrong_answer_gong.mp3"
    const val FAN_SWITCH_SOUND = "desk_lamp_switch.mp3"
    const val QUIZ_END_TRACK = "quiz_end_track.mp3"
    const val PAGE_FLIP = "page_flip.mp3"

    const val NOTIFICATION_CHIME = "notificationChime.mp3"

    /**
     * Prefixes the file name with the quiz effects folder; as a data class, two instances with the
     * same name are equal.
     */
    data class QuizSFX(val fileName: String) :
        StoragePath("Assets/audio/quiz_effects/$fileName") {}
    /**
     * Holds all five quiz sound names, each under the quiz effects folder.
     */
    val QUIZ_SFX = listOf(
        QuizSFX(CORRECT_ANSWER_CHIME),
        QuizSFX(WRONG_ANSWER_BUZZER),
        QuizSFX(QUIZ_END_TRACK),
        QuizSFX(FAN_SWITCH_SOUND),
        QuizSFX(PAGE_FLIP),
    )

    data class AppSFX(val fileName: String) :
        StoragePath("Assets/audio/app_audio/$fileName") {}
    /**
     * The chime entry here is a QuizSFX, so it resolves under quiz_effects, not app_audio.
     */
    val APP_SFX: List<StoragePath> = listOf(
        AppSFX(NOTIFICATION_CHIME),
        QuizSFX(CORRECT_ANSWER_CHIME),
    )

}
