/*
 * Reports the identifiers and the line and column of the current parse position.
 */
package xml.sax.impl;

public interface Locator {
    String getPublicId();
    String getSystemId();
    int getLineNumber();
    int getColumnNumber();
}
