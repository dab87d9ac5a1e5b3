/*
 * SaxException subtype carrying only a message; it is the second exception declared by XmlReader's
 * feature and property methods.
 */
package xml.sax.impl;

public final class SaxNotSupportedException extends SaxException {
    public SaxNotSupportedException(String string) {
        super(string);
    }
}
