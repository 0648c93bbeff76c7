/*
 * Resolves each command-line argument through the provider-built resolver chain, prints the
 * resolved source's class name with the argument, then lists every regular file under that
 * source's root relative to the root.
 */
import com.norvarix.metadata.sourcing.MetadataSource;
import com.norvarix.metadata.sourcing.MetadataSourceResolver;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Prints the kind and files of the source that each argument resolves to.
 */
public final class ListSources {

    public static void main(final String[] args) throws IOException {
        final MetadataSourceResolver chain = MetadataSourceResolver.load();
        for (final String arg : args) {
            final MetadataSource source = arg.matches("[a-z]+:.*") ? chain.resolve(new URL(arg)) : chain.resolve(Path.of(arg));
            System.out.println(source.getClass().getSimpleName() + " " + arg);
            // The walk stream is closed per argument. An IllegalArgumentException from an
            // unhandled argument ends the loop.
            try (Stream<Path> files = Files.walk(source.path())) {
                files.filter(Files::isRegularFile).forEach(file -> System.out.println("  " + source.path().relativize(file)));
            }
        }
    }
}
