/*
 * Callback interface for streamed document content. It covers document start and end, element
 * start and end with their namespace parts, prefix mappings, character runs given as a slice of a
 * char array, and the remaining parse events.
 */
package xml.sax.impl;

public interface ContentListener {
    /**
     * The characters are ch[start] through ch[start + length - 1]; for example, start 4 and length
     * 3 covers indices 4, 5 and 6.
     */
    public abstract void characters(char[] ch, int start, int length) throws SaxException;

    public abstract void endDocument() throws SaxException;

    public abstract void endElement(String uri, String localName, String qName) throws SaxException;

    public abstract void endPrefixMapping(String prefix) throws SaxException;

    public abstract void ignorableWhitespace(char[] ch, int start, int length) throws SaxException;

    public abstract void processingInstruction(String target, String data) throws SaxException;

    public abstract void setDocumentLocator(Locator locator);

    public abstract void skippedEntity(String name) throws SaxException;

    public abstract void startDocument() throws SaxException;

    public abstract void startElement(String uri, String localName, String qName, AttributesExt attributes) throws SaxException;

    public abstract void startPrefixMapping(String prefix, String uri) throws SaxException;
}
