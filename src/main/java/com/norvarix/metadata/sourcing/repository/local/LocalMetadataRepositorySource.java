package com.norvarix.metadata.sourcing.repository.local;

import com.norvarix.metadata.sourcing.repository.MetadataRepositorySource;

import java.nio.file.Path;

/**
 * {@link MetadataRepositorySource} that resolves from a {@link Path}.
 */
public record LocalMetadataRepositorySource(Path path) implements MetadataRepositorySource {
}
