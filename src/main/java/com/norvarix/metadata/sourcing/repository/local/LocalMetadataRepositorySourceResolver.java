/*
 * Link that accepts any existing directory, whatever its name, as a LocalMetadataRepositorySource.
 * URLs are never handled here.
 */
package com.norvarix.metadata.sourcing.repository.local;

import com.norvarix.metadata.sourcing.MetadataSource;
import com.norvarix.metadata.sourcing.MetadataSourceResolver;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * {@link MetadataSourceResolver} for existing directories.
 */
public record LocalMetadataRepositorySourceResolver(MetadataSourceResolver next) implements MetadataSourceResolver {

    @Override
    public boolean handles(final Path path) {
        // Files.isDirectory is false for a missing path, so a nonexistent b.jar is not accepted
        // here.
        return Files.isDirectory(path);
    }

    @Override
    public boolean handles(final URL url) {
        return false;
    }

    @Override
    public MetadataSource handle(final Path path) {
        return new LocalMetadataRepositorySource(path);
    }

    @Override
    public MetadataSource handle(final URL url) {
        // Not reached through resolve, since handles(URL) is false.
        throw new UnsupportedOperationException();
    }
}
