/*
 * Service provider whose processor wraps the given next resolver in a
 * LocalMetadataRepositorySourceResolver.
 */
package com.norvarix.metadata.sourcing.repository.local;

import com.norvarix.metadata.sourcing.MetadataSourceResolver;
import com.norvarix.metadata.sourcing.MetadataSourceResolverProvider;

import java.util.function.UnaryOperator;

public final class LocalMetadataRepositorySourceResolverProvider implements MetadataSourceResolverProvider {

    @Override
    public UnaryOperator<MetadataSourceResolver> processor() {
        return LocalMetadataRepositorySourceResolver::new;
    }

    @Override
    public int priority() {
        // Integer.MIN_VALUE is the smallest int, so no provider can report a lower priority; the
        // jar and zip providers use 0.
        return Integer.MIN_VALUE;
    }
}
