// Local stand-in: ML Kit object detection 16.2.3 (the only served version) declares its
// ObjectDetector on this interface of vision-common 16.x; vision-common 17.3.0, which text
// recognition needs, no longer holds it.
package com.google.mlkit.vision.common.internal

import java.io.Closeable

interface Detector<T> : Closeable
