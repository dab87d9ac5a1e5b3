/*
 * Serializable Replicate request that pairs a version string with a nested KokoroInput.
 */
package tech.belvizo.semester.tts.data.replicate.models

import kotlinx.serialization.Serializable

@Serializable
data class ReplicateRequest(
    val version: String,
    val input: KokoroInput,
)
