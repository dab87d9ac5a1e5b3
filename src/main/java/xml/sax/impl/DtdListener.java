/*
 * Callbacks for notation declarations and unparsed entity declarations, each given with its public
 * and system identifiers.
 */
package xml.sax.impl;

public interface DtdListener {
    public abstract void notationDecl(String name, String publicId, String systemId) throws SaxException;

    public abstract void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) throws SaxException;
}
