/*
 * Parse exception that records where the error occurred. The location comes from explicit values,
 * a SourcePosition or a Locator; when the position or locator is null, line and column are stored
 * as -1 and both identifiers as null.
 */
package xml.sax.impl;

import position.SourcePosition;

public final class ParseErrorException extends SaxException {
    public String publicId;
    public String systemId;
    public int lineNumber;
    public int columnNumber;

    /**
     * The argument order is line, column, publicId, systemId, unlike the first constructor's
     * publicId, systemId, line, column, so callers must match arguments by position with care.
     */
    public final void setLocation(int lineNumber, int columnNumber, String publicId, String systemId) {
        this.publicId = publicId;
        this.systemId = systemId;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }

    public ParseErrorException(String string, String publicId, String systemId, int lineNumber, int columnNumber, Exception exception) {
        super(string, exception);
        setLocation(lineNumber, columnNumber, publicId, systemId);
    }

    public ParseErrorException(String string, SourcePosition locator, Exception exception) {
        super(string, exception);
        if (locator != null) {
            String publicId = locator.publicId;
            String systemId = locator.systemId;
            setLocation(locator.line, locator.column, publicId, systemId);
        } else {
            setLocation(-1, -1, null, null);
        }
    }

    public ParseErrorException(String string, Locator locator) {
        // No wrapped exception is passed here, so the cause field stays null.
        super(string);
        if (locator != null) {
            String publicId = locator.getPublicId();
            String systemId = locator.getSystemId();
            setLocation(locator.getLineNumber(), locator.getColumnNumber(), publicId, systemId);
        } else {
            setLocation(-1, -1, null, null);
        }
    }
}
