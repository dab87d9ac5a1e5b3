/*
 * Puts several callback roles on one class: a DRM provider that falls back to a no-op handle, an
 * item matcher, a Bundle parser chosen by variant, and pass-throughs to other helpers. The event
 * constructors fix variant at 8 or 9. Static helpers translate a shared 1 to 8 code into a byte,
 * HMAC and digest algorithm names, and a hash label. There are also string and map utilities and a
 * composable-content call.
 */
package app.bridge;

import android.media.UnsupportedSchemeException;
import android.os.Bundle;

import com.applovin.impl.fo;
import com.applovin.impl.l1_2;
import com.applovin.impl.o2_2;
import com.applovin.impl.wa_2;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lambda.ComposableLambda;

import runtime.ComposerImpl;
import runtime.ContentScope;

public final class MediaDrmBridge implements drm.DrmHandle.Provider, Matcher, o2_2.a_2, wa_2.a_2, IInvocationCallbackInvoker, util.ListenerSet.Event {

    public final int variant;

    public MediaDrmBridge(int variant) {
        this.variant = variant;
    }

    public MediaDrmBridge(analytics.PlaybackListener.EventTime eventTime, float value) {
        this.variant = 8;
    }

    public MediaDrmBridge(analytics.PlaybackListener.EventTime eventTime, player.MediaInfo mediaInfo) {
        this.variant = 9;
    }

    /**
     * Uses the same numbering as hmacAlgorithm, digestAlgorithm and hashName: code 5 gives byte 4,
     * "HmacSHA256", "SHA-256" and "SHA256". Codes 1 to 7 map to bytes 0 to 6, but code 8 maps to
     * 8, skipping 7. Other codes throw.
     */
    public static byte hashByteCode(int code) {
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
                return (byte) 4;
            case 6:
                return (byte) 5;
            case 7:
                return (byte) 6;
            case 8:
                return (byte) 8;
            default:
                throw null;
        }
    }

    public static String hmacAlgorithm(int code) {
        switch (code) {
            case 1:
                return "";
            case 2:
                return "HmacMD5";
            case 3:
                return "HmacSHA1";
            case 4:
                return "HmacSHA224";
            case 5:
                return "HmacSHA256";
            case 6:
                return "HmacSHA384";
            case 7:
                return "HmacSHA512";
            case 8:
                return "Intrinsic";
            default:
                throw null;
        }
    }

    /**
     * Hyphenated names such as "SHA-256" follow the standard Java digest naming. hashName gives
     * "SHA256" for the same code, so pick the helper whose form the consumer expects.
     */
    public static String digestAlgorithm(int code) {
        switch (code) {
            case 1:
                return "";
            case 2:
                return "MD5";
            case 3:
                return "SHA-1";
            case 4:
                return "SHA-224";
            case 5:
                return "SHA-256";
            case 6:
                return "SHA-384";
            case 7:
                return "SHA-512";
            case 8:
                return "INTRINSIC";
            default:
                throw null;
        }
    }

    public static String joinParts(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third).toString();
    }

    /**
     * Collections.synchronizedMap locks single operations only. Iterating over the map or its
     * views still needs a synchronized block on the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * The content lambda runs first, with changed boxed as its third argument. Only after it
     * returns is the group at key updated on the composer.
     */
    public static void invokeContent(int changed, ComposableLambda content, ContentScope scope, ComposerImpl composer, int key) {
        content.invoke(scope, composer, Integer.valueOf(changed));
        composer.updateGroup(key);
    }

    public static String hashName(int code) {
        switch (code) {
            case 1:
                return "NONE";
            case 2:
                return "MD5";
            case 3:
                return "SHA1";
            case 4:
                return "SHA224";
            case 5:
                return "SHA256";
            case 6:
                return "SHA384";
            case 7:
                return "SHA512";
            case 8:
                return "INTRINSIC";
            default:
                // Unlike the other code lookups here, an unknown code returns the text "null"
                // instead of throwing.
                return "null";
        }
    }

    @Override
    public drm.DrmHandle acquire(UUID uuid) {
        // Any Exception while opening the framework handle, including an unsupported scheme, leads
        // to the error log below and a NoOpDrm. Callers therefore get a non-null handle rather
        // than an exception when the scheme is unavailable.
        try {
            return new drm.FrameworkDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new drm.UnsupportedDrmException(e);
            } catch (drm.UnsupportedDrmException ignored) {
            }
        } catch (Exception e) {
            try {
                throw new drm.UnsupportedDrmException(e);
            } catch (drm.UnsupportedDrmException ignored) {
            }
        }
        util.Logger.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new drm.NoOpDrm();
    }

    @Override
    public boolean matches(diff.Item expected, diff.Item actual) {
        // Delegates entirely to expected.sameAs, so the result follows that method's idea of
        // sameness rather than a key lookup as in BundleConfig.matches.
        return expected.sameAs(actual);
    }

    @Override
    public o2_2 a(Bundle bundle) {
        // Variant 4 selects one Bundle parser. Every other variant, including 8 and 9 from the
        // event constructors, uses the other.
        switch (this.variant) {
            case 4:
                return fo.b_2.b(bundle);
            default:
                return l1_2.b(bundle);
        }
    }

    @Override
    public boolean a(int indexInWindow, int minChangeIndex, int maxChangeIndex, int previousContentSize, int currentContentSize) {
        // All five window and content-size values pass through unchanged and in the same order.
        return wa_2.c(indexInWindow, minChangeIndex, maxChangeIndex, previousContentSize, currentContentSize);
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override
    public final void invoke(Object obj) {
        int variant = this.variant;
        analytics.PlaybackListener listener = (analytics.PlaybackListener) obj;
        // only the listener's null check is left in both cases
        switch (variant) {
            case 8:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }
}
