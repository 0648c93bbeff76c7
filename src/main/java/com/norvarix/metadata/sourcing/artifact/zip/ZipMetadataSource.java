package com.norvarix.metadata.sourcing.artifact.zip;

import com.norvarix.metadata.sourcing.artifact.MetadataArtifactSource;

import java.nio.file.Path;
import java.util.Objects;

/**
 * {@link MetadataArtifactSource} for metadata sourced from a {@code .zip} archive.
 *
 * @param path the path to source metadata from, must not be {@code null}
 */
public record ZipMetadataSource(Path path) implements MetadataArtifactSource {

    /**
     * Rejects a null path when the record is built, so an instance always holds a path.
     */
    public ZipMetadataSource {
        Objects.requireNonNull(path);
    }
}
