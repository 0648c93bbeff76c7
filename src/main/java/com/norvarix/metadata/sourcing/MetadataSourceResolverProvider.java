package com.norvarix.metadata.sourcing;

import java.util.function.UnaryOperator;

/**
 * Service that adds a {@link MetadataSourceResolver} to the chain.
 */
public interface MetadataSourceResolverProvider {

    /**
     * Wraps the chain built so far, {@code null} at first, as a new resolver's next.
     */
    UnaryOperator<MetadataSourceResolver> processor();

    /**
     * Providers of higher priority are asked first.
     */
    default int priority() {
        return 0;
    }
}
