// Local stand-in for the Google AI client SDK (com.google.ai.client.generativeai, not served here):
// Content, its parts and the content builder function.
package com.google.ai.client.generativeai.type

import android.graphics.Bitmap

class Content(val role: String? = "user", val parts: List<Part>) {

    class Builder {
        var role: String? = "user"
        val parts: MutableList<Part> = mutableListOf()

        fun text(text: String) = parts.add(TextPart(text))

        fun image(image: Bitmap) = parts.add(ImagePart(image))

        fun build(): Content = Content(role, parts)
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.role = role
    builder.init()
    return builder.build()
}

interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part
