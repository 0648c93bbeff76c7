/*
 * Service provider, registered in module-info, whose processor wraps the given next resolver in a
 * JarMetadataSourceResolver; its priority of 0 ties with the zip provider.
 */
package com.norvarix.metadata.sourcing.artifact.jar;

import com.norvarix.metadata.sourcing.MetadataSourceResolver;
import com.norvarix.metadata.sourcing.MetadataSourceResolverProvider;

import java.util.function.UnaryOperator;

public final class JarMetadataSourceResolverProvider implements MetadataSourceResolverProvider {

    @Override
    public UnaryOperator<MetadataSourceResolver> processor() {
        return JarMetadataSourceResolver::new;
    }

    @Override
    public int priority() {
        return 0;
    }
}
