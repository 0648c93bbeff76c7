/*
 * Service provider whose processor wraps the given next resolver in a
 * GitHubMetadataRepositorySourceResolver; it does not override priority, so the interface's
 * default applies.
 */
package com.norvarix.metadata.sourcing.repository.github;

import com.norvarix.metadata.sourcing.MetadataSourceResolver;
import com.norvarix.metadata.sourcing.MetadataSourceResolverProvider;

import java.util.function.UnaryOperator;

public final class GitHubMetadataRepositorySourceResolverProvider implements MetadataSourceResolverProvider {

    @Override
    public UnaryOperator<MetadataSourceResolver> processor() {
        return GitHubMetadataRepositorySourceResolver::new;
    }
}
