/*
 * Callbacks for element start and end by plain name, with attributes as an AttributeList, and for
 * character runs.
 */
package xml.sax.impl;

public interface ElementListener {
    public abstract void characters(char[] ch, int start, int length) throws SaxException;

    public abstract void startTag(String name, AttributeList attributes) throws SaxException;

    public abstract void endTag(String name) throws SaxException;
}
