/*
 * Copies one file's bytes into another and returns the destination, or null when anything fails.
 */
package com.syleto.recorder.model.extension;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import kotlin.coroutines.Continuation;

public abstract class FileExtensionsKt {
    public static final Object copyFileTo(File file, File destFile, Continuation<? super File> continuation) {
        try {
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 FileOutputStream fileOutputStream = new FileOutputStream(destFile)) {
            // Bytes move through a 1024-byte buffer, so a 3000-byte file takes three reads before
            // the end of input.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // With a non-empty buffer, read returns -1 only at end of input, so this branch
                // ends the copy there.
                if (read <= 0) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    fileInputStream.close();
                    return destFile;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
