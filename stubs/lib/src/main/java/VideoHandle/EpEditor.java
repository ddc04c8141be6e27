// Stand-in for EpMedia (VideoHandle), the FFmpeg-based video editor, written from the app's callers. There is no FFmpeg on the host: exec
// remuxes the source with the platform MediaExtractor/MediaMuxer on a worker thread, keeping only the clip range; the
// output size, frame rate and bit rate are kept on the option but not applied (nothing is re-encoded).
package VideoHandle;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

public class EpEditor {

    public static class OutputOption {
        public String outPath;
        public int frameRate = 0;
        public int bitRate = 0;
        private int width = 0;
        private int height = 0;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public void setFrameRate(int frameRate) {
            this.frameRate = frameRate;
        }

        public int getBitRate() {
            return bitRate;
        }

        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }
    }

    public static void exec(final EpVideo video, final OutputOption option, final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    remux(video, option, listener);
                    ok = true;
                } catch (Throwable t) {
                    ok = false;
                }
                if (listener == null) return;
                if (ok) listener.onSuccess();
                else listener.onFailure();
            }
        }, "EpEditor").start();
    }

    private static void remux(EpVideo video, OutputOption option, OnEditorListener listener) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(video.getVideoPath());
            // The output is always an MPEG-4 container whatever the extension of outPath, unlike
            // FFmpeg, which picks the container from the output file's extension.
            muxer = new MediaMuxer(option.outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = extractor.getTrackCount();
            int[] map = new int[count];
            long durationUs = 0;
            int maxInput = 1 << 20;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    map[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        maxInput = Math.max(maxInput, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    map[i] = -1;
                }
            }
            long startUs = video.isClip() ? (long) (video.getClipStart() * 1_000_000L) : 0;
            long endUs = video.isClip() ? startUs + (long) (video.getClipDuration() * 1_000_000L) : Long.MAX_VALUE;
            // The copy starts at the sync sample at or before the clip start, so frames before the
            // requested start can be kept, with their times clamped to 0; an FFmpeg re-encode can
            // cut at the requested time instead.
            if (startUs > 0) extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxInput);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long span = Math.max(1, Math.min(endUs, durationUs > 0 ? durationUs : endUs) - startUs);
            while (true) {
                int track = extractor.getSampleTrackIndex();
                if (track < 0) break;
                long time = extractor.getSampleTime();
                if (time > endUs) break;
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) break;
                info.presentationTimeUs = Math.max(0, time - startUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                if (map[track] >= 0) muxer.writeSampleData(map[track], buffer, info);
                if (listener != null) listener.onProgress(Math.min(1f, (time - startUs) / (float) span));
                if (!extractor.advance()) break;
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
