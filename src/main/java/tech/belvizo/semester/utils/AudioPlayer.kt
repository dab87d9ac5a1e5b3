/*
 * Plays one audio source at a time through a single MediaPlayer and publishes its status as a
 * StateFlow of PlayerState. loadAudioFile stops the previous player, requests audio focus with
 * settings chosen by AudioType, and then prepares the new source. Play, pause, seek and speed
 * calls act on that prepared player. A focus listener is built on each focus request and pauses,
 * ducks, resumes or stops playback as focus changes. stopAudio releases the player, swaps in a
 * fresh one and gives focus back, so the source must be loaded again before it can play.
 */
package tech.belvizo.semester.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AudioPlayer(private val context: Context) : MediaPlayer.OnCompletionListener {

    enum class AudioType {
        SFX,
        SPEECH,
    }

    /**
     * isLoaded guards reloading in loadAudioFile and playPause, and stopOnFinish is read in
     * onCompletion to decide whether a finished source is released.
     */
    data class PlayerState(
        val uri: Uri? = null,
        val type: AudioType = AudioType.SPEECH,
        val isPlaying: Boolean = false,
        val duration: Int = 0,
        val isLoaded: Boolean = false,
        val completed: Boolean = false,
        val stopOnFinish: Boolean = false
    )

    private val TAG = "AudioPlayer"

    /**
     * stopAudio replaces this with a new instance, so code must read the field on each use rather
     * than keep a reference; the focus listener does so on every change.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    private val mPlayerState = MutableStateFlow(PlayerState())
    val playerState: StateFlow<PlayerState> = mPlayerState.asStateFlow()

    /**
     * These three are set while requestAudioFocus runs and are read in removeAudioFocus, so focus
     * must be requested before it can be abandoned.
     */
    private lateinit var audioManager: AudioManager
    private lateinit var focusChangeListener: AudioManager.OnAudioFocusChangeListener
    private lateinit var audioFocusRequest: AudioFocusRequest

    // Build audio attributes from the usage and content type of the audio type
    private fun getAudioAttributes(type: AudioType): AudioAttributes {
        // Only usage and content type are taken here; the Triple order is focus gain, usage,
        // content type, as built in getAudioSettings.
        val (_, usage, contentType) = getAudioSettings(type)
        return AudioAttributes.Builder()
            .setUsage(usage)
            .setContentType(contentType)
            .build()
    }

    // Get focus gain, usage and content type based on the type of audio
    private fun getAudioSettings(type: AudioType): Triple<Int, Int, Int> {
        return when (type) {
            // Speech takes lasting focus; USAGE_ASSISTANT needs API 26, so older devices fall back
            // to USAGE_MEDIA.
            AudioType.SPEECH -> Triple(
                AudioManager.AUDIOFOCUS_GAIN,
              if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)  AudioAttributes.USAGE_ASSISTANT else AudioAttributes.USAGE_MEDIA,
               AudioAttributes.CONTENT_TYPE_SPEECH,
            )
            // Effects ask only for transient focus and are tagged as game sonification.
            AudioType.SFX -> Triple(
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                AudioAttributes.USAGE_GAME,
                AudioAttributes.CONTENT_TYPE_SONIFICATION,
            )
        }
    }

    // Handle interruptions based on the audio type and mediaPlayer state
    private fun initFocusChangedListener(type: AudioType) {
        // isSfx is read once, when the listener is built; isPlaying is read on each focus change.
        val isSfx = type == AudioType.SFX
        // This lives in the closure of this one listener, so each new focus request starts with it
        // false; it records that a pause came from a transient loss and not from the user.
        var resumeOnGain = false
        focusChangeListener = AudioManager.OnAudioFocusChangeListener { change ->
            val isPlaying = mediaPlayer.isPlaying
            val shouldLowerVolume = isSfx && isPlaying
            when (change) {
                // Example: speech paused by AUDIOFOCUS_LOSS_TRANSIENT sets resumeOnGain, and on
                // regaining focus isPlaying is false, so playPause starts it again.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // Restore full volume when focus returns if previously playing
                    if (isPlaying) {
                        mediaPlayer.setVolume(1f, 1f)
                    }
                    // Resume playback that was paused by a transient loss
                    if (resumeOnGain) {
                        resumeOnGain = false
                        if (!isPlaying) playPause()
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    // Stop playback permanently and release resources
                    stopAudio()
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    when (isSfx) {
                        true -> {
                            // Stop SFX playback immediately for critical interruptions
                            stopAudio()
                        }

                        false -> {
                            // Pause other audio types (e.g., SPEECH) for a shorter interruption
                            if (isPlaying) {
                                playPause()
                                resumeOnGain = true
                            }
                        }
                    }
                }

                // On API 26 and later, speech is built with setWillPauseWhenDucked, so ducking
                // comes to this branch instead of being applied by the system. Only SFX that is
                // playing is lowered; idle SFX reaches the pause branch, which does nothing when
                // not playing.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    when (shouldLowerVolume) {
                        true -> {
                            // Lower volume to 10%
                            mediaPlayer.setVolume(0.1f, 0.1f)
                        }

                        false -> {
                            // Pause playback instead of ducking
                            if (isPlaying) {
                                playPause()
                                resumeOnGain = true
                            }
                        }
                    }
                }
            }
        }
    }

    // Audio focus handling: Request and manage focus based on the audio type
    private fun requestAudioFocus(
        context: Context,
        audioAttributes: AudioAttributes,
        type: AudioType
    ): Boolean {
        val (focusType, _, _) = getAudioSettings(type) // Only focusType is used
        // The listener must exist before either request path runs, since both pass it to
        // AudioManager.
        initFocusChangedListener(type)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(focusType)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .setWillPauseWhenDucked(type == AudioType.SPEECH)
                .build()
            val result = audioManager.requestAudioFocus(audioFocusRequest)

            // A refused request returns false, and loadAudioFile then skips preparing the source.
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return false
            }
        } else {
            // Before API 26, focus is requested on STREAM_MUSIC whatever the audio type.
            @Suppress("DEPRECATION")
            val result = audioManager.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                focusType
            )
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Returns the AudioManager result code, which stopAudio passes out as its Result value.
     */
    private fun removeAudioFocus(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusChangeListener)
        }
    }

    /**
     * Setting new params and then calling start resumes playback even if it was paused; for
     * example, speed 1.5f plays at one and a half times the normal rate.
     */
    fun changeSpeed(speed: Float) {
        val mediaParams = PlaybackParams()
        mediaParams.speed = speed
        mediaPlayer.playbackParams = mediaParams
        mediaPlayer.start()
        updateState { copy(isPlaying = mediaPlayer.isPlaying) }
    }

    /**
     * Any exception from the player yields 0 instead of propagating.
     */
    fun getCurrentPosition(): Int {
        return runCatching {
            mediaPlayer.currentPosition
        }.getOrDefault(0)
    }

    /**
     * Uses the same fallback of 0 as getCurrentPosition.
     */
    fun getDuration(): Int {
        return runCatching {
            mediaPlayer.duration
        }.getOrDefault(0)
    }

    fun loadAudioFile(
        uri: Uri,
        type: AudioType = AudioType.SPEECH,
        stopOnFinish: Boolean = false
    ) = runCatching {
        Log.d(TAG, "loadAudioFile: started loading -> $uri")
        // An already loaded player is left as is when the same uri is passed again.
        if (playerState.value.isLoaded.not() || playerState.value.uri != uri) {
            // The old player and its focus are released before a new source is set, because
            // setDataSource works on a fresh, idle player.
            stopAudio()

            val audioAttributes = getAudioAttributes(type)

            mediaPlayer.apply {
                setAudioAttributes(audioAttributes)

                // If focus is refused, nothing is prepared and isLoaded stays false, yet the
                // returned Result is still a success.
                if (requestAudioFocus(
                        context = context,
                        audioAttributes = audioAttributes,
                        type = type
                    )
                ) {
                    setOnCompletionListener(this@AudioPlayer)
                    setDataSource(context, uri)
                    // prepare blocks until the source is ready; any error it throws is caught by
                    // the surrounding runCatching.
                    prepare()

                    // In this positional copy, uri and type are the parameters, isPlaying keeps
                    // the value already in state, duration comes from the prepared player and
                    // isLoaded becomes true.
                    updateState { copy(uri, type, isPlaying, this@apply.duration, true) }
                    Log.d(TAG, "loadAudioFile: finished loading -> $uri")

                    updateState { copy(stopOnFinish = stopOnFinish) } // apply the caller's player options
                }
            }
        }
    }

    /**
     * A finished source is released only when it was loaded with stopOnFinish; otherwise the
     * player stays prepared, so playPause can replay it.
     */
    override fun onCompletion(mp: MediaPlayer) {
        updateState { copy(isPlaying = false, completed = true) }
        if (playerState.value.stopOnFinish) {
            stopAudio()
        }
    }

    fun playAudioFile(
        uri: Uri,
        type: AudioType
    ) = runCatching {
        // loadAudioFile is called without stopOnFinish, so a newly loaded source gets false, while
        // a source already loaded with the same uri keeps its setting.
        loadAudioFile(uri, type)
        mediaPlayer.start()
        updateState { copy(isPlaying = true) }
    }

    fun playPause() {
        val state = playerState.value
        Log.d(TAG, "PlayPause: Player State is $state")
        // stopAudio keeps uri and type in state, so the same source is reloaded here, with
        // stopOnFinish reset to false.
        if (playerState.value.isLoaded.not()) {
            state.uri?.let { loadAudioFile(it, state.type) }
        }

        // The player's own isPlaying decides the toggle, and state is then synced from it.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        } else {
            mediaPlayer.start()
        }

        updateState {
            copy(isPlaying = mediaPlayer.isPlaying)
        }
    }

    /**
     * Exceptions from the player are returned in the Result rather than thrown.
     */
    fun seekTo(position: Int) = runCatching {
        mediaPlayer.seekTo(position)
    }

    fun stopAudio() = runCatching {
        // The steps run in order: stop, release, replace, update state, abandon focus. An
        // exception at any step ends the block, is returned in the Result and leaves the later
        // steps undone.
        mediaPlayer.stop()
        mediaPlayer.release()

        mediaPlayer = MediaPlayer()

        updateState { copy(isPlaying = false, isLoaded = false) }

        removeAudioFocus()
    }

    /**
     * MutableStateFlow.update may run the lambda more than once under concurrent updates, so the
     * lambda should only build a copy and have no side effects.
     */
    fun updateState(updates: PlayerState.() -> PlayerState) {
        mPlayerState.update { it.updates() }
    }

}
