/*
 * Declares the one-shot chat call: a JSON POST to v1/chat/completions with the caller's key as
 * Authorization and settings as body.
 */
package tech.belvizo.semester.llm.data.openai

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface OpenAiApiService {
    @Headers("Content-Type: application/json")
    @POST("v1/chat/completions")
    suspend fun getChatCompletion(
        @Header("Authorization") apiKey: String,
        @Body chatCompletionRequest: OpenAiChatSettings
    ): Response<OpenAiResponse>
}
