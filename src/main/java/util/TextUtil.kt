/*
 * Bundles unrelated helpers behind one class whose only state, kind, picks which factory call
 * createByType makes. The similarity score runs in stages: trim the shared prefix and suffix, fill
 * an edit-distance table, backtrack it into edits, group those into matching blocks, then score
 * windows of the longer string aligned to each block with Jaro-Winkler and keep the best. The
 * companion holds static helpers for copying streams, wrapping bytes, deleting atomic text spans
 * at the cursor, hashing serializer descriptors, encoding navigation routes, lenient %s
 * formatting, merging annotation attributes and appending one buffer into another. copyStream
 * backs readAllBytes; the others stand alone.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent

import annotations.Annotations

import attributes.AnnotationsAttribute
import attributes.TypeAttributes
import attributes.annotations
import attributes.annotationsAttribute

import buffer.Buffer

import collection.SortedSetSource

import com.google.android.gms.internal.measurement.zzng

import diff.Block
import diff.Edit
import diff.EditType

import factory.TypeFactory

import fuzzy.JaroWinkler

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.logging.Level
import java.util.logging.Logger

import memory.MemoryOps

import navigation.NavType

import registry.IdFactory

import resources.ResourceManager

import routing.RouteArgAppender
import routing.RouteBuilder
import routing.RouteEncoder

import serialization.KSerializer

import serializers.serializerFor

import similarity.StringSimilarity

import text.AtomicSpan

/**
 * kind is fixed at construction and read only by createByType; the other instance methods and all
 * companion helpers ignore it.
 */
class TextUtil (@JvmField val kind : Int) : StringSimilarity, SortedSetSource, TypeFactory {
    override fun newSortedSet(): Any {
        // Each call returns a new empty TreeSet with natural ordering, so elements added to it
        // must be mutually comparable.
        return TreeSet<Any>()
    }

    /**
     * Scores from 0 to 100 how well the shorter string matches the best aligned part of the longer one.
     */
    override fun similarity(s1: String, s2: String): Int {
        var s1 = s1
        var s2 = s2
        // Ensures s1 is the shorter string (on equal length the two are still swapped), since the
        // windows cut from s2 later take s1's length.
        if (s1.length >= s2.length) {
            val swap = s1
            s1 = s2
            s2 = swap
        }

        // Trim beginning
        var length1 = s1.length
        var length2 = s2.length
        var offset1 = 0
        var offset2 = 0
        // Strips the common prefix; offset1 and offset2 mark where the differing middle starts,
        // e.g. "abcx" vs "abcyz" leaves offsets 3 and 3 with lengths 1 and 2.
        while (length1 > 0 && length2 > 0 && s1[offset1] == s2[offset2]) {
            length1--
            length2--
            offset1++
            offset2++
        }

        // Trim end
        while (length1 > 0 && length2 > 0 && s1[offset1 + length1 - 1] == s2[offset2 + length2 - 1]) {
            length1--
            length2--
        }

        // Initialize the table
        val myWidth = length1 + 1
        val myHeight = length2 + 1
        // The table is column-major: cell (x, y) lives at x * myHeight + y, with x counting chars
        // of s1's middle and y those of s2's. Middles of 300 and 400 chars need 301 * 401 = 120701
        // cells and are rejected.
        if (myWidth * myHeight <= 0 || myWidth * myHeight > 100000) {
            throw IllegalArgumentException("Provided strings are too long to handle.")
        }
        val dist = IntArray(myWidth * myHeight)
        // The first column and first row hold the cost of building or erasing a prefix by inserts
        // or deletes alone.
        for (y in 0 until myHeight) {
            dist[y] = y
        }
        for (x in 0 until myWidth) {
            dist[x * myHeight] = x
        }

        // Fill in dist.
        for (x in 1 until myWidth) {
            // ind tracks the diagonal neighbour (x-1, y-1); dist[y - 1] is the cell (x, y-1) and
            // dist[ind + 1] the cell (x-1, y), giving the replace-or-match, insert and delete
            // costs.
            var ind = (x - 1) * myHeight
            val endInd = x * myHeight + myHeight - 1
            val xc = s1[offset1 + x - 1]
            var yc = offset2
            // Here y is a flat index into dist, not a row number; yc walks s2 in step with it.
            for (y in x * myHeight + 1..endInd) {
                val mn = Math.min(
                    Math.min(dist[ind] + if (xc == s2[yc]) 0 else 1, dist[y - 1] + 1),
                    dist[ind + 1] + 1
                )
                dist[y] = mn
                ind++
                yc++
            }
        }

        // Backtrack.
        val editsTemp = arrayOfNulls<Edit>(dist[dist.size - 1])
        var ind = dist.size - 1
        var xi = length1
        var yi = length2
        var editCount = dist[ind]
        var lastType = 0
        // Walks from the bottom-right cell back to the origin. lastType is -1 while an insert run
        // is open, 1 during a delete run and 0 after a keep or replace, so an open run is
        // continued before any other move is tried.
        while (xi > 0 || yi > 0) {
            // A keep is taken only when the diagonal adds no cost and the chars really match; it
            // creates no Edit.
            if (xi > 0 && yi > 0 && dist[ind] == dist[ind - myHeight - 1]
                && s1[offset1 + xi - 1] == s2[offset2 + yi - 1]
            ) {
                xi--
                yi--
            } else if (lastType < 0 && yi > 0 && dist[ind] == dist[ind - 1] + 1) {
                // Insert edits record the s1 position the char goes before (sIdx) and the s2 index
                // of the inserted char (eIdx), both in full-string coordinates because the offsets
                // are added back.
                val edit = Edit()
                edit.type = EditType.INSERT
                edit.sIdx = offset1 + xi
                edit.eIdx = offset2 + yi - 1
                editsTemp[--editCount] = edit
                ind -= 1
                yi--
                continue
            } else if (lastType > 0 && xi > 0 && dist[ind] == dist[ind - myHeight] + 1) {
                // Delete edits record the removed s1 index and the s2 position it lines up with.
                val edit = Edit()
                edit.type = EditType.DELETE
                edit.sIdx = offset1 + xi - 1
                edit.eIdx = offset2 + yi
                editsTemp[--editCount] = edit
                ind -= myHeight
                xi--
                continue
            } else if (xi > 0 && yi > 0 && dist[ind] == dist[ind - myHeight - 1] + 1) {
                // Replace records the paired indices in both strings; the shared tail of the loop
                // then resets lastType to 0.
                val edit = Edit()
                edit.type = EditType.REPLACE
                edit.sIdx = offset1 + xi - 1
                edit.eIdx = offset2 + yi - 1
                editsTemp[--editCount] = edit
                xi--
                yi--
            } else {
                // An insert or delete run only starts right after a keep or a replace.
                if (lastType == 0 && yi > 0 && dist[ind] == dist[ind - 1] + 1) {
                    val edit = Edit()
                    edit.type = EditType.INSERT
                    edit.sIdx = offset1 + xi
                    edit.eIdx = offset2 + yi - 1
                    editsTemp[--editCount] = edit
                    ind -= 1
                    yi--
                    lastType = -1
                } else if (lastType == 0 && xi > 0 && dist[ind] == dist[ind - myHeight] + 1) {
                    val edit = Edit()
                    edit.type = EditType.DELETE
                    edit.sIdx = offset1 + xi - 1
                    edit.eIdx = offset2 + yi
                    editsTemp[--editCount] = edit
                    ind -= myHeight
                    xi--
                    lastType = 1
                }
                continue
            }
            // Shared tail for keep and replace: step diagonally and close any insert or delete
            // run.
            ind -= myHeight + 1
            lastType = 0
        }
        for (i in editsTemp.indices) {
            if (editsTemp[i] == null) {
                throw IllegalArgumentException("null element found in $editsTemp.")
            }
        }

        // Find the number of blocks
        var count = 0
        // This first pass only counts blocks so the array can be sized; the second pass repeats
        // the same walk and fills it. A block is a stretch of unchanged text ending where the next
        // run of edits begins.
        var previousEditEndI = 0
        var previousEditEndJ = 0
        var skippedCount = 0
        var curEditCount = editsTemp.size
        while (curEditCount != 0) {
            var edit = editsTemp[skippedCount]!!
            // Ignore keeps.
            while (edit.type == EditType.KEEP) {
                curEditCount--
                if (curEditCount == 0) {
                    break
                } // bail out if edits finish with KEEPS.
                skippedCount++
                edit = editsTemp[skippedCount]!!
            }
            if (curEditCount == 0) {
                break
            }
            // A gap between where the last run ended and where this edit starts means unchanged
            // text lies between them, so one more block.
            if (previousEditEndI < edit.sIdx || previousEditEndJ < edit.eIdx) {
                count++
                previousEditEndI = edit.sIdx
                previousEditEndJ = edit.eIdx
            }
            when (edit.type!!) {
                // Consecutive inserts at contiguous positions form one run, each advancing only
                // the s2 end; deletes advance only the s1 end and replaces both.
                EditType.INSERT -> {

                    // Advance while we still have the same kind of edit.
                    do {
                        previousEditEndJ++
                        curEditCount--
                        skippedCount++
                        if (curEditCount == 0) {
                            break
                        }
                        edit = editsTemp[skippedCount]!!
                    } while (edit.type == EditType.INSERT
                        && previousEditEndI == edit.sIdx
                        && previousEditEndJ == edit.eIdx
                    )
                }

                EditType.DELETE -> {

                    // Advance while we still have the same kind of edit.
                    do {
                        previousEditEndI++
                        curEditCount--
                        skippedCount++
                        if (curEditCount == 0) {
                            break
                        }
                        edit = editsTemp[skippedCount]!!
                    } while (edit.type == EditType.DELETE
                        && previousEditEndI == edit.sIdx
                        && previousEditEndJ == edit.eIdx
                    )
                }

                EditType.REPLACE -> {

                    // Advance while we still have the same kind of edit.
                    do {
                        previousEditEndI++
                        previousEditEndJ++
                        curEditCount--
                        skippedCount++
                        if (curEditCount == 0) {
                            break
                        }
                        edit = editsTemp[skippedCount]!!
                    } while (edit.type == EditType.REPLACE
                        && previousEditEndI == edit.sIdx
                        && previousEditEndJ == edit.eIdx
                    )
                }

                else -> {

                    // Do nothing.
                }
            }
        }
        // Unchanged text after the last run forms one more block.
        if (previousEditEndI < s1.length || previousEditEndJ < s2.length) {
            count++
        }
        // Reserves the slot for the zero-length sentinel block. For s1 "abc" and s2 "xabcx" the
        // edits are insert(0,0) and insert(3,4): the first run starts at (0,0), so no block, and
        // ends at (0,1); the second edit lies past that, so one block; its run ends at (3,5),
        // already both lengths, so no trailing block; count is 2.
        count++
        val blocks = arrayOfNulls<Block>(count)
        var blockNum = 0
        curEditCount = editsTemp.size
        skippedCount = 0
        previousEditEndI = 0
        previousEditEndJ = 0
        while (curEditCount != 0) {
            var edit = editsTemp[skippedCount]!!
            // Ignore keeps.
            while (edit.type == EditType.KEEP) {
                curEditCount--
                if (curEditCount == 0) {
                    break
                } // bail out if edits finish with KEEPS.
                skippedCount++
                edit = editsTemp[skippedCount]!!
            }
            if (curEditCount == 0) {
                break
            }
            if (previousEditEndI < edit.sIdx || previousEditEndJ < edit.eIdx) {
                // In the "abc" vs "xabcx" example this creates the block at s1 0, s2 1, of length
                // 3.
                val block = Block()
                block.sIdx1 = previousEditEndI
                block.sIdx2 = previousEditEndJ
                // Block length is measured in s1 coordinates up to the edit's s1 position, while
                // sIdx2 keeps the matching start in s2.
                block.count = edit.sIdx - previousEditEndI
                previousEditEndI = edit.sIdx
                previousEditEndJ = edit.eIdx
                blocks[blockNum++] = block
            }
            when (edit.type!!) {
                EditType.INSERT -> {

                    // Advance while we still have the same kind of edit.
                    do {
                        previousEditEndJ++
                        curEditCount--
                        skippedCount++
                        if (curEditCount == 0) {
                            break
                        }
                        edit = editsTemp[skippedCount]!!
                    } while (edit.type == EditType.INSERT
                        && previousEditEndI == edit.sIdx
                        && previousEditEndJ == edit.eIdx
                    )
                }

                EditType.DELETE -> {

                    // Advance while we still have the same kind of edit.
                    do {
                        previousEditEndI++
                        curEditCount--
                        skippedCount++
                        if (curEditCount == 0) {
                            break
                        }
                        edit = editsTemp[skippedCount]!!
                    } while (edit.type == EditType.DELETE
                        && previousEditEndI == edit.sIdx
                        && previousEditEndJ == edit.eIdx
                    )
                }

                EditType.REPLACE -> {

                    // Advance while we still have the same kind of edit.
                    do {
                        previousEditEndI++
                        previousEditEndJ++
                        curEditCount--
                        skippedCount++
                        if (curEditCount == 0) {
                            break
                        }
                        edit = editsTemp[skippedCount]!!
                    } while (edit.type == EditType.REPLACE
                        && previousEditEndI == edit.sIdx
                        && previousEditEndJ == edit.eIdx
                    )
                }

                else -> {

                    // Do nothing.
                }
            }
        }
        if (previousEditEndI < s1.length || previousEditEndJ < s2.length) {
            val block = Block()
            block.sIdx1 = previousEditEndI
            block.sIdx2 = previousEditEndJ
            // The trailing block covers the rest of s1; with no edits at all, as for identical
            // strings, it is (0, 0, s1.length).
            block.count = s1.length - previousEditEndI
            blocks[blockNum++] = block
        }
        run {
            // The sentinel is always added, so scores is never empty and max() below always has a
            // value.
            val block = Block()
            block.sIdx1 = s1.length
            block.sIdx2 = s2.length
            block.count = 0
            blocks[blockNum++] = block
        }

        // Now we have the blocks; compare the blocks to see which has the best scores.
        val filteredBlocks = ArrayList<Block>()
        for (block in blocks) {
            if (block != null) {
                filteredBlocks.add(block)
            }
        }
        val scores = ArrayList<Double>()
        for (block in filteredBlocks) {

            // For each block, clip the other string and measure.
            var start2 = block.sIdx2 - block.sIdx1
            if (start2 < 0) {
                start2 = 0
            }
            var end2 = s1.length + start2
            if (end2 > s2.length) {
                end2 = s2.length
            }
            val part2 = s2.substring(start2, end2)
            val score = JaroWinkler.similarity(s1, part2)
            // Any score above 0.995 returns 100 at once without scoring the remaining blocks.
            if (score > 0.995) {
                return 100
            } else {
                scores.add(java.lang.Double.valueOf(score))
            }
        }
        val max = scores.max() // Return the max.
        // The best score is scaled by 100 and rounded to the nearest integer with ties to even,
        // e.g. 0.875 gives 87.5 and then 88.
        return Math.rint(max * 100).toInt()
    }

    override fun createByType(): Any {
        // kind 12 selects zzb; every other value falls through to zzbc.
        when (kind) {
            12 -> {
                return zzng.zzb()
            }
            else ->
                return zzng.zzbc()

        }
    }

    companion object {


        @JvmStatic
        fun wrapBytes(content: ByteArray): io.ktor.utils.io.a_2 {
            // ByteBuffer.wrap shares the array rather than copying it, and the buffer spans the
            // whole array.
            val buffer = ByteBuffer.wrap(content, 0, content.size)
            return io.ktor.utils.io.a_2(buffer)
        }
        @JvmStatic
        fun copyStream(inStream: InputStream, outStream: ByteArrayOutputStream) {
            // Reads in 8 KiB chunks until read returns -1; a read of 0 bytes writes nothing and
            // loops again. Neither stream is closed here.
            val buffer = ByteArray(8 * 1024)
            var rc = 0
            while (inStream.read(buffer).also { rc = it } >= 0) {
                outStream.write(buffer, 0, rc)
            }
        }


        /**
         * Deletes the whole [AtomicSpan] that touches or contains a collapsed cursor, as long as no modifier
         * keys are held.
         *
         * @param editable source of the text being edited
         * @param event key event to interpret
         * @param sending whether a span starting at the cursor is deleted (otherwise one ending at it)
         * @return `true` if a span was deleted or `false` otherwise
         */
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, event: KeyEvent, sending: Boolean): Boolean {
            // Any held modifier leaves the key to normal handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor qualifies; a range selection or a missing selection (-1)
            // returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, AtomicSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // A span matches if the cursor sits strictly inside it, on its start when
                        // sending is true, or on its end when false; only the first match is
                        // removed. E.g. for a span over 4..9 with the cursor at 9 it is deleted
                        // only when sending is false.
                        if (sending && spanStart == selectionStart || !sending && spanEnd == selectionStart || selectionStart > spanStart && selectionStart < spanEnd) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun hashDescriptor(c: KSerializer<*>): Int {
            // Folds the serial name and every element name, in order, with the usual 31-multiplier
            // hash; reordering elements changes the result, and int overflow just wraps.
            var result = c.descriptor.serialName.hashCode()
            for (i in 0 until c.descriptor.elementsCount)
                result = 31 * result + c.descriptor.getElementName(i).hashCode()
            return result
        }

        @JvmStatic
        fun encodeRoute(route: Any, typeMap: LinkedHashMap<String, NavType<*>>): String {
            val c = serializerFor(route::class)
            val encoder = RouteEncoder(c, typeMap)

            // Serialization must run first: it fills the encoder's argMap, which toMap then
            // snapshots for building the route.
            c.serialize(encoder, route)

            val emittedArgs = encoder.argMap.toMap()
            val decoder = RouteBuilder(c)
            val appendArg = RouteArgAppender(emittedArgs, decoder)
            // Arguments are appended in descriptor order; each element name needs a NavType in
            // typeMap, or an IllegalStateException names the argument.
            for (i in 0 until c.descriptor.elementsCount) {
                val argName = c.descriptor.getElementName(i)
                val navType = typeMap[argName]
                    ?: throw IllegalStateException("Cannot locate NavType for argument [$argName]")
                appendArg.invoke(i, argName, navType)
            }

            // The builder's path, path arguments and query arguments are joined in that order.
            return decoder.path + decoder.pathArgs + decoder.queryArgs
        }
        @JvmStatic
        fun getDrawable(context: Context?, resId: Int): Drawable? {
            return ResourceManager.get().getDrawable(context, resId)
        }

        @JvmStatic
        fun lenientFormat(
            template: String?,
            vararg args: Any?
        ): String? {
            // A null template becomes the text "null", since toString on a null Any? yields that
            // string.
            var template = template.toString()
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>
            // Each argument is replaced in the args array by its string form; a toString that
            // throws is logged and replaced by a marker naming the class, identity hash and
            // exception type, so formatting itself does not fail.
            for (i in args.indices) {
                val o = args[i]
                args[i] = if (o == null) {
                    "null"
                } else {
                    try {
                        o.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior - see Object.toString()
                        val objectToString =
                            o.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            // Capacity guesses 16 chars per argument beyond the template length.
            var builder =
                StringBuilder(template.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            // Each %s takes the next argument. If arguments run out first, the remaining %s stay
            // in the output as written; if placeholders run out first, the loop breaks. E.g. ("%s
            // + %s", 1, 2, 3) fills both to give "1 + 2" and leaves 3 over.
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // Leftover arguments are appended in brackets, so the example becomes "1 + 2 [3]".
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }


        @JvmStatic
        fun readAllBytes(inStream: java.io.InputStream): ByteArray {
            // Starts at the larger of Kotlin's DEFAULT_BUFFER_SIZE and the stream's available()
            // estimate; the output stream still grows as needed while copying.
            val outStream = java.io.ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, inStream.available()))
            copyStream(inStream,outStream)
            return outStream.toByteArray()
        }
        @JvmStatic
        operator fun TypeAttributes.plus(g: Annotations): TypeAttributes {
            var translated = this
            // If the very same Annotations instance is already attached, the receiver is returned
            // unchanged; this is an identity test, not equality.
            if (translated.annotations === g) return translated
            val existing = translated.annotationsAttribute
            // An existing annotations attribute is filtered out first so the new one replaces it
            // rather than sitting beside it; if filtering removes nothing, the original instance
            // is kept.
            if (existing != null) {
                // Drop the attribute that carries the previous annotations.
                translated = if (!translated.isEmpty()) {
                    val remaining = translated.arrayMap.filter { it != existing }
                    if (remaining.size != translated.arrayMap.size) TypeAttributes.create(remaining) else translated
                } else {
                    translated
                }
            }
            // With empty annotations the result is the receiver minus its old annotations
            // attribute, so adding nothing clears them.
            if (!g.iterator().hasNext() && g.isEmpty()) {
                return translated
            }
            val attribute = AnnotationsAttribute(g)
            val key = attribute.key.qualifiedName!!
            // The id is looked up by the qualified name of the attribute's key class and created
            // on first use; the new attribute is added only if no attribute occupies that id.
            val id = TypeAttributes.computeIdIfAbsent(TypeAttributes.idPerType, key, IdFactory(TypeAttributes, 1))
            if (translated.arrayMap.get(id) == null) {
                // An empty receiver gets a fresh single-attribute instance; otherwise the existing
                // attributes plus the new one go through create.
                translated = if (translated.isEmpty()) {
                    TypeAttributes(listOf(attribute))
                } else {
                    TypeAttributes.create(translated.toList() + attribute)
                }
            }
            return translated
        }

        @JvmStatic
        fun Annotations.fromIterable(): TypeAttributes =
            when {
                // Empty annotations map to the shared Empty instance rather than a new object.
                this.isEmpty() -> TypeAttributes.Empty
                else -> TypeAttributes.create(listOf(AnnotationsAttribute(this)))
            }

        @JvmStatic
        fun Buffer.appendBuffer(other: Buffer, atMost: Int): Int {
            // toCopy is the readable byte count of other, capped at atMost.
            val toCopy = minOf(other.writePosition - other.readPosition, atMost)
            // When the gap before limit cannot hold toCopy bytes, the reserved tail between limit
            // and capacity may be used. E.g. capacity 16, limit 12, writePosition 10 and 5 bytes:
            // gap 2 <= 5, 4 + 2 = 6 >= 5 passes, and 10 + 5 - 12 = 3 > 0 moves limit to 16.
            if (limit - writePosition <= toCopy) {
                if (capacity - limit + (limit - writePosition) < toCopy) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                if (writePosition + toCopy - limit > 0) {
                    limit = capacity
                }
            }
            // Order matters: bytes are copied from other's read position to this buffer's write
            // position before other discards them and this buffer commits them as written.
            MemoryOps.copy(other.memory, memory, other.readPosition, toCopy, writePosition)
            other.discardExact(toCopy)
            commitWritten(toCopy)
            // Returns the count copied, which is less than atMost when other held fewer readable
            // bytes.
            return toCopy
        }


    }
}
