/*
 * Turns an archive, given as a path or a URL, into the root of a zip file system opened on it. The
 * URL form first copies the download into a temporary file, then reuses the path form. Either form
 * rethrows I/O failures unchecked.
 */
package com.norvarix.metadata.sourcing.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Opens archives as zip file systems.
 */
public final class ArchiveHelper {

    public static Path resolveRoot(final Path path) {
        try {
            return FileSystems.newFileSystem(path).getPath("/");
        } catch (final IOException e) {
            // Unchecked so that resolver handle methods, which declare no checked exceptions, can
            // call this.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Root of the archive read from the URL into a temporary file.
     */
    public static Path resolveRoot(final URL url) {
        try (InputStream in = url.openStream()) {
            final Path file = Files.createTempFile("norvarix-", ".zip");
            // The copy is deleted only when the JVM exits, not when the returned root stops being
            // used.
            file.toFile().deleteOnExit();
            // The whole download is read into memory before being written.
            Files.write(file, in.readAllBytes());
            return resolveRoot(file);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
