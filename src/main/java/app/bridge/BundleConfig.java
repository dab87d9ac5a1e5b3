/*
 * Implements several callback interfaces in one class, and the int mode picks the branch in the
 * methods that switch on it; the two event constructors ignore their arguments and fix mode at 9
 * or 8. Static helpers sit alongside: they map small int codes to bytes or key-type names, build
 * strings with StringBuilder, and report four flags to a composer.
 */
package app.bridge;

import analytics.PlaybackListener;

import android.os.Bundle;

import arch.Function;

import com.applovin.impl.fo;
import com.applovin.impl.o2_2;
import com.applovin.impl.q6_2;
import com.applovin.impl.tl;

import container.ContainerExtractor;

import diff.Item;

import extractor.Extractor;
import extractor.ExtractorFactory;

import java.util.List;

import runtime.ComposerImpl;

import util.ListenerSet;

public final class BundleConfig implements Matcher, ExtractorFactory, o2_2.a_2, Function, ListenerSet.Event {

    public final int mode;

    public BundleConfig(int mode) {
        this.mode = mode;
    }

    public BundleConfig(PlaybackListener.EventTime eventTime) {
        this.mode = 9;
    }

    public BundleConfig(PlaybackListener.EventTime eventTime, Exception error) {
        this.mode = 8;
    }

    @Override
    public boolean matches(Item expected, Item actual) {
        // This check is asymmetric. The key comes from expected and is looked up in actual, so
        // swapping the arguments can change the answer.
        return actual.hasKey(expected.getKey());
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call allocates a fresh ContainerExtractor in a new array, so extractor state is not
        // carried between calls.
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override
    public o2_2 a(Bundle bundle) {
        // Mode 3 selects one Bundle parser. Every other mode, including 8 and 9 from the event
        // constructors, falls through to the other.
        switch (this.mode) {
            case 3:
                return fo.d_2.b(bundle);
            default:
                return q6_2.b(bundle);
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 5:
                return com.applovin.impl.sdk.ad.b_2.P((tl) input);
            default:
                List list = (List) input;
                return null;
        }
    }

    @Override
    public final void invoke(Object obj) {
        int mode = this.mode;
        PlaybackListener listener = (PlaybackListener) obj;
        // only the listener's null check is left in both cases
        switch (mode) {
            case 8:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * Codes 1 to 4 map to bytes 0 to 3, but 5 and 6 jump to 7 and 8; for example, toByteCode(5)
     * returns 7. Any other code throws.
     */
    public static byte toByteCode(int code) {
        switch (code) {
            case 1:
                return (byte) 0;
            case 2:
                return (byte) 1;
            case 3:
                return (byte) 2;
            case 4:
                return (byte) 3;
            case 5:
                return (byte) 7;
            case 6:
                return (byte) 8;
            default:
                throw null;
        }
    }

    public static String joinWithInts(int first, int second, String prefix, String middle) {
        // Example: joinWithInts(3, 4, "w=", " h=") gives "w=3 h=4".
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    public static String appendChar(String base, char ch) {
        return new StringBuilder(base).append(ch).toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Each flag goes to composer.changed in argument order, and the boolean results are discarded.
     */
    public static void applyFlags(ComposerImpl composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.changed(first);
        composer.changed(second);
        composer.changed(third);
        composer.changed(fourth);
    }

    public static String keyTypeName(int code) {
        switch (code) {
            case 1:
                return "ANON";
            case 2:
                return "RSA";
            case 3:
                return "DSA";
            case 4:
                return "ECDSA";
            case 5:
                return "ED25519";
            case 6:
                return "ED448";
            default:
                // An unknown code returns the four-letter text "null", not a null reference, so
                // testing the result against null never catches it.
                return "null";
        }
    }
}
