/*
 * Index-based attribute access giving each attribute's namespace URI, local name, qualified name,
 * type and value, with the count given by getLength.
 */
package xml.sax.impl;

public interface AttributesExt {
    public abstract int getLength();

    public abstract String getLocalName(int index);

    public abstract String getQName(int index);

    public abstract String getType(int index);

    public abstract String getURI(int index);

    public abstract String getValue(int index);
}
