/*
 * Collects the files under /var/log into a zip at LOGS_ZIP_LOCATION and reads files back into
 * memory through the app's ContentResolver. getLogFile removes numbered log copies and then zips
 * the folder. zipFileAtPath and zipSubFolder stream each file into a ZipOutputStream entry named
 * relative to the source folder's parent. convertToByeArray and getBytes load the zip bytes for an
 * upload or for getLogFileAsByteArrayToString.
 */
package com.solmelia.android.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.solmelia.android.Ifit;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogReader {

    public static final String LOGS_ZIP_LOCATION = "/mnt/sdcard/iFit/logs.zip";
    /**
     * Base names of the log files whose numbered copies getLogFile deletes.
     */
    final static String[] fileNames = {"main", "radio", "messages", "system", "events"};
    public static int BUFFER = 2048;

    /**
     * Decodes the zip's raw bytes as UTF-8, so the result is only a text view of binary data. If
     * the encoding is unsupported, the result stays empty.
     */
    public static String getLogFileAsByteArrayToString() {

        Uri fileUri = Uri.parse(getLogFile().toURI().toString());
        byte[] fileData = convertToByeArray(fileUri);
        String contentInString = "";

        try {
            contentInString = new String(fileData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return contentInString;
    }

    /**
     * Return the file URI as a byte array
     */
    public static byte[] convertToByeArray(Uri uri) {

        InputStream iStream;
        byte[] inputData = null;

        // Null comes back for a null uri, for a file that cannot be opened, or for a read error in
        // getBytes.
        if (uri == null) {
            return null;
        }

        ContentResolver cr = Ifit.getAppContext().getContentResolver();
        cr.getType(uri);


        try {
            iStream = cr.openInputStream(uri);
            inputData = getBytes(iStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return inputData;
    }

    private static byte[] getBytes(InputStream inputStream) {

        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;

        try {
            // Copies in 1024-byte chunks until read returns -1. On an IOException the partial data
            // is discarded and null is returned.
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return byteBuffer.toByteArray();
    }

    public static File getLogFile() {

        int i = 2;

        // clear logs first
        for (String name : fileNames) {

            Log.d("DELETION", "Deleting files with name " + name);

            // Deletes the copies numbered 2 through 10 for each base name, for example "main.2" to
            // "main.10". The unnumbered files stay and are zipped.
            for (i = 2; i < 11; i++) {
                File logFile = new File("var/log/" + name + "." + i);
                if (logFile.exists()) {
                    Log.d("DELETION", "Deleting file " + logFile.getName());
                    logFile.delete();
                }
            }

        }

        // The boolean result of zipping is ignored, and the File is returned even if zipping
        // failed.
        zipFileAtPath("/var/log", LOGS_ZIP_LOCATION);
        return new File(LOGS_ZIP_LOCATION);
    }

    public static boolean zipFileAtPath(String folderPath, String destPath) {

        boolean isSuccess = false;

        File sourceFile = new File(folderPath);

        try {

            BufferedInputStream origin = null;
            // Opening the destination creates or truncates it before any source file is read.
            FileOutputStream destOutputStream = new FileOutputStream(destPath);
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(
                    destOutputStream));

            // A single file becomes one entry named by its last path component; a folder is walked
            // recursively.
            if (!sourceFile.isDirectory()) {

                byte data[] = new byte[BUFFER];

                FileInputStream fi = new FileInputStream(folderPath);
                origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(
                        getLastPathComponent(folderPath));
                zos.putNextEntry(entry);

                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    zos.write(data, 0, count);
                }
            } else {
                // Entry names drop the parent's path: for "/var/log" the parent "/var" has length
                // 4, so "/var/log/main" becomes the entry "/log/main".
                zipSubFolder(zos, sourceFile, sourceFile.getParent().length());
            }

            zos.close();

            // Only reached when closing the zip succeeds, so any exception above leaves the result
            // false.
            isSuccess = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    private static void zipSubFolder(ZipOutputStream out, File folder,
                                     int basePathLength) throws IOException {

        File[] fileList = folder.listFiles();

        BufferedInputStream origin = null;

        for (File file : fileList) {
            if (file.isDirectory()) {
                // The same basePathLength is passed down, so nested files keep the folder name in
                // their entry name, for example "/log/sub/x".
                zipSubFolder(out, file, basePathLength);
            } else {
                byte data[] = new byte[BUFFER];

                String unmodifiedFilePath = file.getPath();

                String relativePath = unmodifiedFilePath
                        .substring(basePathLength);

                Log.i("ZIP SUBFOLDER", "Relative Path : " + relativePath);

                FileInputStream fileInputStream = new FileInputStream(unmodifiedFilePath);
                origin = new BufferedInputStream(fileInputStream, BUFFER);

                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);

                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }

                origin.close();
            }
        }
    }

    /*
     * gets the last path component, including its leading slash
     *
     * Example: getLastPathComponent("downloads/example/fileToZip");
     * Result: "/fileToZip"
     */
    public static String getLastPathComponent(String filePath) {

        // A path without "/" makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        Log.i("PEON", "Last Part: " + filePath.substring(filePath.lastIndexOf("/")));

        return filePath.substring(filePath.lastIndexOf("/"));
    }

}
