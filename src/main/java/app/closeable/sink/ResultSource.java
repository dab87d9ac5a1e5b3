package app.closeable.sink;

import app.result.FetchException;
import app.result.FetchedResult;

import java.io.Closeable;
import java.io.IOException;

/**
 * A closeable source that produces a single {@link FetchedResult} and is
 * told about errors through {@link #onError(Exception)}.
 */
public interface ResultSource extends Closeable {

    /**
     * Produces the result of this source.
     *
     * @throws FetchException thrown when producing the result fails.
     */
    FetchedResult fetchResult() throws IOException, FetchException;

    /**
     * Reports an error to this source.
     */
    void onError(final Exception event);

}
