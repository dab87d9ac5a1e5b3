/*
 * Wraps another image reader and forwards every call to it. Each image acquired through
 * acquireLatestImage or acquireNextImage is stamped with the tag of the pending capture job. The
 * first non-null image acquired after a job is set consumes it, because wrapImage clears the job;
 * later images carry an empty tag map until a new job is assigned. Registering a listener routes
 * its callbacks through a LocalStoreMutationCallback, so the listener receives this wrapper rather
 * than the delegate.
 */
package app.pipeline.tasks;

import app.camera.base.ImageReaderHandle;
import app.camera.base.TagMap;
import app.camera.capture.WrappedImage;
import app.tags.ImageInfoRecord;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import camera.impl.ForwardingCameraProxy;

import java.util.concurrent.Executor;

/**
 * An image reader that wraps another one and attaches the tag of the pending
 * request to the next image acquired from it.
 */
public final class MetadataImageReader implements ImageReaderHandle {
    /**
     * The wrapped image reader.
     */
    public final ImageReaderHandle delegate;
    /**
     * The request whose tag is attached to the next acquired image; cleared
     * after each acquisition.
     */
    @Nullable
    public CaptureJob pendingState;

    public MetadataImageReader(@NonNull ImageReaderHandle delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public Surface getSurface() {
        return delegate.getSurface();
    }

    @Nullable
    @Override
    public ImageProxy acquireLatestImage() {
        return wrapImage(delegate.acquireLatestImage());
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public int getImageFormat() {
        return delegate.getImageFormat();
    }

    @Override
    public void clearOnImageAvailableListener() {
        delegate.clearOnImageAvailableListener();
    }

    @Override
    public int getMaxImages() {
        return delegate.getMaxImages();
    }

    @Override
    public void setOnImageAvailableListener(@NonNull ImageReaderHandle.ImageAvailableListener listener,
            @NonNull Executor executor) {
        // The wrapper calls the listener with this reader, so images the listener acquires pass
        // through wrapImage and get tagged.
        delegate.setOnImageAvailableListener(new LocalStoreMutationCallback(this, listener), executor);
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    @Nullable
    @Override
    public ImageProxy acquireNextImage() {
        return wrapImage(delegate.acquireNextImage());
    }

    @Nullable
    public WrappedImage wrapImage(@Nullable ImageProxy image) {
        // A null image returns early and leaves the pending job in place for the next acquisition.
        if (image == null) {
            return null;
        }

        TagMap pendingTagBundle;
        if (pendingState == null) {
            pendingTagBundle = TagMap.EMPTY;
        } else {
            // Only the job's first stage id is used as the tag value, stored under the job's tag
            // key.
            final Pair entry = new Pair<>(pendingState.tagKey, pendingState.stageIds.get(0));
            final TagMap emptyBundle = TagMap.EMPTY;
            final ArrayMap<String, Object> tagMap = new ArrayMap<>();
            tagMap.put((String) entry.first, entry.second);
            pendingTagBundle = new TagMap(tagMap);
        }
        // Cleared on every non-null acquisition, so a job's tag is attached to at most one image.
        pendingState = null;
        // The wrapper keeps the original image's size and timestamp but replaces its image info
        // with one carrying the tag map.
        return new WrappedImage(image, new Size(image.getWidth(), image.getHeight()),
                new ForwardingCameraProxy(new ImageInfoRecord(null, pendingTagBundle,
                        image.getImageInfo().getTimestamp())));
    }
}
