/*
 * Tests sending SMS through a local HTTP server that takes the gateway's place. Before each test
 * the server starts on a free loopback port, settings.properties is written to point the program
 * at it with a test username and password, and two senders are stored. The /send handler answers
 * with whatever status and body the test has set, then queues the decoded query for await_sent to
 * check; /receive returns the text held in received_messages. Tests press buttons in the program's
 * windows and compare the queued requests with the message each recipient should get.
 */
package src;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import manager_pck.Group_Manager;
import manager_pck.User_Manager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Sending through a small HTTP server that the test starts in place of the SMS gateway.
 */
class Sms_gateway_jobs_test extends Gui_test_base {

    private HttpServer gateway;
    /**
     * Filled on the server's handler thread and taken out on the test thread, hence a thread-safe
     * blocking queue.
     */
    private final BlockingQueue<Map<String, String>> sent = new LinkedBlockingQueue<>();
    /**
     * These three are volatile because the test thread writes them while the server thread reads
     * them.
     */
    private volatile int send_status = 200;
    private volatile String send_answer = "OK";
    private volatile String received_messages = "";
    /**
     * await_sent checks every request's sender against this; the reply test switches it to Shop2.
     */
    private String expected_sender = "Shop1";

    @BeforeEach
    void start_gateway() throws IOException {
        // Port 0 asks for any free port, and backlog 0 leaves the queue length to the system.
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/send", exchange -> {
            // Answered before it is recorded, so that no answer is cut off when a test ends.
            answer(exchange, send_status, send_answer);
            sent.add(query(exchange));
        });
        gateway.createContext("/receive", exchange -> answer(exchange, 200, received_messages));
        gateway.start();
        // The URL has to carry the port the server was given.
        point_settings_at(gateway.getAddress().getPort());
        ArrayList<String[]> senders = new ArrayList<String[]>();
        senders.add(new String[] { "Shop1", "" });
        senders.add(new String[] { "Shop2", "" });
        // Shop1 is stored first, and requests sent from the main window are checked to carry it as
        // sender.
        new User_Manager().add_senders(senders);
    }

    @AfterEach
    void stop_gateway() {
        gateway.stop(0);
    }

    static void point_settings_at(int port) throws IOException {
        Files.writeString(Path.of("settings.properties"), "gateway_url=http://localhost:" + port + "\nusername=tester\npassword=secret\n");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        // The raw query is split on "&" and on the first "=" and then decoded as UTF-8, so an "&"
        // or "%" inside a message survives as text.
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] name_value = pair.split("=", 2);
            query.put(name_value[0], URLDecoder.decode(name_value[1], StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells the server there is no body, whereas 0 would mean a chunked body.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The messages the gateway was given, by number. */
    private Map<String, String> await_sent(int count) throws InterruptedException {
        Map<String, String> by_number = new HashMap<>();
        for (int i = 0; i < count; i++) {
            // Waits up to ten seconds for each request; on a timeout poll returns null and the
            // next line fails.
            Map<String, String> query = sent.poll(10, TimeUnit.SECONDS);
            assertEquals("tester", query.get("username"));
            assertEquals("secret", query.get("password"));
            assertEquals(expected_sender, query.get("sender"));
            // Keyed by number, so the order of requests does not matter, and a second message to
            // the same number would replace the first.
            by_number.put(query.get("to"), query.get("message"));
        }
        return by_number;
    }

    private void send_from_main_window(String recipients, String message) throws Exception {
        JTextField recipient_field = field(main_window, "text_recipient_numbers");
        JTextArea message_box = field(main_window, "text_message");
        on_edt(() -> {
            recipient_field.setText(recipients);
            message_box.setText(message);
        });
        // Queued, because Send may show a modal dialog that the test must answer.
        click_later(field(main_window, "btn_send"));
    }

    @Test
    void message_from_main_window_reaches_each_recipient() throws Exception {
        // The "&" and "%" check that the message reaches the gateway intact through URL encoding.
        send_from_main_window("0400, 0411", "Hello & good day, 100%");
        assertEquals(Map.of("0400", "Hello & good day, 100%", "0411", "Hello & good day, 100%"), await_sent(2));
        JLabel status_bar = field(main_window, "label_status_bar");
        // Takes the first non-empty status text and expects it to name the recipient count.
        assertEquals("Sending message to 2 recipient(s)...", await(() -> status_bar.getText().isEmpty() ? null : status_bar.getText()));
    }

    @Test
    void empty_message_or_no_recipient_is_refused() throws Exception {
        // A message of only spaces counts as empty.
        send_from_main_window("0400", "   ");
        assertEquals("Empty message", answer_dialog(null));
        // A recipient field holding only a comma and spaces counts as no recipient.
        send_from_main_window(" , ", "Hello");
        assertEquals("Please enter or choose at least one recipient", answer_dialog(null));
        // Neither refusal reaches the gateway.
        assertTrue(sent.isEmpty());
    }

    @Test
    void refused_or_unreachable_gateway_shows_an_error() throws Exception {
        // A 401 answer must be reported naming both the number and the gateway's error text.
        send_status = 401;
        send_answer = "ERROR wrong username or password";
        send_from_main_window("0400", "Hello");
        String error = answer_dialog(null);
        assertTrue(error.contains("0400") && error.contains("ERROR wrong username or password"), error);

        // With the server stopped the connection fails, and the dialog names the exception.
        gateway.stop(0);
        send_from_main_window("0411", "Hello");
        error = answer_dialog(null);
        assertTrue(error.contains("0411") && error.contains("ConnectException"), error);
    }

    @Test
    void mail_merge_sends_each_recipient_their_own_name() throws Exception {
        // Ann and Bob are in Friends and Cat in none, so rows 0 and 2 of the full table are Ann
        // and Cat.
        new Group_Manager().add_group("Friends", "");
        Address_book_jobs_test.add_contact("Ann", "Lee", new String[] { "0400", "Friends", "Mobile" });
        Address_book_jobs_test.add_contact("Bob", "", new String[] { "0500", "Friends", "Home" });
        Address_book_jobs_test.add_contact("Cat", "", new String[] { "0600", "none", "Home" });

        for (String choice : new String[] { "btn_choose_contacts", "btn_choose_group" }) {
            menu("Mail merge");
            Mail_merge_form form = await_window(Mail_merge_form.class);
            JTextArea message_box = field(form, "text_merge_message");
            // "<name>" is replaced for each recipient by the first and other names joined, giving
            // "Ann Lee" for Ann.
            on_edt(() -> message_box.setText("Hi <name>, see you"));
            click(field(form, choice));
            Address_book_display_form address_book = await_window(Address_book_display_form.class);
            JTable table = field(address_book, "table_address_book_for_sms");
            press_mouse(table, MouseEvent.BUTTON1);
            if (choice.equals("btn_choose_contacts")) {
                await(() -> table.getRowCount() == 3);
                on_edt(() -> {
                    table.setRowSelectionInterval(0, 0);
                    table.addRowSelectionInterval(2, 2);
                });
            } else {
                JComboBox<?> group_box = field(address_book, "combo_groups");
                on_edt(() -> group_box.setSelectedItem("Friends"));
                click(field(address_book, "btn_select_all"));
            }
            click(field(address_book, "btn_add_contact"));
            // Both ways of choosing give two recipients.
            assertEquals(2, ((JTable) field(form, "table_recipients")).getRowCount());
            click(field(form, "btn_send_merge"));
            if (choice.equals("btn_choose_contacts")) {
                assertEquals(Map.of("0400", "Hi Ann Lee, see you", "0600", "Hi Cat, see you"), await_sent(2));
            } else {
                assertEquals(Map.of("0400", "Hi Ann Lee, see you", "0500", "Hi Bob, see you"), await_sent(2));
            }
        }
    }

    @Test
    void reply_to_a_virtual_message() throws Exception {
        menu("Virtual messages");
        assertEquals("No virtual messages received", answer_dialog(null));

        // The inbox text is CSV, with a number and a message per line, quoted fields, quotes
        // inside doubled and CRLF line ends.
        received_messages = "\"0499\",\"Are you open, \"\"today\"\"?\"\r\n\"0488\",\"Hi\"\r\n";
        menu("Virtual messages");
        // Each choice reads "number : message", with the doubled quotes turned back into single
        // ones.
        answer_dialog("0499 : Are you open, \"today\"?");
        Virtual_msg_reply_form reply_form = await_window(Virtual_msg_reply_form.class);
        assertEquals("0499", ((JTextField) field(reply_form, "txtfield_reci_number")).getText());
        assertEquals("Are you open, \"today\"?", ((JTextArea) field(reply_form, "txtarea_current_msg")).getText());
        JTextArea reply_box = field(reply_form, "txtarea_new_msg");
        JComboBox<?> senders_box = field(reply_form, "cmb_box_senders");
        on_edt(() -> {
            reply_box.setText("Yes, until six");
            senders_box.setSelectedItem("Shop2");
        });
        click(field(reply_form, "bt_send"));
        // Set before the wait, because await_sent checks the sender of each request.
        expected_sender = "Shop2";
        assertEquals(Map.of("0499", "Yes, until six"), await_sent(1));
        List<Map<String, String>> more = new ArrayList<>();
        // Nothing beyond the one reply may have been queued.
        sent.drainTo(more);
        assertTrue(more.isEmpty());
    }
}
