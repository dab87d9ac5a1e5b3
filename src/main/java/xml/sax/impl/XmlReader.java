/*
 * Configurable parser interface. Callers can set features and properties and install the entity
 * resolver and the DTD, content and error handlers, and they parse a document from an InputSource.
 * Feature and property calls may fail with the not-recognized or not-supported exceptions.
 */
package xml.sax.impl;

import java.io.IOException;

public interface XmlReader {
    public abstract boolean getFeature(String name) throws SaxNotRecognizedException, SaxNotSupportedException;
    public abstract void setFeature(String name, boolean value) throws SaxNotRecognizedException, SaxNotSupportedException;
    public abstract void setProperty(String name, Object value) throws SaxNotRecognizedException, SaxNotSupportedException;
    public abstract void setEntityResolver(EntityResolver er);
    public abstract void setDTDHandler(DtdListener handler);
    public abstract void setContentHandler(ContentListener handler);
    public abstract void setErrorHandler(ErrorListener handler);
    public abstract void parse(InputSource input) throws IOException, SaxException;
}
