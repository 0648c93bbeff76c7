/*
 * Service provider whose processor wraps the given next resolver in a ZipMetadataSourceResolver;
 * its priority of 0 ties with the jar provider.
 */
package com.norvarix.metadata.sourcing.artifact.zip;

import com.norvarix.metadata.sourcing.MetadataSourceResolver;
import com.norvarix.metadata.sourcing.MetadataSourceResolverProvider;

import java.util.function.UnaryOperator;

public final class ZipMetadataSourceResolverProvider implements MetadataSourceResolverProvider {

    @Override
    public UnaryOperator<MetadataSourceResolver> processor() {
        return ZipMetadataSourceResolver::new;
    }

    @Override
    public int priority() {
        return 0;
    }
}
