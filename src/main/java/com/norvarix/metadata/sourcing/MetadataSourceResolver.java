package com.norvarix.metadata.sourcing;

import java.net.URL;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.ServiceLoader;

/**
 * Link in a chain of resolvers that turn a path or a URL into a {@link MetadataSource}.
 */
public interface MetadataSourceResolver {

    /**
     * Chains the resolvers of every {@link MetadataSourceResolverProvider}, highest priority first.
     */
    static MetadataSourceResolver load() {
        MetadataSourceResolver chain = null;
        for (final MetadataSourceResolverProvider provider : ServiceLoader.load(MetadataSourceResolverProvider.class)
                .stream().map(ServiceLoader.Provider::get)
                .sorted(Comparator.comparingInt(MetadataSourceResolverProvider::priority)).toList()) {
            chain = provider.processor().apply(chain);
        }
        return chain;
    }

    /**
     * Resolver asked when this one does not handle the input, {@code null} at the end.
     */
    MetadataSourceResolver next();

    boolean handles(Path path);

    boolean handles(URL url);

    MetadataSource handle(Path path);

    MetadataSource handle(URL url);

    default MetadataSource resolve(final Path path) {
        return handles(path) ? handle(path) : next(path).resolve(path);
    }

    default MetadataSource resolve(final URL url) {
        return handles(url) ? handle(url) : next(url).resolve(url);
    }

    private MetadataSourceResolver next(final Object input) {
        if (next() == null) {
            throw new IllegalArgumentException("No resolver handles " + input);
        }
        return next();
    }
}
