/*
 * Loads the image behind this Uri, compresses it at quality 40, and returns null on any failure.
 */
package tech.belvizo.semester.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

fun Uri.toBitmap(context: Context): Bitmap? {

  return runCatching {
    MediaStore.Images.Media.getBitmap(context.contentResolver, this)!!.compressed(quality = 40)
  }.getOrNull()
}
