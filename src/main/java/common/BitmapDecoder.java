/*
 * Groups several unrelated callback roles behind one class whose `kind` field is fixed at
 * construction. The only real logic is `decode`, which turns a byte array into a `Bitmap` through
 * `BitmapUtil` and rewraps its failures as `ImageDecodeException`. `apply`, `onValue` and `then`
 * pass their argument straight to a static helper, `handle` ignores its provider, and `invoke`
 * returns for every kind.
 */
package common;

import android.graphics.Bitmap;

import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.IOException;

import bitmaps.BitmapUtil;
import codecs.DecoderStats;
import imaging.BitmapLoader;
import imaging.ImageDecodeException;
import listeners.StateListener;
import loading.LoadEvent;
import loading.LoadRequest;
import mediakit.DecodeFailure;

public final class BitmapDecoder implements functional.Mapper, Continuation, Deferred.DeferredHandler, Listener, events.Notifier.Action, BitmapLoader.Decoder {
    /**
     * The int constructor stores its argument as is. The two state constructors fix it at 6 and 7
     * and ignore their own arguments.
     */
    public final int kind;

    public BitmapDecoder(int i) {
        this.kind = i;
    }

    /**
     * Integer division truncates before doubling, so index 7, extra 2, padding 1 gives (3 * 2) + 1
     * = 7. An extra of 0 throws ArithmeticException.
     */
    public static int computeIndex(int index, int extra, int padding) {
        return ((index / extra) * 2) + padding;
    }

    /**
     * For hash 1, value 5, mult 31 the result is (5 + 1) * 31 = 186. Large inputs wrap silently in
     * int arithmetic.
     */
    public static int hashLong(int hash, long value, int mult) {
        return (Long.hashCode(value) + hash) * mult;
    }

    /**
     * Passes the requested length and a null third argument on to `BitmapUtil.decode`. A
     * `DecodeFailure` gets both lengths in its message, and an `IOException` is wrapped without
     * one.
     */
    public final Bitmap decode(int byteArrayLength, byte[] byteArray) throws ImageDecodeException {
        try {
            return BitmapUtil.decode(byteArray, byteArrayLength, null);
        } catch (DecodeFailure e) {
            throw new ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + byteArray.length + ", input length = " + byteArrayLength + ")", e);
        } catch (IOException e2) {
            throw new ImageDecodeException(e2);
        }
    }

    @Override
    public final Object apply(Object obj) {
        tl it = (tl) obj;
        return com.applovin.impl.sdk.ad.b_2.x(it);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        // The cast runs before the switch, so a non-`StateListener` argument throws
        // ClassCastException even though no kind does any work.
        StateListener listener = (StateListener) obj;
        switch (i) {
            case 6:
            default:
                return;
        }
    }

    @Override // com.google.firebase.firestore.util.Listener
    public final void onValue(Object obj) {
        FirestoreClient.m((String) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return DefaultFirebaseAppCheck.b(task);
    }

    public BitmapDecoder(StateListener.Snapshot snapshot, DecoderStats stats) {
        this.kind = 6;
    }

    public BitmapDecoder(StateListener.Snapshot snapshot, LoadEvent event, LoadRequest request) {
        this.kind = 7;
    }
}
