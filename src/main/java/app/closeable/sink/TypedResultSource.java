package app.closeable.sink;

import java.io.Closeable;

/**
 * A closeable {@link app.flow.ValueSource} that is told about errors through
 * {@link #onError(Exception)}.
 */
public interface TypedResultSource<T> extends Closeable, app.flow.ValueSource {

    /**
     * Reports an error to this source.
     */
    void onError(final Exception event);

}
