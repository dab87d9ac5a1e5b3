/*
 * One class backs several callbacks over a single source object, and each method casts source to
 * the type it needs. A method called on an instance whose source is another type throws
 * ClassCastException. The paths convert stream positions to sample indices, evaluate a transfer
 * curve, attach future completers by kind, notify player listeners, and commit input-method
 * content to a view.
 */
package app.media.extract;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import camera.CameraControl;

import color.TransferFunction;
import color.TransferParams;

import com.applovin.impl.bi;
import com.applovin.impl.n8_2;
import com.applovin.impl.zh;

import concurrent.FutureAdapter;

import extractor.BinarySeeker;
import extractor.StreamInfo;

import input.InputContent;

import player.Player;
import player.PlayerState;

import processing.SurfaceOutput;

import util.ListenerSet;
import util.Util;

import view.ContentPayload;
import view.ViewSupport;

public final class InputContentCommitter implements BinarySeeker.TimestampConverter, FutureAdapter.Resolver, TransferFunction, zh.a_2, ListenerSet.Event {

    public final int kind;

    public final Object source;

    public InputContentCommitter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public long toTargetTime(long position) {
        StreamInfo info = (StreamInfo) this.source;
        // Position is in microseconds. At a sampleRate of 44100, a position of 2,000,000 gives
        // 88200, which is then clamped to 0 through totalSamples minus 1; with 50000 samples the
        // result is 49999.
        return Util.constrain(position * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    @Override
    public double evaluate(double input) {
        TransferParams params = (TransferParams) this.source;
        double scale = params.scale;
        double breakpoint = params.breakpoint;
        double slope = params.slope;
        // Inputs below breakpoint times slope use the linear part. For example, slope 2 and
        // breakpoint 0.1 give a threshold of 0.2, so input 0.1 returns 0.05, while inputs at or
        // above the threshold take the power branch.
        return input >= breakpoint * slope ? (Math.pow(input, 1.0 / params.gamma) - params.offset) / scale : input / slope;
    }

    @Override
    public zh a() {
        return bi.b_2.b((n8_2) this.source);
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // Kind 1 stores the completer on the SurfaceOutput; every other kind turns on the torch
        // with it.
        switch (this.kind) {
            case 1:
                ((SurfaceOutput) this.source).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                ((CameraControl.TorchRequest) this.source).control.torchControl.enableTorch(completer, true);
                return "TorchOn";
        }
    }

    public boolean commitContent(InputContent content, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // flag 1 asks for read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            Parcelable parcelable = (Parcelable) content.impl.unwrap();
            // The caller's Bundle is copied rather than changed before the content info is added,
            // and a null opts becomes a new empty Bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent.Impl impl;
        ClipData clip = new ClipData(content.impl.getDescription(), new ClipData.Item((impl = content.impl).getContentUri()));
        // source 2: the content comes from an input method
        ContentPayload.Builder builder;
        // API 31 and up use the platform builder. Older versions fill the compat builder's clip
        // and source fields directly.
        if (sdkInt >= 31) {
            builder = new ContentPayload.PlatformBuilder(clip, 2);
        } else {
            ContentPayload.CompatBuilder compatBuilder = new ContentPayload.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        ContentPayload payload = builder.build();
        // nothing left over means the view consumed all of it
        if (ViewSupport.performReceiveContent((View) this.source, payload) == null) {
            committed = true;
        }
        return committed;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onPlayerStateChanged((PlayerState) this.source);
    }
}
