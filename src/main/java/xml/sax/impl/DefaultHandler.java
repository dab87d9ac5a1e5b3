/*
 * Handler that ignores every resolver, DTD, element and error callback except fatal errors.
 */
package xml.sax.impl;

import java.io.IOException;

public final class DefaultHandler implements EntityResolver, DtdListener, ElementListener, ErrorListener {
    @Override public void error(ParseErrorException exception) throws SaxException {}

    /**
     * Fatal errors are rethrown to whoever invoked the callback, while errors and warnings are
     * ignored.
     */
    @Override public void fatalError(ParseErrorException exception) throws SaxException { throw exception; }

    @Override public void warning(ParseErrorException exception) throws SaxException {}

    /**
     * Returns null for every entity and supplies no source of its own.
     */
    @Override public InputSource resolveEntity(String publicId, String systemId) throws SaxException, IOException {
        return null;
    }

    @Override public void notationDecl(String name, String publicId, String systemId) throws SaxException {}

    @Override public void unparsedEntityDecl(String name, String publicId, String systemId, String notation) throws SaxException {}

    @Override public void startTag(String name, AttributeList attrs) throws SaxException {}

    @Override public void endTag(String name) throws SaxException {}

    @Override public void characters(char[] ch, int start, int length) throws SaxException {}
}
