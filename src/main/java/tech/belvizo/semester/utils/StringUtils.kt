package tech.belvizo.semester.utils

import android.util.Patterns
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Removes every occurrence of [value], for example remove("```json") on a model reply.
 */
fun String.remove(value: String): String = replace(value, "")

fun String.removeSpaces(): String = replace(" ", "")

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * UTF-8 URL encoding, so the text fits in one route or query segment; null if it cannot be
 * encoded.
 */
fun String.urlEncode(): String? = runCatching { URLEncoder.encode(this, "UTF-8") }.getOrNull()

@JvmName("urlEncodeOf")
fun urlEncode(value: String): String? = value.urlEncode()

/**
 * Reverses [urlEncode]; null if the text is not validly encoded.
 */
fun String.urlDecode(): String? = runCatching { URLDecoder.decode(this, "UTF-8") }.getOrNull()

@JvmName("urlDecodeOf")
fun urlDecode(value: String): String? = value.urlDecode()

/**
 * The SHA-256 digest of the UTF-8 text as 64 lowercase hex digits.
 */
fun String.sha256HexDigest(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

@JvmName("sha256HexDigestOf")
fun sha256HexDigest(text: String): String = text.sha256HexDigest()

/**
 * A file name made from any text: its SHA-256 digest, so the same text (a URL, a path or a
 * message read aloud) always names the same file.
 */
fun String.fileName(): String = sha256HexDigest()

@JvmName("fileNameOf")
fun fileName(text: String): String = text.fileName()

/**
 * Roughly four characters per token.
 */
fun String.getTokenCount(): Int = length / 4

private val latexPattern =
    Regex("""\$\$|\\\(|\\\[|\\begin\{|\\(frac|sqrt|sum|prod|int|lim|infty|alpha|beta|gamma|delta|theta|lambda|sigma|pi|cdot|times|leq|geq|neq|text|mathbf)(?![A-Za-z])""")

/**
 * True when the text holds LaTeX: $$ delimiters, \( or \[, an environment or a common command.
 */
fun String.containsLatex(): Boolean = latexPattern.containsMatchIn(this)

/**
 * The text without Markdown syntax: code fences, headings, quotes, bullets, rules, emphasis,
 * inline code, images and links (their text is kept).
 */
fun String.removeMarkdown(): String = this
    .replace(Regex("```[A-Za-z0-9]*"), "")
    .replace(Regex("!\\[([^\\]]*)]\\([^)]*\\)"), "$1")
    .replace(Regex("\\[([^\\]]*)]\\([^)]*\\)"), "$1")
    .replace(Regex("(?m)^\\s{0,3}#{1,6}\\s+"), "")
    .replace(Regex("(?m)^\\s{0,3}>\\s?"), "")
    .replace(Regex("(?m)^\\s*([-*_])(\\s*\\1){2,}\\s*$"), "")
    .replace(Regex("(?m)^(\\s*)[-*+]\\s+"), "$1")
    .replace(Regex("(\\*\\*|__)(.+?)\\1"), "$2")
    .replace(Regex("(?<![\\w*])\\*(?!\\s)(.+?)(?<!\\s)\\*(?![\\w*])"), "$1")
    .replace(Regex("(?<!\\w)_(?!\\s)(.+?)(?<!\\s)_(?!\\w)"), "$1")
    .replace(Regex("~~(.+?)~~"), "$1")
    .replace(Regex("`([^`]*)`"), "$1")
