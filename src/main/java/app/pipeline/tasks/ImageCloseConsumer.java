/*
 * For each processing input packet, closes the image when the request's callback is aborted, or
 * queues a PacketProcessingTask of kind 0 on the owner's executor.
 */
package app.pipeline.tasks;

import app.functions.ValueConsumer;

import androidx.annotation.NonNull;

public final class ImageCloseConsumer implements ValueConsumer {
    public final ProcessingNode owner;

    public ImageCloseConsumer(final ProcessingNode owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull Object result) {
        final ProcessingNode.InputPacket pInput = (ProcessingNode.InputPacket) result;
        owner.getClass();
        if (((RequestCallback) pInput.getCaptureJob().callback).aborted) {
            // Closing here releases the frame, which is not forwarded anywhere.
            pInput.getImageProxy().close();
        } else {
            owner.executor.execute(new PacketProcessingTask(0, owner, result));
        }
    }
}
