/*
 * Another multi-role class in which `type` selects what `apply` does. Type 1 flattens a
 * `MediaEntry.Track` into a `Bundle` and every other type hands the argument to a static helper.
 * Static helpers cover three fixed truth tables over the values 1 to 5, composer bookkeeping with
 * `GroupRecorder`, and building a `FieldDescriptor`. The playback handlers forward a list to the
 * target, or attach the controller and answer with an already completed result.
 */
package common;

import android.os.Bundle;

import com.applovin.impl.tl;
import com.google.android.gms.internal.mlkit_vision_label.zzci;
import com.google.firebase.encoders.FieldDescriptor;

import java.util.List;

import futures.FutureUtil;
import listeners.StateListener;
import mediakit.EventInfo;
import mediakit.FormatInfo;
import mediakit.MediaEntry;
import nodes.NodeFactory;
import playback.PlaybackResult;
import playback.PlaybackService;
import playback.PlaybackSession;
import playback.PlaybackTarget;
import runtime.GroupRecorder;

public final class Dispatcher implements mapping.Transformer, functional.Mapper, playback.PlaybackCommands.ListHandler, playback.PlaybackCommands.ResultHandler, events.Notifier.Action {
    // Selects which behaviour apply and invoke use.
    public final int type;

    /**
     * The other constructors fix it at 6, 7 or 4 regardless of their arguments.
     */
    public Dispatcher(int i) {
        this.type = i;
    }

    /**
     * Returns true for 1 and 3 and false for 2, 4 and 5. Any other value reaches `throw null` and
     * raises NullPointerException.
     */
    public static boolean isSetOne(int value) {
        boolean result = true;
        switch (value) {
            case 1:
                break;
            case 2:
                result = false;
                break;
            case 3:
                result = true;
                break;
            case 4:
            case 5:
                result = false;
                break;
            default:
                throw null;
        }
        return result;
    }

    /**
     * Returns true for 1 and 2 and false for 3, 4 and 5. Other values throw NullPointerException.
     */
    public static boolean isSetTwo(int value) {
        boolean result = true;
        switch (value) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                result = false;
                break;
            case 4:
                result = false;
                break;
            default:
                if (value != 5) {
                    throw null;
                }
                result = false;
                break;
        }
        return result;
    }

    /**
     * Returns true for 1 through 4 and false only for 5. Other values throw NullPointerException.
     */
    public static boolean isSetThree(int value) {
        boolean result = true;
        switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            default:
                if (value != 5) {
                    throw null;
                }
                result = false;
                break;
        }
        return result;
    }

    /**
     * Records the changed flag on the composer before wrapping the float, which is stored
     * unchanged.
     */
    public static values.FloatValue newFloatValue(GroupRecorder composer, boolean changed, float value) {
        composer.recordChanged(changed);
        return new values.FloatValue(value);
    }

    /**
     * Sets the int on a fresh `zzci`, then adds what its `zzb` returns as a property and builds
     * the descriptor.
     */
    public static FieldDescriptor withIntProperty(int value, FieldDescriptor.Builder builder) {
        zzci property = new zzci();
        property.zza(value);
        return builder.withProperty(property.zzb()).build();
    }

    /**
     * Starts the group under `key` first, then applies the update to `groupId`.
     */
    public static void configureBundle(int key, GroupRecorder composer, int groupId, NodeFactory.Holder.SetVersion updater) {
        composer.startGroup(key);
        composer.applyUpdate(groupId, updater);
    }

    @Override // playback.PlaybackCommands.ListHandler
    public final void onItems(PlaybackTarget target, PlaybackSession.Controller controller, List list) {
        target.setItems(list);
    }

    @Override
    public final Object apply(Object obj) {
        // Only type 1 converts tracks. Types 4, 6, 7 and any other value cast the argument to
        // `tl`.
        switch (this.type) {
            case 1:
                MediaEntry.Track item = (MediaEntry.Track) obj;
                // The location is always stored, even when null. Names and label are skipped when
                // null and flags when zero, so a track with primaryFlags 0 and label "x" yields no
                // primary-flags key but does get a label key.
                Bundle bundle = new Bundle();
                bundle.putParcelable(MediaEntry.Track.KEY_LOCATION, item.location);
                String primaryName = item.primaryName;
                if (primaryName != null) {
                    bundle.putString(MediaEntry.Track.KEY_PRIMARY_NAME, primaryName);
                }
                String secondaryName = item.secondaryName;
                if (secondaryName != null) {
                    bundle.putString(MediaEntry.Track.KEY_SECONDARY_NAME, secondaryName);
                }
                int primaryFlags = item.primaryFlags;
                if (primaryFlags != 0) {
                    bundle.putInt(MediaEntry.Track.KEY_PRIMARY_FLAGS, primaryFlags);
                }
                int secondaryFlags = item.secondaryFlags;
                if (secondaryFlags != 0) {
                    bundle.putInt(MediaEntry.Track.KEY_SECONDARY_FLAGS, secondaryFlags);
                }
                String label = item.label;
                if (label != null) {
                    bundle.putString(MediaEntry.Track.KEY_LABEL, label);
                }
                String id = item.id;
                if (id != null) {
                    bundle.putString(MediaEntry.Track.KEY_ID, id);
                }
                return bundle;
            default:
                tl source = (tl) obj;
                return com.applovin.impl.sdk.ad.b_2.B(source);
        }
    }

    @Override
    public final Object onCommand(PlaybackService service, PlaybackSession.Controller controller, int command) {
        service.attach(controller);
        service.host.getClass();
        return FutureUtil.completed(new PlaybackResult(-6));
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.type;
        // As in the other classes, the cast still fails fast on a wrong argument type although
        // every case returns.
        StateListener listener = (StateListener) obj;
        switch (kind) {
            case 6:
            default:
                return;
        }
    }

    public Dispatcher(StateListener.Snapshot snapshot, boolean flag) {
        this.type = 6;
    }

    public Dispatcher(StateListener.Snapshot snapshot, EventInfo event) {
        this.type = 7;
    }

    public Dispatcher(FormatInfo format) {
        this.type = 4;
    }
}
