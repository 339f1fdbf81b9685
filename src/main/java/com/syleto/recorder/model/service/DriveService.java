/*
 * Abstraction over Google Drive folder and file operations. Most methods return a Play services
 * Task that completes later, while getOrCreateFolder is a Kotlin suspend function that takes a
 * Continuation.
 */
package com.syleto.recorder.model.service;

import com.google.android.gms.tasks.Task;
import com.google.api.services.drive.model.FileList;

import java.io.File;
import java.io.IOException;

public interface DriveService {
   Task<String> createFolder(String folderName);

   Task<Void> deleteFile(String fileId);

   /**
    * In this Java form it returns either the String result or the coroutine suspension marker.
    */
   Object getOrCreateFolder(String folderName, kotlin.coroutines.Continuation<? super String> continuation);

   Task<com.google.api.services.drive.model.File> getFolder(String folderName);

   Task<com.google.api.services.drive.model.File> isFileExistOnDrive(String fileName);

   Task<FileList> queryFiles(String query);

   /**
    * Declares IOException at call time, apart from failures the Task reports itself; the result is
    * a pair of strings.
    */
   Task<kotlin.Pair<String, String>> readFile(String fileId) throws IOException;

   Task<File> downloadFile(String fileId, String fileName);

   Task<String> uploadFile(String fileName, File file, String mimeType, String folderId);
}
