/*
 * Single-method interface that parses the document described by an InputSource.
 */
package xml.sax.impl;

import java.io.IOException;

public interface Parser {
    public abstract void parse(InputSource source) throws SaxException, IOException;
}
