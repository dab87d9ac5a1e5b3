package tls

enum class ContentType(val value: Int) {
    ChangeCipherSpec(20),
    Alert(21),
    Handshake(22),
    ApplicationData(23),
    ;

    companion object Index {
        // Lookup table from wire value (0..255) to content type, null where none matches.
        @JvmField
        val byValue = arrayOfNulls<ContentType>(256)

        /**
         * Built once at class load. Indexing outside 0..255 throws, so a wire byte must be masked
         * with 0xFF first.
         */
        init {
            for (value in 0..255) {
                byValue[value] = entries.firstOrNull { contentType -> contentType.value == value }
            }
        }
    }
}
