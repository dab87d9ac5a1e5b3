/*
 * Builds the network-facing singletons: a Retrofit client for the OpenAI-style API, the OpenAi and
 * Gemini wrappers that read settings from AppDataManager, and an LlmService that combines the two.
 * The OkHttp client and base URL are fixed once, when this object is first loaded, rather than
 * being bound in the graph.
 */
package tech.belvizo.semester.hilt

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.belvizo.semester.core.domain.usecases.AppDataManager
import tech.belvizo.semester.core.domain.usecases.GetNetworkStatusUseCase
import tech.belvizo.semester.llm.data.LlmService
import tech.belvizo.semester.llm.data.LlmServiceImpl
import tech.belvizo.semester.llm.data.gemini.Gemini
import tech.belvizo.semester.llm.data.openai.OpenAi
import tech.belvizo.semester.llm.data.openai.OpenAiApiService

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun providesGemini(appSettings: AppDataManager): Gemini {
        return Gemini(appSettings)
    }

    @Provides
    @Singleton
    fun providesOpenai(
        openaiService: OpenAiApiService,
        appSettings: AppDataManager
    ): OpenAi {
        return OpenAi(openaiRetrofit = openaiService, appDataManager = appSettings)

    }

    @Provides
    @Singleton
    fun providesDeviceConnectionManager(
        @ApplicationContext context: Context
    ): GetNetworkStatusUseCase {
        return GetNetworkStatusUseCase(context)
    }


    /**
     * Setting the openai.base.url system property before this object initializes overrides the
     * default. Retrofit requires the value to end with a slash, as the default does.
     */
    private val BASE_URL = System.getProperty("openai.base.url", "https://api.openai.com/")

    /**
     * callTimeout bounds the whole call, so even a response that keeps sending data is cut off
     * after 60 seconds.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .callTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    fun provideOpenAiApiService(): OpenAiApiService {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(OpenAiApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesLanguageModelService(
        openAi: OpenAi,
        gemini: Gemini,
    ): LlmService {
        return LlmServiceImpl(openAi,gemini)
    }
}
