/*
 * Part of the stand-in for the app's servers (see AppServerStandIn), written from the app's
 * requests: the media files it serves, made in code. PNG pictures (workout previews drawn from
 * the workout's profile, street views drawn from the position and heading), MP3 sounds of silence
 * (MPEG-1 layer III frames whose side information is zero), and a video placeholder (an ISO base
 * media file with no tracks: it downloads like a video but does not play).
 */
package com.solmelia.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

final class Media {

    /** 128 kbit/s, 44.1 kHz, mono, no CRC: 417 bytes, 1152 samples per frame. */
    private static final byte[] MP3_HEADER = { (byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0 };
    private static final int MP3_FRAME_BYTES = 417;
    private static final double MP3_FRAME_MILLIS = 1152 * 1000.0 / 44100;

    private Media() {
    }

    /** Frames of silence lasting about millis; see mp3Millis for the exact length. */
    static byte[] silentMp3(int millis) {
        int frames = mp3Frames(millis);
        byte[] out = new byte[frames * MP3_FRAME_BYTES];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(MP3_HEADER, 0, out, i * MP3_FRAME_BYTES, MP3_HEADER.length);
        }
        return out;
    }

    /** The playing time of silentMp3(millis) in milliseconds. */
    static int mp3Millis(int millis) {
        return (int) Math.round(mp3Frames(millis) * MP3_FRAME_MILLIS);
    }

    private static int mp3Frames(int millis) {
        return Math.max(1, (int) Math.ceil(millis / MP3_FRAME_MILLIS));
    }

    /** An 'ftyp' box naming the file, a 'free' box and an empty 'mdat' box. */
    static byte[] videoPlaceholder(String name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(24);
            out.writeBytes("ftyp");
            out.writeBytes(name.endsWith(".m4v") ? "M4V " : "isom");
            out.writeInt(0x200);
            out.writeBytes("isom");
            out.writeBytes("mp41");
            byte[] label = name.getBytes("UTF-8");
            out.writeInt(8 + label.length);
            out.writeBytes("free");
            out.write(label);
            out.writeInt(8);
            out.writeBytes("mdat");
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A workout picture: a background colour from the name, with the profile (values 0..1, one
     * per part of the workout) drawn as bars from the bottom.
     */
    static byte[] profilePng(int width, int height, String name, double[] profile) {
        int base = colourOf(name);
        int bar = mix(base, 0xFFFFFF, 0.6);
        int[] rgb = new int[width * height];
        for (int x = 0; x < width; x++) {
            double v = profile.length == 0 ? 0 : profile[Math.min(profile.length - 1, x * profile.length / width)];
            int top = height - (int) Math.round(Math.max(0, Math.min(1, v)) * height * 0.8);
            for (int y = 0; y < height; y++) {
                rgb[y * width + x] = y >= top ? bar : base;
            }
        }
        return png(width, height, rgb);
    }

    /**
     * A street view: sky above the horizon and ground below in colours from the position, and a
     * marker column whose place follows the heading.
     */
    static byte[] streetViewPng(int width, int height, double lat, double lng, double heading) {
        int ground = colourOf(Math.round(lat * 1e4) + "," + Math.round(lng * 1e4));
        int sky = 0x87CEEB;
        int marker = 0xFFFFFF;
        double h = ((heading % 360) + 360) % 360;
        int markerX = (int) (h / 360.0 * width);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = y < height / 2 ? mix(sky, 0xFFFFFF, y / (double) height) : ground;
                if (Math.abs(x - markerX) < Math.max(1, width / 100)) {
                    c = marker;
                }
                rgb[y * width + x] = c;
            }
        }
        return png(width, height, rgb);
    }

    private static int colourOf(String name) {
        int h = name.hashCode();
        int r = 64 + ((h >>> 16) & 0x7F);
        int g = 64 + ((h >>> 8) & 0x7F);
        int b = 64 + (h & 0x7F);
        return (r << 16) | (g << 8) | b;
    }

    private static int mix(int a, int b, double t) {
        int r = (int) (((a >> 16) & 0xFF) * (1 - t) + ((b >> 16) & 0xFF) * t);
        int g = (int) (((a >> 8) & 0xFF) * (1 - t) + ((b >> 8) & 0xFF) * t);
        int bl = (int) ((a & 0xFF) * (1 - t) + (b & 0xFF) * t);
        return (r << 16) | (g << 8) | bl;
    }

    /** An 8-bit RGB PNG of the given pixels (0xRRGGBB, row by row). */
    static byte[] png(int width, int height, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(Deflater.BEST_COMPRESSION));
            byte[] row = new byte[1 + width * 3];
            for (int y = 0; y < height; y++) {
                row[0] = 0;
                for (int x = 0; x < width; x++) {
                    int c = rgb[y * width + x];
                    row[1 + x * 3] = (byte) (c >> 16);
                    row[2 + x * 3] = (byte) (c >> 8);
                    row[3 + x * 3] = (byte) c;
                }
                z.write(row);
            }
            z.close();

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8);
            h.writeByte(2);
            h.writeByte(0);
            h.writeByte(0);
            h.writeByte(0);
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes("US-ASCII");
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
