// A stand-in for the Drive REST client (google-api-services-drive), not the real library: a
// working replacement that keeps the "Drive" of each account in a folder on this machine
// (system property recorder.drive.dir, default <java.io.tmpdir>/recorder-drive/<account>). Each
// file is <id>.bin with its metadata in <id>.properties; folders have metadata only.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.services.drive.model.FileList;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Drive {
    private final java.io.File root;

    Drive(java.io.File root) {
        this.root = root;
        root.mkdirs();
    }

    public Files files() {
        return new Files();
    }

    public static final class Builder {
        private final Object initializer;

        /**
         * Transport and JSON factory are ignored, and the initializer is read only for the chosen
         * account name; the real builder uses all three to send HTTP requests.
         */
        public Builder(Object transport, Object jsonFactory, Object httpRequestInitializer) {
            this.initializer = httpRequestInitializer;
        }

        /**
         * The name is dropped here; the real client sends it with each request.
         */
        public Builder setApplicationName(String name) {
            return this;
        }

        public Drive build() {
            String base = System.getProperty("recorder.drive.dir",
                    new java.io.File(System.getProperty("java.io.tmpdir"), "recorder-drive").getPath());
            String account = initializer instanceof GoogleAccountCredential
                    ? ((GoogleAccountCredential) initializer).getSelectedAccountName() : null;
            return new Drive(new java.io.File(base, account == null ? "default" : account));
        }
    }

    private java.io.File meta(String id) {
        return new java.io.File(root, id + ".properties");
    }

    private java.io.File data(String id) {
        return new java.io.File(root, id + ".bin");
    }

    private Properties load(String id) throws IOException {
        java.io.File file = meta(id);
        if (id == null || !file.exists()) {
            throw new IOException("File not found: " + id);
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return p;
    }

    private static com.google.api.services.drive.model.File toFile(String id, Properties p) {
        String parents = p.getProperty("parents", "");
        // A folder, or a file created without content, reports size 0 here, while the real API
        // leaves size unset for folders.
        return new com.google.api.services.drive.model.File().setId(id)
                .setName(p.getProperty("name"))
                .setMimeType(p.getProperty("mimeType"))
                .setParents(parents.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(parents.split(","))))
                .setSize(Long.valueOf(p.getProperty("size", "0")));
    }

    public class Files {
        public Create create(com.google.api.services.drive.model.File metadata) {
            return new Create(metadata, null);
        }

        public Create create(com.google.api.services.drive.model.File metadata, AbstractInputStreamContent content) {
            return new Create(metadata, content);
        }

        public Delete delete(String fileId) {
            return new Delete(fileId);
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public List list() {
            return new List();
        }
    }

    public class Create {
        private final com.google.api.services.drive.model.File metadata;
        private final AbstractInputStreamContent content;

        Create(com.google.api.services.drive.model.File metadata, AbstractInputStreamContent content) {
            this.metadata = metadata;
            this.content = content;
        }

        /**
         * The field mask is ignored, so all five stored fields always come back; the real API
         * returns only the fields asked for.
         */
        public Create setFields(String fields) {
            return this;
        }

        public com.google.api.services.drive.model.File execute() throws IOException {
            String id = UUID.randomUUID().toString().replace("-", "");
            long size = 0;
            if (content != null) {
                try (InputStream in = content.getInputStream(); OutputStream out = new FileOutputStream(data(id))) {
                    size = copy(in, out);
                }
            }
            Properties p = new Properties();
            p.setProperty("name", metadata.getName() == null ? "Untitled" : metadata.getName());
            p.setProperty("mimeType", metadata.getMimeType() == null ? "application/octet-stream" : metadata.getMimeType());
            p.setProperty("parents", metadata.getParents() == null ? "root" : String.join(",", metadata.getParents()));
            p.setProperty("size", String.valueOf(size));
            p.setProperty("created", String.valueOf(System.nanoTime()));
            try (OutputStream out = new FileOutputStream(meta(id))) {
                p.store(out, null);
            }
            return toFile(id, p);
        }
    }

    public class Delete {
        private final String fileId;

        Delete(String fileId) {
            this.fileId = fileId;
        }

        /**
         * Removes only this item's own two files, so a deleted folder's children stay listed; the
         * real API also deletes the user's files inside a deleted folder.
         */
        public Void execute() throws IOException {
            load(fileId);
            data(fileId).delete();
            meta(fileId).delete();
            return null;
        }
    }

    public class Get {
        private final String fileId;

        Get(String fileId) {
            this.fileId = fileId;
        }

        public com.google.api.services.drive.model.File execute() throws IOException {
            return toFile(fileId, load(fileId));
        }

        public InputStream executeMediaAsInputStream() throws IOException {
            load(fileId);
            return new FileInputStream(data(fileId));
        }

        public void executeMediaAndDownloadTo(OutputStream out) throws IOException {
            try (InputStream in = executeMediaAsInputStream()) {
                copy(in, out);
            }
        }
    }

    public class List {
        private String q;

        /**
         * The space is ignored, so files of every space share one listing; the real API lists only
         * the named spaces.
         */
        public List setSpaces(String spaces) {
            return this;
        }

        public List setQ(String q) {
            this.q = q;
            return this;
        }

        /** Every file is listed on the first page, so a page token is never handed out. */
        public List setPageToken(String pageToken) {
            return this;
        }

        /** Newest first, as the backup code keeps the first listed backups and deletes the rest. */
        public FileList execute() throws IOException {
            java.util.List<String> ids = new ArrayList<>();
            String[] names = root.list();
            for (String name : names == null ? new String[0] : names) {
                if (name.endsWith(".properties")) {
                    ids.add(name.substring(0, name.length() - ".properties".length()));
                }
            }
            java.util.List<Properties> props = new ArrayList<>();
            java.util.List<com.google.api.services.drive.model.File> files = new ArrayList<>();
            for (String id : ids) {
                Properties p = load(id);
                if (q == null || new Query(q, toFile(id, p)).matches()) {
                    props.add(p);
                    files.add(toFile(id, p));
                }
            }
            java.util.List<Integer> order = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                order.add(i);
            }
            order.sort(Comparator.comparingLong((Integer i) -> Long.parseLong(props.get(i).getProperty("created", "0"))).reversed());
            java.util.List<com.google.api.services.drive.model.File> sorted = new ArrayList<>();
            for (int i : order) {
                sorted.add(files.get(i));
            }
            return new FileList().setFiles(sorted);
        }
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    /**
     * The part of the Drive query language the app uses: and, or, not, parentheses,
     * 'x' in parents, and mimeType/name compared with =, != or contains ('trashed' is always false).
     */
    private static final class Query {
        private static final Pattern TOKEN = Pattern.compile("'((?:\\\\'|[^'])*)'|\\(|\\)|!=|=|[A-Za-z]+");
        private final java.util.List<String> tokens = new ArrayList<>();
        private final com.google.api.services.drive.model.File file;
        private int pos;

        Query(String q, com.google.api.services.drive.model.File file) {
            Matcher m = TOKEN.matcher(q);
            while (m.find()) {
                tokens.add(m.group(1) != null ? "'" + m.group(1).replace("\\'", "'") : m.group());
            }
            this.file = file;
        }

        boolean matches() {
            return or();
        }

        private String next() {
            return pos < tokens.size() ? tokens.get(pos++) : "";
        }

        private boolean peek(String word) {
            return pos < tokens.size() && tokens.get(pos).equalsIgnoreCase(word);
        }

        private boolean or() {
            boolean result = and();
            while (peek("or")) {
                pos++;
                result = and() | result;
            }
            return result;
        }

        private boolean and() {
            boolean result = factor();
            while (peek("and")) {
                pos++;
                result = factor() & result;
            }
            return result;
        }

        private boolean factor() {
            String token = next();
            if (token.equals("(")) {
                boolean result = or();
                next();
                return result;
            }
            if (token.equalsIgnoreCase("not")) {
                return !factor();
            }
            if (token.startsWith("'")) {
                next(); // in
                String field = next();
                return field.equals("parents") && file.getParents().contains(token.substring(1));
            }
            String op = next();
            String value = next();
            value = value.startsWith("'") ? value.substring(1) : value;
            String actual;
            switch (token) {
                case "mimeType":
                    actual = file.getMimeType();
                    break;
                case "name":
                    actual = file.getName();
                    break;
                case "trashed":
                    actual = "false";
                    break;
                default:
                    // An unknown field or operator throws this unchecked exception from execute,
                    // where the real client reports a rejected query as an IOException.
                    throw new IllegalArgumentException("Unsupported query field: " + token);
            }
            switch (op) {
                case "=":
                    return actual.equals(value);
                case "!=":
                    return !actual.equals(value);
                case "contains":
                    return actual.contains(value);
                default:
                    throw new IllegalArgumentException("Unsupported query operator: " + op);
            }
        }
    }
}
