// Local stand-in for ML Kit image labelling (com.google.mlkit:image-labeling, not served here):
// ImageLabel. No labeler runs here, so no label is ever produced on this machine.
package com.google.mlkit.vision.label

class ImageLabel(val text: String, val confidence: Float, val index: Int)
