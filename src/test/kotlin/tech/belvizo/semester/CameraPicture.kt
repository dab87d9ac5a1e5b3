package tech.belvizo.semester

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * There is no camera under Robolectric: taking a picture with CameraX's controller hands back [picture], which a
 * test sets (register with `@Config(shadows = [CameraPicture::class, ShadowProcessCameraProvider::class, ShadowMediaImages::class])`).
 */
@Implements(CameraController::class)
class CameraPicture {
    @Implementation
    protected fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, 0, Matrix(), 0)
        val image = Proxy.newProxyInstance(ImageProxy::class.java.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) { "toBitmap" -> picture; "getImageInfo" -> info; else -> null }
        } as ImageProxy
        executor.execute { callback.onCaptureSuccess(image) }
    }

    companion object {
        /** What the camera sees. */
        lateinit var picture: Bitmap
    }
}

/** CameraX's camera provider needs a device camera: here it never comes, so binding a controller starts nothing. */
@Implements(ProcessCameraProvider::class)
class ShadowProcessCameraProvider {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = ResolvableFuture.create()
    }
}

/** Robolectric's MediaStore hands back a blank 100 x 100 bitmap for any picture: here it reads the picture, as Android does. */
@Implements(MediaStore.Images.Media::class)
class ShadowMediaImages {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}
