/*
 * Tests the chain that MetadataSourceResolver.load builds from the providers on the test
 * classpath. It covers chain length and order, jar and zip archives from paths and URLs,
 * directories named like archives, rejection of unhandled inputs, and GitHub downloads served by a
 * separate stub process. Archive fixtures hold one entry x containing the archive's own name, so
 * reading x shows which file was opened.
 */
package com.norvarix.metadata.sourcing;

import com.norvarix.metadata.sourcing.artifact.jar.JarMetadataSource;
import com.norvarix.metadata.sourcing.artifact.zip.ZipMetadataSource;
import com.norvarix.metadata.sourcing.repository.local.LocalMetadataRepositorySource;
import com.norvarix.metadata.sourcing.repository.local.LocalMetadataRepositorySourceResolver;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class MetadataSourceResolverTest {

    /**
     * JUnit's default per-method lifecycle gives each test a freshly loaded chain.
     */
    private final MetadataSourceResolver chain = MetadataSourceResolver.load();

    @TempDir
    Path dir;

    /**
     * Asserts the source's type first, then reads entry x under its root. For an archive made by
     * archive("a.zip") this returns "a.zip".
     */
    private String readX(final Class<? extends MetadataSource> kind, final MetadataSource source) throws IOException {
        return Files.readString(assertInstanceOf(kind, source).path().resolve("x"));
    }

    /**
     * Closing the stream before returning finishes the zip, so resolvers can open it.
     */
    private Path archive(final String name) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(dir.resolve(name)))) {
            zip.putNextEntry(new ZipEntry("x"));
            zip.write(name.getBytes());
        }
        return dir.resolve(name);
    }

    @Test
    void loadsEveryProviderWithTheLocalResolverLast() {
        // Three next() hops reach the fourth link, which must be the local resolver with a null
        // next, so exactly four links are loaded.
        assertNull(assertInstanceOf(LocalMetadataRepositorySourceResolver.class, chain.next().next().next()).next());
    }

    @Test
    void resolvesArchivesFromPaths() throws IOException {
        assertEquals("a.jar", readX(JarMetadataSource.class, chain.resolve(archive("a.jar"))));
        assertEquals("a.zip", readX(ZipMetadataSource.class, chain.resolve(archive("a.zip"))));
    }

    @Test
    void resolvesArchivesFromUrls() throws IOException {
        // The jar is resolved through the URL overloads (here a file: URL), not the path ones.
        assertEquals("a.jar", readX(JarMetadataSource.class, chain.resolve(archive("a.jar").toUri().toURL())));
    }

    @Test
    void resolvesDirectoriesNamedLikeArchivesAsRepositories() throws IOException {
        // The directory must not be taken for an archive despite its .jar name. It must be
        // resolved to a repository source equal to one built on the same path.
        final Path directory = Files.createDirectory(dir.resolve("x.jar"));
        assertEquals(new LocalMetadataRepositorySource(directory), chain.resolve(directory));
    }

    @Test
    void rejectsWhatNoResolverHandlesByName() throws IOException {
        // a.txt exists but is neither an archive nor a directory. b.jar is never created. The
        // message must contain the input, as the chain's private next(Object) builds it.
        for (final Path path : List.of(Files.writeString(dir.resolve("a.txt"), ""), dir.resolve("b.jar"))) {
            assertTrue(assertThrows(IllegalArgumentException.class, () -> chain.resolve(path)).getMessage().contains(path.toString()));
        }
        // example.org is not github.com, and /o/r/tree/main has four path segments, so no link
        // accepts either URL.
        for (final String url : List.of("https://example.org/o/r", "https://github.com/o/r/tree/main")) {
            assertTrue(assertThrows(IllegalArgumentException.class, () -> chain.resolve(new URL(url))).getMessage().contains(url));
        }
    }

    @Test
    void resolvesGitHubRepositoriesFromTheirArchive() throws IOException {
        // Lays out ROOT/owner/repository/x so the stub's zip holds repository-HEAD/x.
        Files.writeString(Files.createDirectories(dir.resolve("owner/repository")).resolve("x"), "x");
        // Runs the stub as a single-file source program in a separate JVM with the temp directory
        // as ROOT. The stub path is relative to the working directory.
        final Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GitHubStub.java",
                dir.toString()).start();
        try {
            System.setProperty("norvarix.github.url", "http://127.0.0.1:" + stub.inputReader().readLine());
            assertEquals("x", readX(LocalMetadataRepositorySource.class, chain.resolve(new URL("https://github.com/owner/repository"))));
        } finally {
            // Stops the stub's server even when an assertion fails.
            stub.destroy();
        }
    }
}
