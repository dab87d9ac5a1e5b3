/*
 * Index-based read access to an element's attribute names and values, with the count given by
 * getLength.
 */
package xml.sax.impl;

public interface AttributeList {
    public abstract int getLength();

    public abstract String getName(int index);

    public abstract String getValue(int index);
}
