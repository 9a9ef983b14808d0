/*
 * Byte and character stream helpers built around copyStream, which moves data in 2 MB chunks and
 * closes both streams when done. The byte-reading and file-copy helpers pass through it, so their
 * input is closed on return. readText does not use it and leaves its reader open.
 */
package com.evnemex.kernel.media;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * I/O Stream 操作静态方法类
 */
public class StreamUtils{

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(in, out);
        return out.toByteArray();
    }

    /**
     * readAllBytes already closes the stream through copyStream, so the close in finally is a
     * second close, which safeClose tolerates.
     */
    public static byte[] readAllBytesAndClose(InputStream inputStream)
        throws IOException {
        try {
            return readAllBytes(inputStream);
        } finally {
            safeClose(inputStream);
        }
    }

    /**
     * Reads in 2048-char chunks until end of stream, and the reader is left open for the caller to
     * close.
     */
    public static String readText(Reader reader) throws IOException {
        char[] buffer = new char[1024 * 2];
        StringBuilder out = new StringBuilder();
        int read;
        do {
            read = reader.read(buffer);
            if (read == -1) {
                break;
            }
            out.append(buffer, 0, read);
        } while (true);
        return out.toString();
    }

    public static void copyFile(File from, File to) throws IOException {
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = null;
        // If opening the output fails, the finally closes the input before the exception
        // propagates. On success, both streams are handed to copyStream, which closes them.
        try {
            out = new FileOutputStream(to);
        } finally {
            if (out == null) {
                safeClose(in);
            }
        }
        copyStream(in, out);
    }

    /**
     * copy from input stream to output stream, also close them when it's done.
     */
    public static int copyStream(InputStream in, OutputStream out)
        throws IOException {
        try {
            byte[] bytes = new byte[2 * 1024 * 1024];
            int size = 0;
            int read = 0;

            do {
                read = in.read(bytes);
                if (read == -1) {
                    break;
                }
                size += read;
                out.write(bytes, 0, read);
            } while (true);
            return size;
        } finally {
            safeClose(in);
            safeClose(out);
        }
    }

    /**
     * Close errors are ignored so that cleanup in a finally block never replaces the exception
     * already in flight.
     */
    public static void safeClose(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    public static void safeClose(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }
}
