/*
 * Gathers many unrelated single-method callbacks into one class, and most of them forward their
 * argument to a static method elsewhere. Only apply uses mode to pick its behavior. The
 * constructors taking a track override or an event time ignore their arguments and fix mode at 6
 * or 7, so apply sends those instances down its default branch.
 */
package app.camera.capture;

import android.content.Context;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.impl.tl;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.List;

import app.arch.Mapper;
import app.functional.Transformer;
import app.media.analytics.PlaybackListener;
import app.media.codec.CodecInfo;
import app.media.codec.CodecSelector;
import app.media.timing.TimedValue;
import app.media.track.SelectorParameters;
import app.media.track.TrackOverride;
import app.media.track.TrackSelection;
import app.media.track.TrackSource;
import app.media.util.DeviceInfo;
import app.media.util.ListenerSet;

public final class MiscCallbackAdapter implements Mapper, Transformer, LibraryVersionComponent.VersionExtractor, SuccessContinuation, TrackSelection.Factory, ListenerSet.Event, CodecSelector.Scorer, CrashlyticsReportJsonTransform.a_2 {
    public final int mode;

    public MiscCallbackAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Appends the four strings in order; a null one appends the text "null", as StringBuilder
     * does.
     */
    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    @Override
    public int score(Object obj) {
        String str = ((CodecInfo) obj).name;
        // A name starting with OMX.google or c2.android scores 1. OMX.MTK.AUDIO.DECODER.RAW scores
        // -1 only when SDK_INT is below 26 (0 from 26 on). Any other name scores 0.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (DeviceInfo.SDK_INT >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public Object apply(Object obj) {
        // Modes 0 and 2 have their own branches; mode 1 and every other value, including 6 and 7,
        // take the default branch and need a tl argument.
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                CaptureController.Defaults defaults = CaptureController.DEFAULT_CONFIG;
                return null;
            case 2:
                long value = ((TimedValue) obj).durationUs;
                // The sentinel equals Long.MIN_VALUE + 1 and maps to 0; any other duration comes
                // back unchanged, e.g. 5000 gives 5000.
                if (value == -9223372036854775807L) {
                    return 0L;
                }
                return Long.valueOf(value);
            default:
                return com.applovin.impl.sdk.ad.b_2.C((tl) obj);
        }
    }

    @Override
    public Task then(Object obj) {
        return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
    }

    @Override
    public String extract(Object obj) {
        return FirebaseCommonRegistrar.c((Context) obj);
    }

    @Override
    public Object create(TrackSource source, SelectorParameters.Constraints constraints, int i) {
        // The int argument is ignored; the result is whatever the source selects for the given
        // constraints.
        return source.select(constraints);
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    @Override
    public Object e(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.a(jsonReader);
    }

    public MiscCallbackAdapter(TrackOverride override, Bundle bundle) {
        this.mode = 6;
    }

    public MiscCallbackAdapter(PlaybackListener.EventTime eventTime, int i) {
        this.mode = 7;
    }
}
