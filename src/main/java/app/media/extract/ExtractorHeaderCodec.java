/*
 * Combines an extractor factory, a pipeline stage, an event callback and a transform that writes
 * DeviceInfo fields into a Bundle. Two event constructors fix type at 8 or 9. Static helpers
 * assemble strings and field descriptors for callers.
 */
package app.media.extract;

import analytics.PlaybackListener;

import android.os.Bundle;

import base.Transform;

import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.n_2;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.firebase.encoders.FieldDescriptor;

import extractor.Extractor;
import extractor.ExtractorFactory;

import pipeline.Parameter;
import pipeline.Pipeline;
import pipeline.Response;
import pipeline.Stages;

import player.DeviceInfo;

import source.MediaSource;

import util.ListenerSet;

import view.Dispatcher;

public final class ExtractorHeaderCodec implements ExtractorFactory, Transform, Pipeline.Stage, ListenerSet.Event, Dispatcher.Callback {

    public final int type;

    public ExtractorHeaderCodec(int type) {
        this.type = type;
    }

    public ExtractorHeaderCodec(PlaybackListener.EventTime eventTime, long value) {
        this.type = 8;
    }

    public ExtractorHeaderCodec(PlaybackListener.EventTime eventTime, MediaSource.Factory factory) {
        this.type = 9;
    }

    @Override
    public void process(Parameter parameter, Response.Style responseStyle) {
        // Both arguments go unchanged to Stages.apply, and this stage keeps no state of its own.
        Stages.apply(parameter, responseStyle);
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call builds a new FrameExtractor, so extractors are not shared between calls.
        return new Extractor[]{new FrameExtractor()};
    }

    @Override
    public Object apply(Object object) {
        DeviceInfo info = (DeviceInfo) object;
        // Calling getClass() on a null input throws NullPointerException before any Bundle is
        // created.
        info.getClass();
        Bundle bundle = new Bundle();
        int playbackType = info.playbackType;
        // Zero fields are left out of the Bundle. For playbackType 1, minVolume 0 and maxVolume
        // 15, the Bundle holds only the playback-type and max-volume keys.
        if (playbackType != 0) {
            bundle.putInt(DeviceInfo.KEY_PLAYBACK_TYPE, playbackType);
        }
        int minVolume = info.minVolume;
        if (minVolume != 0) {
            bundle.putInt(DeviceInfo.KEY_MIN_VOLUME, minVolume);
        }
        int maxVolume = info.maxVolume;
        if (maxVolume != 0) {
            bundle.putInt(DeviceInfo.KEY_MAX_VOLUME, maxVolume);
        }
        return bundle;
    }

    @Override
    public void invoke(Object obj) {
        int type = this.type;
        PlaybackListener listener = (PlaybackListener) obj;
        // only the listener's null check is left in both cases
        switch (type) {
            case 8:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    public static FieldDescriptor withIntProperty(int multiplier, FieldDescriptor.Builder builder) {
        zzae zzae = new zzae();
        zzae.zza(multiplier);
        // The int is stored on a fresh zzae, and its zzb result becomes the descriptor's property
        // before build().
        return builder.withProperty(zzae.zzb()).build();
    }

    /**
     * This appends to and returns the caller's builder, so the builder keeps the added text after
     * the call. The Bundle is appended through its toString.
     */
    public static String appendBundleInfo(g_2 source, StringBuilder builder, String text, Bundle bundle) {
        builder.append(g_2.c(source));
        builder.append(text);
        builder.append(bundle);
        return builder.toString();
    }

    public static String appendFloatAndChar(StringBuilder sb, float value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * The builder is returned unfinished so callers can keep appending; buildHeader(7, "id", ":",
     * "a", "b") holds "id7:ab".
     */
    public static StringBuilder buildHeader(int value, String prefix, String first, String second, String third) {
        return new StringBuilder(prefix).append(value).append(first).append(second).append(third);
    }

    public static void reportTo(String prefix, String suffix, n_2 target, String label) {
        target.a(label, new StringBuilder(prefix).append(suffix).toString());
    }
}
