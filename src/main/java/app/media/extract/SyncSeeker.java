/*
 * A BinarySeeker subclass whose nested seeker scans forward from the peek position for the next
 * frame that starts with a two-byte sync word and passes the header check. It then reports that
 * frame's sample number. search finds two such frames in a row and returns a SeekResult saying
 * whether the target lies before, between or after them. The input's peek position is the cursor
 * both scans move.
 */
package app.media.extract;

import extractor.BinarySeeker;
import extractor.ExtractorInput;
import extractor.FrameReader;
import extractor.StreamInfo;

import java.io.IOException;

import util.ParsableBuffer;

public final class SyncSeeker extends BinarySeeker {

    public static final class SyncTimestampSeeker implements BinarySeeker.TimestampSeeker {
        public final StreamInfo trackFormat;
        public final int syncWord;
        public final FrameReader.SampleNumberHolder frameHeaderHolder;

        public SyncTimestampSeeker(StreamInfo trackFormat, int syncWord) {
            this.trackFormat = trackFormat;
            this.syncWord = syncWord;
            this.frameHeaderHolder = new FrameReader.SampleNumberHolder();
        }

        /**
         * Returns a sample number, not a byte offset. Once the peek is within 6 bytes of length,
         * it moves the peek to the end and returns totalSamples.
         */
        public final long findSyncPosition(ExtractorInput input) throws IOException {
            long length;
            FrameReader.SampleNumberHolder holder;
            StreamInfo info;
            while (true) {
                long peekPosition = input.getPeekPosition();
                length = input.length;
                holder = this.frameHeaderHolder;
                info = this.trackFormat;
                if (peekPosition >= length - 6L) {
                    break;
                }
                long frameStart = input.getPeekPosition();
                byte[] marker = new byte[2];
                input.peekFully(marker, 0, 2, false);
                // Bytes are read big-endian: 0x12 followed by 0x34 gives 0x1234, which is compared
                // with syncWord.
                int frameStartMarker = (marker[0] & 0xff) << 8 | marker[1] & 0xff;
                int syncWord = this.syncWord;
                boolean found;
                if (frameStartMarker == syncWord) {
                    // peek up to 16 header bytes, then rewind to the frame start
                    ParsableBuffer header = new ParsableBuffer(16);
                    System.arraycopy(marker, 0, header.data, 0, 2);
                    byte[] data = header.data;
                    int total;
                    int read;
                    // The loop stops after 14 more bytes have filled the 16-byte buffer, or when
                    // the input reports end of data with -1.
                    for (total = 0; total < 14; total += read) {
                        read = input.peekInto(2 + total, data, 14 - total);
                        if (read == -1) {
                            break;
                        }
                    }
                    header.setLimit(total);
                    input.peekBufferPosition = 0;
                    input.advancePeekPosition((int) (frameStart - input.position), false);
                    // holder is passed to checkFrameHeader, and its sampleNumber is what this
                    // method returns once a frame is accepted.
                    found = FrameReader.checkFrameHeader(header, info, syncWord, holder);
                } else {
                    input.peekBufferPosition = 0;
                    input.advancePeekPosition((int) (frameStart - input.position), false);
                    found = false;
                }
                if (found) {
                    break;
                }
                // No valid frame starts here, so the scan moves one byte on and tries again.
                input.advancePeekPosition(1, false);
            }
            if (input.getPeekPosition() >= length - 6L) {
                input.advancePeekPosition((int) (length - input.getPeekPosition()), false);
                return info.totalSamples;
            }
            return holder.sampleNumber;
        }

        @Override
        public final BinarySeeker.SeekResult search(ExtractorInput input, long targetTimestamp) throws IOException {
            long position = input.position;
            long syncPosition = findSyncPosition(input);
            long previousSyncPosition = input.getPeekPosition();
            // Skips at least 6 bytes, or minFrameSize if that is larger, so the second scan starts
            // past the frame just found.
            input.advancePeekPosition(Math.max(6, this.trackFormat.minFrameSize), false);
            long nextSyncPosition = findSyncPosition(input);
            long nextPosition = input.getPeekPosition();
            // Example: the first frame is at sample 1000 and the next at 2152. Target 1500 gives
            // type 0 with the first frame's byte offset. Target 500 gives type -1 with sample 1000
            // and the starting position. Target 3000 gives type -2 with sample 2152 and the second
            // frame's offset.
            return (syncPosition > targetTimestamp || nextSyncPosition <= targetTimestamp) ? nextSyncPosition > targetTimestamp ? new BinarySeeker.SeekResult(-1, syncPosition, position) : new BinarySeeker.SeekResult(-2, nextSyncPosition, nextPosition) : new BinarySeeker.SeekResult(0, -9223372036854775807L, previousSyncPosition);
        }
    }

    public SyncSeeker(BinarySeeker.TimestampConverter timestampQuery, BinarySeeker.TimestampSeeker timestampSeeker, long durationUs, long dataStartPosition, long dataEndPosition, long minPushbackDurationUs, long maxPushbackDurationUs, int minSeekOffsetBytes) {
        super(timestampQuery, timestampSeeker, durationUs, dataStartPosition, dataEndPosition, minPushbackDurationUs, maxPushbackDurationUs, minSeekOffsetBytes);
    }
}
