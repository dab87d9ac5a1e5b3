/*
 * Catalogues the remote Lottie animations the app uses as constant download URLs and turns such a
 * URL into a local File through getFileOfUrl. Callers use a public constant directly, or pick one
 * at runtime through getUserTypeLottie or loadingPin, or walk preDownloadableLotties to fetch
 * assets before a screen needs them. The String.file extension is the one place here where a URL
 * becomes a File, and it chooses the extension hint from the URL text alone. Private URLs can be
 * reached only through those selectors and the pre-download list, so a new constant that should be
 * fetched ahead must also be added to that list.
 */
package tech.belvizo.semester.core.data.assets

import android.content.Context
import tech.belvizo.semester.core.data.models.UserType
import tech.belvizo.semester.utils.getFileOfUrl
import java.io.File

/**
 * Being a Kotlin object, this has one instance that is created on first use. Reading a const val
 * does not create it, because the compiler copies the value into the caller. Reading
 * preDownloadableLotties, loadingPin or file does create it.
 */
object LottieAssets {

    /**
     * This is a member extension, so a caller needs LottieAssets in scope as a receiver, for
     * example inside with(LottieAssets) or by importing the member. It works on any String, not
     * only the constants below. The nullable result is whatever getFileOfUrl returns; nothing here
     * adds a fallback.
     */
    fun String.file(context: Context): File? {
        // Only a string whose final characters are exactly ".json" gets the ".json" hint, and
        // every other string gets ".lottie". For example, "a/bell.json" yields ".json", while
        // "a/bell.json?x=1" and "a/bell" both yield ".lottie", because the test looks only at the
        // end of the whole string.
        val extension = if (!this.endsWith(".json")) ".lottie" else ".json"
        // The full string, query part included, is passed on unchanged with the chosen extension,
        // so two URLs that differ in any character are looked up separately.
        return getFileOfUrl(context, this, extension)
    }

    /**
     * Each constant from here on is a complete URL used as-is. Because it is const, editing one
     * changes every place that uses it, but only after those places are recompiled. Its text is
     * also what file() passes to getFileOfUrl.
     */
    const val RAINING_CONFETTI =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fraining_confetti.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val MESSAGE_LOADING_LOTTIE =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FLoading.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val COMPLETED_CHECK =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FComplete.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val DAILY_VISIT_GIFT =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FPresent.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val PRESENTATION_MOCKUPS =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FPresentation.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val EMPTY_SHOPPING_BAG =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FEmpty%20Bag.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val GLOBAL_CONNECTION =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FPeople%20doing%20international%20communication.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val HAND_SWIPE_TO_LEFT =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FSwipe%20To%20Left.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val BELL = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2Fbell.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val STUDENT_READING_E_BOOKS =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FStudent%20standing%20near%20Books.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val PDF_DARK_MODE_INFOGRAPHIC =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FPdf%20DarkMode%20Infographic.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val DOLLAR_COIN =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FDollar.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val COMPUTE_TOKEN =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2Fcompute%20token.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val PREMIUM_CROWN =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fglimmering_crown.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val CAMERA_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FCamera.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val ADD_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FAdd_circle12qwesde3.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val GALLERY_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FGallery.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val DELETE_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FTrash%20Bin.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val SHARE_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FShare.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val SETTINGS_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FSettings.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val PLAY_PAUSE =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fplay_pause122321w.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val SEARCH_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fsearch_lottie2132324.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val SEARCHING_GRADUATION_HAT =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FSearching%20graduation%20hat.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val STUDENTS_EXCHANGING_BOOKS =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FStudent%20Exchanging%20Books.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val DATA_TRANSFER_DOCUMENT_UPLOAD =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FData%20Transfer.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val CHAT_SEND_ICON =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FUp%20Arrow%20chat.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val COIN_STACK =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fcoin_stack.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val GOLDEN_FRAME =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fgolden_frame.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val RACING_LEFT_ARROW =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FLeft%20Arrow.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val RACING_RIGHT_ARROW =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Flottie%2FRight%20Arrow%20(2).lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val NO_ADS =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fno_ads.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val BOOKS_CAP_CONICAL_FLASK =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fboooks_papers_graduation_cap_conical_flask.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val GIRL_AND_BOY_CELEBRATING =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fgirl_and_boy_celebration.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val SHIMMERING_CROWN =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fshimmering_crown.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    /**
     * These user-type URLs are private: outside this object they can be reached only through
     * getUserTypeLottie and preDownloadableLotties.
     */
    private const val STUDENT_USER_TYPE =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fstudent_user_type.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    private const val TEACHER_USER_TYPE =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fteacher_user_type.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    private const val PROFESSIONAL_USER_TYPE =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fprofessional_user_type.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    private const val RESEARCHER_USER_TYPE =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fresearcher_user_type.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    private const val HOBBYIST_USER_TYPE =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fhobbyist_user_type.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val COUNT_DOWN =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FCountDown.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val COUNT_DOWN_DARK =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FCountDown_bright.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    /**
     * Maps each UserType to one of the private user-type URLs. The when is used as the return
     * value and has no else branch, so adding a UserType entry stops this from compiling until
     * that entry gets a branch here. The result is a URL, not a file, and still needs file() or a
     * loader.
     */
    fun getUserTypeLottie(userType: UserType): String {
        return when (userType) {
            UserType.STUDENT -> STUDENT_USER_TYPE
            // EDUCATOR has no constant under its own name; it is served by TEACHER_USER_TYPE.
            UserType.EDUCATOR -> TEACHER_USER_TYPE
            UserType.PROFESSIONAL -> PROFESSIONAL_USER_TYPE
            UserType.RESEARCHER -> RESEARCHER_USER_TYPE
            UserType.HOBBYIST -> HOBBYIST_USER_TYPE
        }
    }

    const val CORRECT_ANSWER =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fcorrect.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val WRONG_RED_X =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fwrong_red_x.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val GAME_HEART =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fgame_heart.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val ALARM_CLOCK =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Falarm.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    const val ALARM_CLOCK_DARK =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Falarm_light.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val CELEBRATING_EMOJI =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Fcelebrating_emoji.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    const val HALO_LIGHT_RAYS =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2FHalo_light_rays.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    /**
     * These four keep camelCase names but are const like the others, and all four are in
     * preDownloadableLotties. LottieErrorUrl carries extra query parameters after the token, so
     * file() treats it as a different key from LottieAiUrl.
     */
    const val LottieErrorUrl =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_BUCKET/o/lotties%2F143879-ai-network.json?alt=media&token=YOUR_DOWNLOAD_TOKEN&_gl=1*1rpjpti*_ga*NjUxNjA1ODY0LjE2NzY1NzMzMDk.*_ga_YOUR_GA_MEASUREMENT_ID*MTY4NjQzNTY5NC42Mi4xLjE2ODY0MzU3NzAuMC4wLjA."
    const val LottieAiUrl =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_BUCKET/o/lotties%2F143879-ai-network.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    const val LottieEditUrl =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_BUCKET/o/lotties%2F20355-rename2-loop.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    const val YouHaveNoChatsYet =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_BUCKET/o/lotties%2F59839-commnet-animation.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    /**
     * The five loading-pin URLs are private and can be reached only through loadingPin and the
     * pre-download list.
     */
    private const val LOADING_PIN_1 =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Floading_pins_1.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    private const val LOADING_PIN_2 =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Floading_pins_4.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    private const val LOADING_PIN_3 =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Floading_pins_5.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    private const val LOADING_PIN_4 =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Floading_pins_6.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    private const val LOADING_PIN_5 =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/Assets%2Floading_pins_7.lottie?alt=media&token=YOUR_DOWNLOAD_TOKEN"

    /**
     * This is a getter with no backing field, so each read builds the five-item list again and
     * calls random() with Kotlin's default Random. Two reads in a row may therefore give different
     * pins. A caller that needs the same pin across recompositions or retries must keep the first
     * value itself. The list is never empty, so random() cannot throw here.
     */
    val loadingPin
        get() = listOf(
            LOADING_PIN_1,
            LOADING_PIN_2,
            LOADING_PIN_3,
            LOADING_PIN_4,
            LOADING_PIN_5
        ).random()

    /**
     * This list is built once, when the object is first created, and holds public and private URLs
     * together. That makes it the only way outside code can get at the private user-type and
     * loading-pin entries, except through their selectors. Order follows the declaration and has
     * no meaning in the code shown. Each entry appears once, and a URL that is not listed here is
     * not part of this list.
     */
    val preDownloadableLotties = listOf(
        PRESENTATION_MOCKUPS,
        BELL,
        STUDENT_READING_E_BOOKS,
        STUDENTS_EXCHANGING_BOOKS,
        SEARCHING_GRADUATION_HAT,
        DATA_TRANSFER_DOCUMENT_UPLOAD,
        GLOBAL_CONNECTION,
        HAND_SWIPE_TO_LEFT,
        PDF_DARK_MODE_INFOGRAPHIC,
        COMPLETED_CHECK,
        DAILY_VISIT_GIFT,
        RACING_LEFT_ARROW,
        RACING_RIGHT_ARROW,
        EMPTY_SHOPPING_BAG,
        MESSAGE_LOADING_LOTTIE,
        SHIMMERING_CROWN,
        GOLDEN_FRAME,
        NO_ADS,
        COMPUTE_TOKEN,
        PREMIUM_CROWN,
        CAMERA_ICON,
        GALLERY_ICON,
        ADD_ICON,
        DELETE_ICON,
        PLAY_PAUSE,
        SHARE_ICON,
        SETTINGS_ICON,
        SEARCH_ICON,
        CHAT_SEND_ICON,
        BOOKS_CAP_CONICAL_FLASK,
        GIRL_AND_BOY_CELEBRATING,
        TEACHER_USER_TYPE,
        STUDENT_USER_TYPE,
        PROFESSIONAL_USER_TYPE,
        RESEARCHER_USER_TYPE,
        HOBBYIST_USER_TYPE,
        COUNT_DOWN,
        COUNT_DOWN_DARK,
        CORRECT_ANSWER,
        WRONG_RED_X,
        GAME_HEART,
        ALARM_CLOCK,
        ALARM_CLOCK_DARK,
        RAINING_CONFETTI,
        CELEBRATING_EMOJI,
        HALO_LIGHT_RAYS,
        LottieAiUrl,
        LottieEditUrl,
        YouHaveNoChatsYet,
        LottieErrorUrl,

        LOADING_PIN_1,
        LOADING_PIN_2,
        LOADING_PIN_3,
        LOADING_PIN_4,
        LOADING_PIN_5
    )
}
