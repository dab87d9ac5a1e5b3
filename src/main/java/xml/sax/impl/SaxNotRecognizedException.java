/*
 * SaxException subtype carrying only a message; it is declared by XmlReader's feature and property
 * methods.
 */
package xml.sax.impl;

public final class SaxNotRecognizedException extends SaxException {
    public SaxNotRecognizedException(String message) { super(message); }
}
