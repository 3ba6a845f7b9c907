package src;

import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JOptionPane;

import manager_pck.User_Manager;

/**
 * Sends one text message to each of the given numbers through the SMS gateway named in
 * settings.properties. The sender is the given sender name, or else the first saved sender name.
 */
public class Send_text_message_thread extends Thread {

    private final String message;
    private final ArrayList<String> numbers;
    private final String sender;

    public Send_text_message_thread(String message, ArrayList<String> numbers) {
        this(message, numbers, null);
    }

    /** Sends under the given sender name; with null, under the first saved sender name. */
    public Send_text_message_thread(String message, ArrayList<String> numbers, String sender) {
        this.message = message;
        this.numbers = numbers;
        this.sender = sender;
    }

    public void run() {
        ArrayList<String[]> senders = new User_Manager().get_senders();
        String sender = this.sender != null ? this.sender : senders.isEmpty() ? "" : senders.get(0)[0];
        for (String number : numbers) {
            String answer;
            try {
                answer = gateway_get("send", "to", number, "sender", sender, "message", message);
            } catch (IOException | InterruptedException ex) {
                answer = ex.toString();
            }
            if (!answer.equals("OK")) {
                JOptionPane.showMessageDialog(null, "The message to " + number + " was not sent.\nThe gateway answered: " + answer,
                        "Sending failed", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Sends an HTTP GET for the given path to the gateway in settings.properties, with its username
     * and password and the given name and value pairs as query parameters. Returns the gateway's
     * answer, and throws when the gateway refuses the request.
     */
    static String gateway_get(String path, String... names_and_values) throws IOException, InterruptedException {
        Properties settings = new Properties();
        try (FileReader reader = new FileReader("settings.properties")) {
            settings.load(reader);
        }
        StringBuilder url = new StringBuilder(settings.getProperty("gateway_url")).append('/').append(path)
                .append("?username=").append(URLEncoder.encode(settings.getProperty("username"), StandardCharsets.UTF_8))
                .append("&password=").append(URLEncoder.encode(settings.getProperty("password"), StandardCharsets.UTF_8));
        for (int i = 0; i < names_and_values.length; i += 2) {
            url.append('&').append(names_and_values[i]).append('=')
                    .append(URLEncoder.encode(names_and_values[i + 1], StandardCharsets.UTF_8));
        }
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url.toString())).build(),
                HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        if (response.statusCode() != 200) {
            throw new IOException(response.body().trim());
        }
        return response.body().trim();
    }
}
