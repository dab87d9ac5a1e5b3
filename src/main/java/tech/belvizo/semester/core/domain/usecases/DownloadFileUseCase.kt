/*
 * Downloads a URL's content into a local file once and returns that file's Uri. A lazily built CIO
 * HttpClient with timeouts sends the GET with the caller's headers. Only a 200 response is written
 * to disk, and any thrown error becomes a failed Result through runCatching.
 */
package tech.belvizo.semester.core.domain.usecases

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpStatusCode
import tech.belvizo.semester.utils.getFileOfUrl
import java.io.FileOutputStream

class DownloadFileUseCase {

    private val TAG = "DownloadFileUseCase"

    /**
     * Built on the first download, then reused by every later call on this instance.
     */
    private val client: HttpClient by lazy { createHttpClient() }

    private fun createHttpClient(): HttpClient {
        return HttpClient(CIO) {
            configureHttpClient()
        }
    }

    private fun HttpClientConfig<*>.configureHttpClient() {
        install(HttpTimeout) {
            configureHttpTimeout()
        }
    }

    private fun HttpTimeoutConfig.configureHttpTimeout() {
        // Request timeout bounds the whole call, socket timeout the idle gap between packets, and
        // connect timeout the connection setup.
        requestTimeoutMillis = 2 * 60 * 1_000L // 2 minutes
        socketTimeoutMillis = 60_000L
        connectTimeoutMillis = 2 * 60 * 1_000L
    }

    suspend operator fun invoke(
        context: Context,
        url: String,
        extension: String,
        headers: Map<String, String> = emptyMap(),
    ): Result<Uri> = runCatching {

        // A null file from getFileOfUrl fails the Result with this message.
        val file = context.getFileOfUrl(url, extension) ?: throw Exception("Url is empty")

        Log.d(TAG, "Download: Output file -> ${file.toUri()} -> exits: ${file.exists()}")
        // An existing file counts as already downloaded, so no request is sent.
        if (file.exists()){
            return@runCatching Uri.fromFile(file)
        }

        val response = client.prepareGet {
            url(url)

            for (entry in headers) {
                header(entry.key, entry.value)
            }
        }.execute()

        if (response.status == HttpStatusCode.OK) {
            // The whole body is read into memory first, so the file is created only once the body
            // has arrived.
            val bytes = response.readBytes()
            FileOutputStream(file).use { outputStream ->
                outputStream.write(bytes)
                Log.d(TAG, "invoke: Reading bytes")
            }
            // Divides by 10^6, so 2,500,000 bytes gives 2.5.
            val sizeInMB = file.length() / (1_000_000f) // file sizes are in bytes (10^6)

            Log.d(TAG, "invoke: Download Complete, free space: size: $sizeInMB")
            Log.d(TAG, "invoke: Output file -> ${file.toUri()} -> exits: ${file.exists()}")

            Uri.fromFile(file)

        } else {
            Log.d(TAG, "invoke: Download failed, status: ${response.status}, ${response.headers}")
            // Any status other than 200, including other 2xx codes, yields a failed Result and
            // saves nothing.
            throw Exception("Something went wrong")
        }

    }


}
