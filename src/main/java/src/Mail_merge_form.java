/*
 * Collects a message template and a list of recipients, then sends each recipient a copy of the
 * template with every "<name>" replaced by that recipient's name. The two choose buttons open the
 * address book form with this frame as its owner, and that form hands the picks back through
 * set_recipient_nos and then set_recipient_names. The second call rebuilds the read-only
 * recipients table from both lists. Send starts one Send_text_message_thread per recipient, each
 * with a one-number list, and closes the window while those threads keep running.
 */
package src;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

/**
 * Mail merge: one message sent to each chosen recipient on its own, with "<name>" replaced by the
 * recipient's name.
 */
public class Mail_merge_form extends javax.swing.JFrame {

    /**
     * Numbers and names of the chosen recipients, index for index, as Address_book_display_form
     * hands them back.
     */
    private ArrayList<String> recipient_nos = new ArrayList<String>();
    /**
     * Must have at least as many entries as recipient_nos, since both the table fill and the send
     * loop index it by the positions of recipient_nos.
     */
    private ArrayList<String> recipient_names = new ArrayList<String>();

    public Mail_merge_form() {
        // Apply the platforms native color scheme to the application
        try {
            // Set before initComponents so the components below are built with the platform look;
            // any failure is ignored and Swing's default look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
        initComponents();
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));
        // Assigned here, after initComponents has created table_recipients. isCellEditable is
        // overridden to return false, so the user can see the chosen recipients but not type into
        // the table, which only set_recipient_names refills.
        model_obj = new DefaultTableModel(new Object[][] {}, new String[] { "Name", "Number" }) {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table_recipients.setModel(model_obj);
        setLocation(290, 140);
    }

    private void initComponents() {
        panel_mail_merge = new JPanel();
        label_name_hint = new JLabel();
        scroll_message = new JScrollPane();
        text_merge_message = new JTextArea();
        btn_choose_contacts = new JButton();
        btn_choose_group = new JButton();
        scroll_recipients = new JScrollPane();
        table_recipients = new JTable();
        btn_send_merge = new JButton();
        btn_exit_merge = new JButton();
        label_exetel_logo = new JLabel();

        // Closing this window disposes only it; the main window and any send threads already
        // started keep going.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Mail Merge");
        setResizable(false);

        panel_mail_merge.setBorder(BorderFactory.createTitledBorder("Mail Merge"));
        // With a null layout, each child is placed by the setBounds call that follows its add.
        panel_mail_merge.setLayout(null);

        label_name_hint.setText("Type <name> for each recipient's own name");
        panel_mail_merge.add(label_name_hint);
        label_name_hint.setBounds(20, 25, 380, 14);

        text_merge_message.setColumns(20);
        text_merge_message.setLineWrap(true);
        text_merge_message.setRows(4);
        scroll_message.setViewportView(text_merge_message);
        panel_mail_merge.add(scroll_message);
        scroll_message.setBounds(20, 45, 400, 90);

        btn_choose_contacts.setText("Choose contacts");
        btn_choose_contacts.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Passes this frame so the address book form can call back set_recipient_nos and
                // set_recipient_names; the two buttons differ only in the number passed.
                new Address_book_display_form(Mail_merge_form.this, 4).setVisible(true);
            }
        });
        panel_mail_merge.add(btn_choose_contacts);
        btn_choose_contacts.setBounds(20, 145, 190, 23);

        btn_choose_group.setText("Choose by group");
        btn_choose_group.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new Address_book_display_form(Mail_merge_form.this, 6).setVisible(true);
            }
        });
        panel_mail_merge.add(btn_choose_group);
        btn_choose_group.setBounds(230, 145, 190, 23);

        scroll_recipients.setViewportView(table_recipients);
        panel_mail_merge.add(scroll_recipients);
        scroll_recipients.setBounds(20, 180, 400, 110);

        btn_send_merge.setText("Send Messages");
        btn_send_merge.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_send_mergeActionPerformed(evt);
            }
        });
        panel_mail_merge.add(btn_send_merge);
        btn_send_merge.setBounds(250, 300, 170, 23);

        btn_exit_merge.setText("Exit");
        btn_exit_merge.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        panel_mail_merge.add(btn_exit_merge);
        btn_exit_merge.setBounds(150, 300, 90, 23);

        label_exetel_logo.setIcon(new ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                        .addComponent(panel_mail_merge, javax.swing.GroupLayout.PREFERRED_SIZE, 440, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                        .addComponent(panel_mail_merge, javax.swing.GroupLayout.PREFERRED_SIZE, 340, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)));

        pack();
    }

    public void set_recipient_nos(ArrayList<String> recipient_nos) {
        this.recipient_nos = recipient_nos;
    }

    /**
     * Address_book_display_form hands the names back after the numbers, so the table of chosen
     * recipients is refilled here.
     */
    public void set_recipient_names(ArrayList<String> recipient_names) {
        this.recipient_names = recipient_names;
        // Clears the old rows first, so each new choice replaces the previous one rather than
        // adding to it. Rows pair names and numbers by index: names {Ann, Bob} with numbers {111,
        // 222} give the rows Ann/111 and Bob/222.
        model_obj.setRowCount(0);
        for (int i = 0; i < recipient_nos.size(); i++) {
            model_obj.addRow(new Object[] { recipient_names.get(i), recipient_nos.get(i) });
        }
    }

    private void btn_send_mergeActionPerformed(ActionEvent evt) {
        String message = text_merge_message.getText();
        // The message is checked before the recipients, so with both missing only "Empty message"
        // is shown. The check uses the trimmed text, but the untrimmed text is what gets sent.
        if (message.trim().equals("")) {
            JOptionPane.showMessageDialog(this, "Empty message", "Error", JOptionPane.ERROR_MESSAGE);
        } else if (recipient_nos.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please choose the recipients", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            // Each recipient gets a message of their own, sent to their number alone.
            for (int i = 0; i < recipient_nos.size(); i++) {
                ArrayList<String> number = new ArrayList<String>();
                number.add(recipient_nos.get(i));
                // String.replace swaps every occurrence, so "Hi <name>, <name>!" for Ann becomes
                // "Hi Ann, Ann!", and a template without the placeholder is sent unchanged. Since
                // no sender is passed, each thread sends under the first saved sender name.
                new Send_text_message_thread(message.replace("<name>", recipient_names.get(i)), number).start();
            }
            // The window closes as soon as the threads are started. From then on, the only sign of
            // their results is an error dialog from a thread for each number whose gateway answer
            // was not OK.
            dispose();
        }
    }

    private DefaultTableModel model_obj;
    private JPanel panel_mail_merge;
    private JLabel label_name_hint;
    private JScrollPane scroll_message;
    private JTextArea text_merge_message;
    private JButton btn_choose_contacts;
    private JButton btn_choose_group;
    private JScrollPane scroll_recipients;
    private JTable table_recipients;
    private JButton btn_send_merge;
    private JButton btn_exit_merge;
    private JLabel label_exetel_logo;
}
