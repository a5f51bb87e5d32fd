/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which is not served. It reads
 * an SVGA 2 file from the assets (a zlib-deflated protobuf MovieEntity) far enough to get the
 * movie's header: view box, frame rate and frame count. Sprites and images are not read; the
 * stand-in drawable shows a placeholder instead.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Parses the asset synchronously and hands the SVGA header to a callback posted on the main
 * looper, accepting only the zlib-deflated protobuf format, whereas the library also unpacks the
 * older zip-packed SVGA files.
 */
public class SVGAParser {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Reads the asset and reports on the main thread, as the library does.
     */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        SVGAVideoEntity movie;
        try (InputStream in = context.getAssets().open(name)) {
            // Reading, inflating and parsing all happen here on the calling thread, so a call from
            // the main thread blocks it until the asset is read; the library does this work on a
            // background thread and only posts the callback.
            movie = parse(inflate(readAll(in)));
        } catch (IOException | DataFormatException | RuntimeException e) {
            movie = null;
        }
        final SVGAVideoEntity result = movie;
        mainHandler.post(() -> {
            if (result != null) {
                callback.onComplete(result);
            } else {
                callback.onError();
            }
        });
    }

    static SVGAVideoEntity parse(byte[] movieEntity) {
        Reader movie = new Reader(movieEntity);
        while (movie.more()) {
            int key = (int) movie.varint();
            if (key >>> 3 == 2 && (key & 7) == 2) {
                // MovieParams: 1 viewBoxWidth, 2 viewBoxHeight (float), 3 fps, 4 frames (int32).
                Reader params = new Reader(movie.bytes());
                float width = 0, height = 0;
                int fps = 20, frames = 0;
                while (params.more()) {
                    int field = (int) params.varint();
                    switch (field) {
                        case (1 << 3) | 5: width = params.float32(); break;
                        case (2 << 3) | 5: height = params.float32(); break;
                        case (3 << 3): fps = (int) params.varint(); break;
                        case (4 << 3): frames = (int) params.varint(); break;
                        default: params.skip(field & 7);
                    }
                }
                if (fps <= 0 || frames <= 0) {
                    throw new IllegalArgumentException("movie without frames");
                }
                return new SVGAVideoEntity(width, height, fps, frames);
            }
            movie.skip(key & 7);
        }
        throw new IllegalArgumentException("movie without params");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new DataFormatException("truncated");
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    /**
     * Protobuf wire format reader.
     */
    private static final class Reader {
        private final ByteBuffer buffer;

        Reader(byte[] data) {
            buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        }

        boolean more() {
            return buffer.hasRemaining();
        }

        long varint() {
            long value = 0;
            for (int shift = 0; ; shift += 7) {
                byte b = buffer.get();
                value |= (long) (b & 0x7f) << shift;
                if (b >= 0) {
                    return value;
                }
            }
        }

        float float32() {
            return buffer.getFloat();
        }

        byte[] bytes() {
            byte[] data = new byte[(int) varint()];
            buffer.get(data);
            return data;
        }

        void skip(int wireType) {
            switch (wireType) {
                case 0: varint(); break;
                case 1: buffer.position(buffer.position() + 8); break;
                case 2: bytes(); break;
                case 5: buffer.position(buffer.position() + 4); break;
                default: throw new IllegalArgumentException("wire type " + wireType);
            }
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
