/*
 * Checked parse exception that keeps its wrapped exception in its own cause field. getMessage
 * falls back to that exception's message, and toString returns the wrapped exception's toString.
 */
package xml.sax.impl;

public class SaxException extends Exception {
	public final Exception cause;

	public SaxException(Exception exception) {
		cause = exception;
	}

	public SaxException(String message) {
		super(message);
		cause = null;
	}

	public SaxException() {
		cause = null;
	}

	public SaxException(String message, Exception exception) {
		super(message);
		cause = exception;
	}

	@Override
	public final String getMessage() {
		String msg = super.getMessage();
		// For example, wrapping an IOException with message x and giving no message of its own
		// makes getMessage return x.
		if (msg == null && cause != null) {
			msg = cause.getMessage();
		}
		return msg;
	}

	@Override
	public final String toString() {
		if (cause != null) {
			return cause.toString();
		} else {
			return super.toString();
		}
	}
}
