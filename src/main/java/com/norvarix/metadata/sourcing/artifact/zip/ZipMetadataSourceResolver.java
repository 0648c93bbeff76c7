/*
 * Resolver link that accepts regular files and URLs whose text ends in .zip, and exposes the
 * opened archive's root as a ZipMetadataSource. Other inputs go to next through the interface's
 * default resolve methods.
 */
package com.norvarix.metadata.sourcing.artifact.zip;

import com.norvarix.metadata.sourcing.MetadataSource;
import com.norvarix.metadata.sourcing.MetadataSourceResolver;
import com.norvarix.metadata.sourcing.internal.ArchiveHelper;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * {@link MetadataSourceResolver} for archives exposing {@code .zip} file extensions.
 */
public record ZipMetadataSourceResolver(MetadataSourceResolver next) implements MetadataSourceResolver {

    @Override
    public boolean handles(final Path path) {
        // A directory named x.zip fails isRegularFile, so it passes on to later links. The suffix
        // check is case-sensitive, so a.ZIP is not handled.
        return Files.isRegularFile(path) && path.toString().endsWith(".zip");
    }

    @Override
    public boolean handles(final URL url) {
        // The URL's full text is checked, so a.zip?x=1 is not handled.
        return url.toString().endsWith(".zip");
    }

    @Override
    public MetadataSource handle(final Path path) {
        return new ZipMetadataSource(ArchiveHelper.resolveRoot(path));
    }

    @Override
    public MetadataSource handle(final URL url) {
        return new ZipMetadataSource(ArchiveHelper.resolveRoot(url));
    }
}
