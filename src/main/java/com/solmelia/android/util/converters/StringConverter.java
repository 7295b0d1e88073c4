/*
 * A Retrofit Converter that turns response bodies into Strings and Strings into request bodies.
 * fromBody reads the whole stream with the charset named in the body's MIME type, using UTF-8 when
 * there is no MIME type. toBody wraps a String's bytes in a TypedOutput labelled application/json
 * with the configured encoding.
 */
package com.solmelia.android.util.converters;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Custom converter for string responses in the retrofit library
 */
public class StringConverter implements Converter {
    /**
     * Used only in the MIME label of outgoing bodies; fromBody does not read it.
     */
    private String encoding;

    public StringConverter() {
        this("UTF-8");
    }

    public StringConverter(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        String charset = "UTF-8";
        if (body.mimeType() != null) {
            charset = MimeUtil.parseCharset(body.mimeType());
        }
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(body.in(), charset);
            StringBuilder builder = new StringBuilder();
            //create a temporary buffer 
            char[] buffer = new char[1024];
            int length;
            // Each read fills up to 1024 chars and returns -1 at the end of the stream; appending
            // only length chars keeps stale buffer contents out of the result.
            while ((length = isr.read(buffer)) != -1) {
                //append the buffer to the result
                builder.append(buffer, 0, length);
            }
            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset is only logged; control then reaches the final return, and
            // the caller gets null.
            e.printStackTrace();
        } catch (IOException e) {
            // Read failures are rethrown as ConversionException so Retrofit reports them as
            // conversion errors.
            throw new ConversionException(e);
        } finally {
            if (isr != null) {
                try {
                    // Close failures are ignored, because the content has already been returned or
                    // an exception is already on its way.
                    isr.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    @Override
    public TypedOutput toBody(Object object) {
        // The cast means any non-String argument fails with ClassCastException.
        return new StringTypedOutput(((String) object).getBytes(), encoding);
    }


    /**
     * A fixed in-memory body whose length is the byte count, so the whole payload is known before
     * writing; it has no file name.
     */
    private static class StringTypedOutput implements TypedOutput {
        private final byte[] stringBytes;
        private final String mimeType;

        StringTypedOutput(byte[] stringBytes, String encode) {
            this.stringBytes = stringBytes;
            this.mimeType = "application/json; charset=" + encode;
        }

        public String fileName() {
            return null;
        }

        public String mimeType() {
            return mimeType;
        }

        public long length() {
            return stringBytes.length;
        }

        public void writeTo(OutputStream out) throws IOException {
            out.write(stringBytes);
        }
    }
}
