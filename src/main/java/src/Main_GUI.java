/*
 * Builds the program's main window: a recipients field, a message area with a Send button, a
 * status bar, and a menu bar whose items open the other forms. Recipients are either typed as
 * comma-separated numbers or chosen in the address book form, which is given this window and whose
 * choices overwrite the field through setRecipient_number. Send splits that field into numbers,
 * hands them with the message to one Send_text_message_thread, and passes a status line to
 * Status_bar_thread. Three menu actions first read a CSV store or the gateway, let the user pick
 * one row through choose_from, and then open an edit or reply form on that row.
 */
package src;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

import manager_pck.Contact_Manager;
import manager_pck.Group_Manager;
import manager_pck.User_Manager;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

/**
 * The main window: a message box with its recipients and Send button, menus that open every form
 * of the address book, and a status bar.
 */
public class Main_GUI extends javax.swing.JFrame {

    public Main_GUI() {
        // Apply the platforms native color scheme to the application
        try {
            // Set before initComponents so every component is created under the platform look; if
            // that fails, the exception is ignored and the default look is used.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
        initComponents();
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));
        setLocation(250, 100);
    }

    private void initComponents() {
        menu_bar = new JMenuBar();
        panel_message = new JPanel();
        label_recipients = new JLabel();
        text_recipient_numbers = new JTextField();
        label_message = new JLabel();
        scroll_message = new JScrollPane();
        text_message = new JTextArea();
        btn_send = new JButton();
        label_exetel_logo = new JLabel();
        label_status_bar = new JLabel();

        // Closing the main window ends the whole program, unlike Mail_merge_form, which only
        // disposes itself.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("SMS Address Book");
        setResizable(false);

        JMenu menu_contacts = add_menu("Contacts");
        add_menu_item(menu_contacts, "Add contact", evt -> new Add_contact_form(this).setVisible(true));
        add_menu_item(menu_contacts, "Add contact to group", evt -> new Add_contact_to_group_form().setVisible(true));
        add_menu_item(menu_contacts, "Edit number details", evt -> edit_number_info());
        add_menu_item(menu_contacts, "Export contacts", evt -> new Export_fields_form().setVisible(true));
        JMenu menu_groups = add_menu("Groups");
        add_menu_item(menu_groups, "Add group", evt -> new Add_group_form().setVisible(true));
        add_menu_item(menu_groups, "Edit group", evt -> edit_group());
        JMenu menu_senders = add_menu("Senders");
        add_menu_item(menu_senders, "Add sender", evt -> add_sender());
        JMenu menu_recipients = add_menu("Recipients");
        // The three recipient items open the same address book form with this window and differ
        // only in the number passed.
        add_menu_item(menu_recipients, "Choose one recipient", evt -> new Address_book_display_form(this, 1).setVisible(true));
        add_menu_item(menu_recipients, "Choose several recipients", evt -> new Address_book_display_form(this, 2).setVisible(true));
        add_menu_item(menu_recipients, "Choose recipients by group", evt -> new Address_book_display_form(this, 5).setVisible(true));
        JMenu menu_messages = add_menu("Messages");
        add_menu_item(menu_messages, "Mail merge", evt -> new Mail_merge_form().setVisible(true));
        add_menu_item(menu_messages, "Virtual messages", evt -> show_virtual_messages());
        setJMenuBar(menu_bar);

        panel_message.setBorder(BorderFactory.createTitledBorder("Send Message"));
        // With a null layout, each child's position and size come from the setBounds call after
        // its add.
        panel_message.setLayout(null);

        label_recipients.setText("Recipients");
        panel_message.add(label_recipients);
        label_recipients.setBounds(20, 30, 80, 14);

        text_recipient_numbers.setToolTipText("Numbers separated by commas, or chosen from the Recipients menu");
        panel_message.add(text_recipient_numbers);
        text_recipient_numbers.setBounds(100, 30, 340, 20);

        label_message.setText("Message");
        panel_message.add(label_message);
        label_message.setBounds(20, 70, 80, 14);

        text_message.setColumns(20);
        text_message.setLineWrap(true);
        text_message.setRows(5);
        scroll_message.setViewportView(text_message);
        panel_message.add(scroll_message);
        scroll_message.setBounds(100, 70, 340, 150);

        btn_send.setText("Send Message");
        btn_send.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_sendActionPerformed(evt);
            }
        });
        panel_message.add(btn_send);
        btn_send.setBounds(300, 235, 140, 23);

        label_exetel_logo.setIcon(new ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N

        label_status_bar.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N
        label_status_bar.setBorder(BorderFactory.createLoweredBevelBorder());

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                        .addComponent(panel_message, javax.swing.GroupLayout.PREFERRED_SIZE, 470, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10))
                .addComponent(label_status_bar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                        .addComponent(panel_message, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(label_status_bar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)));

        pack();
    }

    /**
     * Each new menu is appended to menu_bar, so menus appear in the order add_menu is called, with
     * Contacts first.
     */
    private JMenu add_menu(String text) {
        JMenu menu = new JMenu(text);
        menu_bar.add(menu);
        return menu;
    }

    private void add_menu_item(JMenu menu, String text, ActionListener listener) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(listener);
        menu.add(item);
    }

    /**
     * Puts the numbers chosen in the address book into the recipients field, comma-separated. Every
     * mode (one, several, by group) replaces the recipients with the new choice.
     */
    public void setRecipient_number(ArrayList<String> numbers, int mode) {
        // Joining with ", " turns {111, 222} into "111, 222"; btn_sendActionPerformed later splits
        // on the commas and trims, recovering the same two numbers.
        text_recipient_numbers.setText(String.join(", ", numbers));
    }

    /**
     * Shows the message in the status bar. Status_bar_thread clears it again.
     */
    public void set_status_message(String message) {
        label_status_bar.setText(message);
    }

    /**
     * Lets the user pick one of the choices. Returns its index, or -1 when there is none to pick
     * (empty_message is shown then) or the user cancels.
     */
    private int choose_from(String title, String prompt, String empty_message, String[] choices) {
        // This check comes first because choices[0], the dialog's preselected value, needs at
        // least one element.
        if (choices.length == 0) {
            JOptionPane.showMessageDialog(this, empty_message, title, JOptionPane.INFORMATION_MESSAGE);
            return -1;
        }
        Object chosen = JOptionPane.showInputDialog(this, prompt, title, JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
        // A cancelled dialog returns null, which indexOf finds at no position, giving -1. If two
        // choices have the same text, the first one's index is returned.
        return Arrays.asList(choices).indexOf(chosen);
    }

    private void edit_group() {
        Vector<String[]> all_groups = new Group_Manager().get_all_groups();
        String[] group_names = new String[all_groups.size()];
        for (int i = 0; i < group_names.length; i++) {
            // Only the names are offered. The description at column 1 of the chosen row goes to
            // Edit_group_form along with the name, both taken by the same index.
            group_names[i] = all_groups.get(i)[0];
        }
        int index = choose_from("Edit Group", "Which group do you want to edit?", "There are no groups to edit", group_names);
        if (index != -1) {
            new Edit_group_form(group_names[index], all_groups.get(index)[1]).setVisible(true);
        }
    }

    private void edit_number_info() {
        Vector<String[]> all_contacts = new Contact_Manager().get_all_contacts();
        String[] numbers = new String[all_contacts.size()];
        for (int i = 0; i < numbers.length; i++) {
            String[] ct_details = all_contacts.get(i);
            // Builds one label per number line in file order, so the chosen index selects the
            // matching row; the row {3, Ann Lee, none, 555, Mobile} reads "Ann Lee : 555 (Mobile,
            // group none)".
            numbers[i] = ct_details[1] + " : " + ct_details[3] + " (" + ct_details[4] + ", group " + ct_details[2] + ")";
        }
        int index = choose_from("Edit Number Information", "Which number do you want to edit?", "There are no numbers in the address book",
                numbers);
        if (index != -1) {
            String[] ct_details = all_contacts.get(index);
            // Passes the row's id parsed as an int, then its number, group and type, in that
            // argument order.
            new Edit_number_info_form(Integer.parseInt(ct_details[0]), ct_details[3], ct_details[2], ct_details[4]).setVisible(true);
        }
    }

    private void add_sender() {
        ArrayList<String> sender_names = new ArrayList<String>();
        // Only the names, taken from column 0 of each saved sender, are given to the form as its
        // current list before the form is shown.
        for (String[] sender : new User_Manager().get_senders()) {
            sender_names.add(sender[0]);
        }
        Add_sender_form sender_form = new Add_sender_form();
        sender_form.setCurrent_sender_list(sender_names);
        sender_form.setVisible(true);
    }

    /**
     * Asks the gateway for the messages received on the virtual number and opens the reply form for
     * the one the user picks.
     */
    private void show_virtual_messages() {
        ArrayList<String[]> received = new ArrayList<String[]>();
        try {
            // gateway_get adds no extra parameters here. It throws IOException when
            // settings.properties cannot be read or the gateway answers with a status other than
            // 200. The body is parsed as CSV, with one received message per record.
            for (CSVRecord record : CSVFormat.DEFAULT.parse(new StringReader(Send_text_message_thread.gateway_get("receive")))) {
                received.add(record.values());
            }
        } catch (IOException | InterruptedException ex) {
            // The exception text is shown; for a refused request, it is the gateway's trimmed
            // answer.
            JOptionPane.showMessageDialog(this, "The virtual messages could not be read.\nThe gateway answered: " + ex, "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        String[] messages = new String[received.size()];
        for (int i = 0; i < messages.length; i++) {
            // Column 0 of a record is used as the sender's number and column 1 as the message
            // text, both here and when the reply form is filled.
            messages[i] = received.get(i)[0] + " : " + received.get(i)[1];
        }
        int index = choose_from("Virtual Messages", "Which message do you want to reply to?", "No virtual messages received", messages);
        if (index != -1) {
            // The number and body are set before setVisible, so they are already in place when the
            // form appears.
            Virtual_msg_reply_form reply_form = new Virtual_msg_reply_form(this, true);
            reply_form.setNumber(received.get(index)[0]);
            reply_form.setMsg_body(received.get(index)[1]);
            reply_form.setVisible(true);
        }
    }

    private void btn_sendActionPerformed(ActionEvent evt) {
        String message = text_message.getText();
        ArrayList<String> numbers = new ArrayList<String>();
        // Splits on commas and drops pieces that are blank after trimming, so "111, ,222 " yields
        // {111, 222} and an all-blank field yields an empty list.
        for (String number : text_recipient_numbers.getText().split(",")) {
            if (!number.trim().equals("")) {
                numbers.add(number.trim());
            }
        }
        // The message is checked first, so with both fields empty only "Empty message" shows; the
        // message itself is sent untrimmed.
        if (message.trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Empty message", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (numbers.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please enter or choose at least one recipient", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            // One thread sends to all the numbers in turn under the first saved sender name, since
            // no sender is passed. For two numbers, the status line reads "Sending message to 2
            // recipient(s)...".
            new Send_text_message_thread(message, numbers).start();
            new Status_bar_thread(this, "Sending message to " + numbers.size() + " recipient(s)...").start();
        }
    }

    public static void main(String args[]) {
        // The window is created and shown on the Swing event thread, where Swing components are
        // meant to be built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Main_GUI().setVisible(true);
            }
        });
    }

    private JMenuBar menu_bar;
    private JPanel panel_message;
    private JLabel label_recipients;
    private JTextField text_recipient_numbers;
    private JLabel label_message;
    private JScrollPane scroll_message;
    private JTextArea text_message;
    private JButton btn_send;
    private JLabel label_exetel_logo;
    private JLabel label_status_bar;
}
