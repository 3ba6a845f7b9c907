/*
 * STAND-IN for the SMS gateway. The program sends its text messages through an outside SMS gateway
 * over HTTP; that server cannot be reached here, so this small server takes its place on this
 * machine. It delivers nothing to phones: it prints each message it is given.
 *
 * Start it with:  java stubs/Sms_gateway.java PORT USERNAME PASSWORD
 * (settings.properties points the program at http://localhost:8085 with smsuser / smspass).
 *
 *   /send?username=&password=&to=&sender=&message=   checks the user, prints "to sender: message", answers OK
 *   /incoming?from=&message=                         stores a message as received on the virtual number
 *   /receive?username=&password=                     answers the received messages, one CSV line each: number, message
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sms_gateway {

    private static String username;
    private static String password;
    private static final List<String[]> sent_messages = new ArrayList<>();
    private static final List<String[]> received_messages = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        username = args[1];
        password = args[2];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/send", Sms_gateway::send);
        server.createContext("/incoming", Sms_gateway::incoming);
        server.createContext("/receive", Sms_gateway::receive);
        server.start();
        System.out.println("SMS gateway stand-in listening on port " + port);
    }

    private static synchronized void send(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (!signed_in(query)) {
            answer(exchange, 401, "ERROR wrong username or password");
        } else if (query.get("to") == null || query.get("message") == null) {
            answer(exchange, 400, "ERROR to and message are needed");
        } else {
            String sender = query.getOrDefault("sender", "");
            sent_messages.add(new String[] { query.get("to"), sender, query.get("message") });
            System.out.println(query.get("to") + " " + sender + ": " + query.get("message"));
            answer(exchange, 200, "OK");
        }
    }

    private static synchronized void incoming(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        if (query.get("from") == null || query.get("message") == null) {
            answer(exchange, 400, "ERROR from and message are needed");
            return;
        }
        received_messages.add(new String[] { query.get("from"), query.get("message") });
        System.out.println("received from " + query.get("from") + ": " + query.get("message"));
        answer(exchange, 200, "OK");
    }

    private static synchronized void receive(HttpExchange exchange) throws IOException {
        if (!signed_in(query(exchange))) {
            answer(exchange, 401, "ERROR wrong username or password");
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (String[] message : received_messages) {
            lines.append(csv_field(message[0])).append(',').append(csv_field(message[1])).append("\r\n");
        }
        answer(exchange, 200, lines.toString());
    }

    private static boolean signed_in(Map<String, String> query) {
        return username.equals(query.get("username")) && password.equals(query.get("password"));
    }

    private static String csv_field(String value) {
        return '"' + value.replace("\"", "\"\"") + '"';
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
