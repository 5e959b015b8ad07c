// Stand-in for the app's server (see README "Stand-ins"): a small HTTP server on 127.0.0.1 that
// serves the ECU configuration, the protocol definitions and the interrogation data from data
// files (the app's own assets by default) and the app's actual version from a file, and stores
// each uploaded log with its form fields. One line per request goes to standard output.
//
// Run: java stubs/server/CockpitServer.java [port] [data dir] [upload dir] [version file]
// (defaults 8080, src/main/assets, target/uploads, stubs/server/actual_version.json); port 0
// takes a free one. The first line printed is the base URL the app is pointed at.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CockpitServer {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FIELD = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final Path data;
    private final Path uploads;
    private final Path version;
    private final AtomicInteger uploadCount = new AtomicInteger();

    CockpitServer(Path data, Path uploads, Path version) {
        this.data = data;
        this.uploads = uploads;
        this.version = version;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        CockpitServer server = new CockpitServer(
                Path.of(args.length > 1 ? args[1] : "src/main/assets"),
                Path.of(args.length > 2 ? args[2] : "target/uploads"),
                Path.of(args.length > 3 ? args[3] : "stubs/server/actual_version.json"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", server::handle);
        http.start();
        System.out.println("http://127.0.0.1:" + http.getAddress().getPort() + "/api/");
        System.out.flush();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        System.out.println(method + " " + path);
        System.out.flush();
        try {
            if (method.equals("GET") && path.equals("v1/ecu/config")) {
                send(exchange, 200, ecuConfig());
            } else if (method.equals("GET") && path.equals("v1/ecu/definition")) {
                send(exchange, 200, Files.readString(data.resolve("ecu_protocols_definition.json")));
            } else if (method.equals("GET") && path.equals("v1/ecu/interrogation")) {
                send(exchange, 200, Files.readString(data.resolve("ecu_interrogation_commands.json")));
            } else if (method.equals("GET") && path.equals("v1/app/actual_version")) {
                send(exchange, 200, Files.readString(version));
            } else if (method.equals("POST") && path.equals("v1/logs/upload_log")) {
                storeUpload(exchange);
                send(exchange, 200, "{}");
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (IOException e) {
            send(exchange, 500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    /** Every ECU file of the data folder, one JSON object each, as one array. */
    private String ecuConfig() throws IOException {
        try (Stream<Path> files = Files.list(data.resolve("ecu"))) {
            List<String> ecus = new ArrayList<>();
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                ecus.add(Files.readString(file).trim());
            }
            return "[" + String.join(",\n", ecus) + "]";
        }
    }

    /** Stores each part of a multipart upload: files by their name, fields in fields.txt. */
    private void storeUpload(HttpExchange exchange) throws IOException {
        Matcher boundaryMatcher = BOUNDARY.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundaryMatcher.find()) throw new IOException("not multipart");
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Path folder = Files.createDirectories(uploads.resolve("upload-" + uploadCount.incrementAndGet()));
        StringBuilder fields = new StringBuilder();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;  // the delimiter's line ends with CRLF
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher field = FIELD.matcher(headers);
            if (field.find()) {
                if (field.group(2) != null) {
                    Files.write(folder.resolve(Path.of(field.group(2)).getFileName()), content);
                } else {
                    fields.append(field.group(1)).append('=').append(new String(content, StandardCharsets.UTF_8)).append('\n');
                }
            }
            start = next;
        }
        Files.writeString(folder.resolve("fields.txt"), fields);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
