/*
 * Receives parse problems at three severities, warning, error and fatal, and may respond by
 * throwing a SaxException.
 */
package xml.sax.impl;

public interface ErrorListener {
    public abstract void error(ParseErrorException exception) throws SaxException;

    public abstract void fatalError(ParseErrorException exception) throws SaxException;

    public abstract void warning(ParseErrorException exception) throws SaxException;
}
