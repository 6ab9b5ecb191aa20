// Replacement for the mzip library's ZipArchive, written for this app over java.util.zip.
package ir.mahdi.mzip.zip;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipArchive {

    /**
     * Extracts every entry of the zip at {@code zipPath} under {@code destinationPath}, creating
     * folders as needed. java.util.zip reads no encrypted archives, so {@code password} is not
     * used; an entry that would land outside the destination is refused.
     */
    public void unzip(String zipPath, String destinationPath, String password) throws IOException {
        File destination = new File(destinationPath);
        String root = destination.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(destination, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside the destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    makeDirs(target);
                } else {
                    makeDirs(target.getParentFile());
                    copy(zip, target, buffer);
                }
                zip.closeEntry();
            }
        }
    }

    private static void makeDirs(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
    }

    private static void copy(InputStream in, File target, byte[] buffer) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
