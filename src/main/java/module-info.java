/**
 * Module declaration that exports three packages, needs java.logging, and both consumes and
 * supplies MetadataSourceResolverProvider through ServiceLoader.
 */
module norvarix.sourcing {
    requires java.logging;
    exports com.norvarix.metadata.sourcing;
    exports com.norvarix.metadata.sourcing.artifact;
    exports com.norvarix.metadata.sourcing.repository;

    uses com.norvarix.metadata.sourcing.MetadataSourceResolverProvider;

    // The implementation packages stay unexported, so other modules reach these four providers
    // only as services.
    provides com.norvarix.metadata.sourcing.MetadataSourceResolverProvider with
            com.norvarix.metadata.sourcing.artifact.jar.JarMetadataSourceResolverProvider,
            com.norvarix.metadata.sourcing.artifact.zip.ZipMetadataSourceResolverProvider,
            com.norvarix.metadata.sourcing.repository.github.GitHubMetadataRepositorySourceResolverProvider,
            com.norvarix.metadata.sourcing.repository.local.LocalMetadataRepositorySourceResolverProvider;
}
