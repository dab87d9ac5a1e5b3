package tech.belvizo.semester.pdf_reader.data.network

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads a remote document's file from its full URL.
 */
interface DownloadInterface {
    /**
     * Streaming, so the body is read from the network while it is copied instead of being held
     * in memory first.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}

/**
 * A download service whose every request carries [headers]. Requests pass full URLs, so the base
 * URL is never used and only satisfies Retrofit.
 */
fun getDownloadInterface(headers: Map<String, String>): DownloadInterface {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            headers.forEach { (name, value) -> request.header(name, value) }
            chain.proceed(request.build())
        }
        .build()
    return Retrofit.Builder()
        .baseUrl("https://localhost/")
        .client(client)
        .build()
        .create(DownloadInterface::class.java)
}
