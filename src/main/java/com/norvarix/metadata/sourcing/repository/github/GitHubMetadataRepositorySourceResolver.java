/*
 * Resolver link for GitHub repository URLs. It downloads the repository's HEAD zip archive through
 * ArchiveHelper and returns a LocalMetadataRepositorySource on the archive's top-level directory.
 * Paths are never handled, so they go to next. The download base is read from the
 * norvarix.github.url system property on every handle call, so a change made after the chain is
 * built still applies.
 */
package com.norvarix.metadata.sourcing.repository.github;

import com.norvarix.metadata.sourcing.MetadataSource;
import com.norvarix.metadata.sourcing.MetadataSourceResolver;
import com.norvarix.metadata.sourcing.internal.ArchiveHelper;
import com.norvarix.metadata.sourcing.repository.local.LocalMetadataRepositorySource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * {@link MetadataSourceResolver} for {@code https://github.com/OWNER/REPO}, downloaded from the
 * system property {@code norvarix.github.url}.
 */
public record GitHubMetadataRepositorySourceResolver(MetadataSourceResolver next) implements MetadataSourceResolver {

    @Override
    public boolean handles(final Path path) {
        return false;
    }

    @Override
    public boolean handles(final URL url) {
        // The scheme is not checked. The path must have exactly two segments: /owner/repo matches,
        // while /owner/repo/ and /owner/repo/tree/main do not.
        return "github.com".equals(url.getHost()) && url.getPath().matches("/[^/]+/[^/]+");
    }

    @Override
    public MetadataSource handle(final Path path) {
        // Not reached through resolve, since handles(Path) is false.
        throw new UnsupportedOperationException();
    }

    @Override
    public MetadataSource handle(final URL url) {
        final String archive = System.getProperty("norvarix.github.url", "https://github.com") + url.getPath() + "/archive/HEAD.zip";
        try (Stream<Path> top = Files.list(ArchiveHelper.resolveRoot(new URL(archive)))) {
            // The first listed top-level entry is taken as the repository root. An archive with no
            // entries throws NoSuchElementException.
            return new LocalMetadataRepositorySource(top.findFirst().orElseThrow());
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
