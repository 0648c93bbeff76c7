package com.norvarix.metadata.sourcing.repository;

import com.norvarix.metadata.sourcing.MetadataSource;

/**
 * {@link MetadataSource} resolved from a repository.
 */
public interface MetadataRepositorySource extends MetadataSource {
}
