/*
 * Single-method interface that maps an entity's public and system identifiers to an InputSource.
 */
package xml.sax.impl;

import java.io.IOException;

public interface EntityResolver {
    public abstract InputSource resolveEntity(String publicId, String systemId) throws SaxException, IOException;
}
