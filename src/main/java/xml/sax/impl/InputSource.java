/*
 * Mutable description of where a document comes from. Each one-argument constructor sets only the
 * system identifier, the byte stream or the character stream, and the no-argument constructor
 * leaves every field null.
 */
package xml.sax.impl;

import java.io.InputStream;
import java.io.Reader;

public final class InputSource {
    public String publicId;
    public String systemId;
    public InputStream byteStream;
    public Reader characterStream;
    public String encoding;

    public InputSource(String systemId) { this.systemId = systemId; }
    public InputSource(InputStream stream) { this.byteStream = stream; }
    public InputSource(Reader reader) { this.characterStream = reader; }
    public InputSource() {}
}
