// A stand-in for the Drive REST client's FileList (google-api-services-drive), not the real library.
package com.google.api.services.drive.model;

import java.util.List;

public class FileList {
    private List<File> files;
    private String nextPageToken;

    public List<File> getFiles() {
        return files;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public FileList setFiles(List<File> files) {
        this.files = files;
        return this;
    }
}
