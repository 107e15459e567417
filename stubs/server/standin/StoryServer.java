/*
 * Stand-in for the app's story server (http://stories.example/), which cannot be had here. It serves
 * the stories of a JSON data file: page N (from 1) of PAGE_SIZE stories at
 * /story/apiNoCat.php?index=N, each with its totalPage, and the cover images at
 * /story/Images/<name> from the folder "images" beside the data file. The data file is read anew
 * for each page. It listens on 127.0.0.1 only and takes absolute-form request targets, so the app
 * reaches it through the JVM's http.proxyHost and http.proxyPort.
 *
 * Run: java -cp <gson jar> stubs/server/standin/StoryServer.java stubs/stories/stories.json 8089
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoryServer {
    public static final int PAGE_SIZE = 4;
    public static final Pattern INDEX = Pattern.compile("(?:^|&)index=(\\d+)");

    public final File data;
    public final HttpServer server;

    public StoryServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/story/apiNoCat.php", this::page);
        server.createContext("/story/Images/", this::image);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void page(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Matcher matcher = INDEX.matcher(query == null ? "" : query);
        if (!matcher.find()) {
            send(exchange, 400, "text/plain", "index missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<Map<String, Object>> stories;
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            stories = new Gson().fromJson(reader, new TypeToken<List<Map<String, Object>>>() {}.getType());
        }
        int totalPages = (stories.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = (Integer.parseInt(matcher.group(1)) - 1) * PAGE_SIZE;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, stories.size()); i++) {
            Map<String, Object> story = new LinkedHashMap<>(stories.get(i));
            story.put("totalPage", String.valueOf(totalPages));
            page.add(story);
        }
        send(exchange, 200, "application/json; charset=UTF-8", new Gson().toJson(page).getBytes(StandardCharsets.UTF_8));
    }

    void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/story/Images/".length());
        File file = new File(new File(data.getAbsoluteFile().getParentFile(), "images"), name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, "text/plain", ("no image " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StoryServer server = new StoryServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Story server on 127.0.0.1:" + server.port() + " serving " + args[0]);
    }
}
