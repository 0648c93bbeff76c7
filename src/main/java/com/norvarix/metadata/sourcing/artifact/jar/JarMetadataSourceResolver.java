/*
 * Turns .jar archives, given as a Path or a URL, into JarMetadataSource records whose path is the
 * root that ArchiveHelper resolves. handle does no check of its own, so callers should test
 * handles first.
 */
package com.norvarix.metadata.sourcing.artifact.jar;

import com.norvarix.metadata.sourcing.MetadataSource;
import com.norvarix.metadata.sourcing.MetadataSourceResolver;
import com.norvarix.metadata.sourcing.internal.ArchiveHelper;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * {@link MetadataSourceResolver} for archives exposing {@code .jar} file extensions.
 */
public record JarMetadataSourceResolver(MetadataSourceResolver next) implements MetadataSourceResolver {

    @Override
    public boolean handles(final Path path) {
        // The Path must name an existing regular file, and the suffix test is case-sensitive.
        return Files.isRegularFile(path) && path.toString().endsWith(".jar");
    }

    @Override
    public boolean handles(final URL url) {
        // A URL gets only the suffix test, with no existence check.
        return url.toString().endsWith(".jar");
    }

    @Override
    public MetadataSource handle(final Path path) {
        return new JarMetadataSource(ArchiveHelper.resolveRoot(path));
    }

    @Override
    public MetadataSource handle(final URL url) {
        return new JarMetadataSource(ArchiveHelper.resolveRoot(url));
    }
}
