// Stand-in for GitHub's archive download: listens on 127.0.0.1, prints its port and answers
// GET /OWNER/REPO/archive/REF.zip with a zip of ROOT/OWNER/REPO, entries under REPO-REF/.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.regex.*;
import java.util.stream.Stream;
import java.util.zip.*;

public final class GitHubStub {

    public static void main(final String[] args) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            final Matcher archive = Pattern.compile("/([^/]+)/([^/]+)/archive/([^/]+)\\.zip")
                    .matcher(exchange.getRequestURI().getPath());
            final Path repository = archive.matches() ? Path.of(args[0], archive.group(1), archive.group(2)) : null;
            if (repository == null || !Files.isDirectory(repository)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // Sends the zip directly with status 200, whereas GitHub answers archive URLs with a
            // redirect to a separate download host.
            exchange.sendResponseHeaders(200, 0);
            try (ZipOutputStream zip = new ZipOutputStream(exchange.getResponseBody());
                 Stream<Path> files = Files.walk(repository)) {
                for (final Path file : files.toList()) {
                    final Path name = Path.of(archive.group(2) + "-" + archive.group(3)).resolve(repository.relativize(file));
                    zip.putNextEntry(new ZipEntry(Files.isDirectory(file) ? name + "/" : name.toString()));
                    if (Files.isRegularFile(file)) {
                        Files.copy(file, zip);
                    }
                }
            }
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
