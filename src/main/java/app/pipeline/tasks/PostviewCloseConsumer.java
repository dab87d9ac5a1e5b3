/*
 * For each postview input packet, logs a warning and closes the image when the request's callback
 * is aborted. Otherwise it queues a PostviewProcessingTask of kind 0 on the owner's executor to
 * build the bitmap.
 */
package app.pipeline.tasks;

import app.camera.capture.Log2;
import app.functions.ValueConsumer;

import androidx.annotation.NonNull;

public final class PostviewCloseConsumer implements ValueConsumer {
    public final ProcessingNode owner;

    public PostviewCloseConsumer(final ProcessingNode owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull Object result) {
        final ProcessingNode.InputPacket pInput = (ProcessingNode.InputPacket) result;
        owner.getClass();
        if (((RequestCallback) pInput.getCaptureJob().callback).aborted) {
            Log2.warn("ProcessingNode", "The postview image is closed due to request aborted");
            pInput.getImageProxy().close();
        } else {
            owner.executor.execute(new PostviewProcessingTask(0, owner, result));
        }
    }
}
