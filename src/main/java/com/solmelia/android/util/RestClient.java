package com.solmelia.android.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * One HTTP request for a web service: a POST of the SOAP envelope in paramSoapXml (text/xml,
 * SOAP 1.1 with an empty SOAPAction) or a GET of the URL. After Execute, getResponse gives the
 * body of a 2xx answer; on a network error, a timeout or any other status it stays null and
 * Execute throws.
 */
public class RestClient {

    public static final String GET = "GET";
    public static final String POST = "POST";

    /** Connect and read timeout in milliseconds. */
    public int timeout = 30000;

    /** The SOAP envelope sent by a POST. */
    public String paramSoapXml;

    private final String url;
    private String response;

    public RestClient(String url) {
        this.url = url;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Sends the request with the given method (GET or POST) and reads the answer.
     *
     * @throws IOException on a network error, a timeout or a status outside 200-299
     */
    public void Execute(String method) throws IOException {
        response = null;

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);

            if (POST.equals(method)) {
                byte[] body = (paramSoapXml == null ? "" : paramSoapXml).getBytes("UTF-8");
                connection.setRequestMethod(POST);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                connection.setRequestProperty("SOAPAction", "\"\"");
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            } else {
                connection.setRequestMethod(GET);
            }

            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }

            InputStream in = connection.getInputStream();
            try {
                response = read(in, charset(connection.getContentType()));
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        return bytes.toString(charset);
    }

    /** The charset named in a Content-Type, UTF-8 when none is. */
    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase(Locale.US).startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }
}
