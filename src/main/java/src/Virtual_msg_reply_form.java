/*
 * A dialog that shows a received message and its number, lets the user pick a sender and type a
 * reply, and sends that reply on a background thread. The caller sets the number and the message
 * body through the setters and then shows the dialog. When the window opens, those values are
 * copied into read-only fields, and the sender combo box and its description list are loaded from
 * User_Manager. Choosing a sender shows the description stored at the same index. Send rejects
 * blank text, starts a Send_text_message_thread for the single number and closes the dialog.
 */
package src;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import manager_pck.User_Manager;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** Reply form for replying virtual messages */
public class Virtual_msg_reply_form extends javax.swing.JDialog {
    /**
     * Text of the message being replied to; it is only shown, in the read-only area, when the
     * window opens.
     */
    private String msg_body;
    /**
     * The recipient number; it is shown when the window opens and is the only entry in the
     * recipient list on send.
     */
    private String number;
    /**
     * Sender descriptions, read by position: entry i is shown for combo box item i, so it must
     * line up with the list that load_senders adds.
     */
    private ArrayList<String> arr_sender_descrip;
            
    /** Creates new form Virtual_msg_reply_form */
    public Virtual_msg_reply_form(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));
        // The descriptions are loaded here as well as on open, so the list exists before any combo
        // box event reads it.
        load_sender_descrip();
        this.setLocation(280, 140);
    }
    /** form components*/
    private void initComponents() {
        jPanel1 = new JPanel();
        label_no = new JLabel();
        txtfield_reci_number = new JTextField();
        jScrollPane1 = new JScrollPane();
        txtarea_current_msg = new JTextArea();
        jScrollPane2 = new JScrollPane();
        txtarea_new_msg = new JTextArea();
        bt_send = new JButton();
        bt_cancel = new JButton();
        label_sender = new JLabel();
        cmb_box_senders = new JComboBox<>();
        label_sender_descri = new JLabel();
        label_exetel_logo = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Virtual Message Reply");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBorder(BorderFactory.createTitledBorder("Virtual Message Reply form"));
        jPanel1.setLayout(new AbsoluteLayout());

        label_no.setText("Number:");
        jPanel1.add(label_no, new AbsoluteConstraints(10, 30, 60, -1));

        txtfield_reci_number.setEnabled(false);
        jPanel1.add(txtfield_reci_number, new AbsoluteConstraints(60, 30, 120, -1));

        jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        txtarea_current_msg.setColumns(20);
        txtarea_current_msg.setLineWrap(true);
        txtarea_current_msg.setRows(3);
        txtarea_current_msg.setEnabled(false);
        jScrollPane1.setViewportView(txtarea_current_msg);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 60, 490, 80));

        jScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        txtarea_new_msg.setColumns(20);
        txtarea_new_msg.setLineWrap(true);
        txtarea_new_msg.setRows(3);
        jScrollPane2.setViewportView(txtarea_new_msg);

        jPanel1.add(jScrollPane2, new AbsoluteConstraints(10, 160, 490, 90));

        bt_send.setText("Send Message");
        bt_send.setPreferredSize(new Dimension(65, 23));
        bt_send.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_sendActionPerformed(evt);
            }
        });
        jPanel1.add(bt_send, new AbsoluteConstraints(365, 260, 140, -1));

        bt_cancel.setText("Cancel");
        bt_cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bt_cancelActionPerformed(evt);
            }
        });
        jPanel1.add(bt_cancel, new AbsoluteConstraints(290, 260, -1, -1));

        label_sender.setText("Sender:");
        jPanel1.add(label_sender, new AbsoluteConstraints(190, 30, 50, -1));

        // These placeholder items are removed by load_senders when the window opens.
        cmb_box_senders.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        cmb_box_senders.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_box_sendersActionPerformed(evt);
            }
        });
        jPanel1.add(cmb_box_senders, new AbsoluteConstraints(240, 30, 130, -1));

        label_sender_descri.setText("jLabel1");
        jPanel1.add(label_sender_descri, new AbsoluteConstraints(380, 30, -1, -1));

        label_exetel_logo.setIcon(new ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N
        jPanel1.add(label_exetel_logo, new AbsoluteConstraints(10, 260, -1, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 296, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }
    /** initialise the form components when window open */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        // Runs after the setters have been called, so setNumber and setMsg_body must come before
        // the dialog is shown or the fields stay empty.
        txtfield_reci_number.setText(number);
        txtarea_current_msg.setText(msg_body);
        // Refilling the combo box fires its action listener (adding the first item selects it),
        // which reads the description list loaded in the constructor.
        load_senders();
        load_sender_descrip();
    }                                 
    /** load sender description */
    private void cmb_box_sendersActionPerformed(ActionEvent evt) {                                                
        // removeAllItems clears the selection and fires this handler with index -1, so the guard
        // skips the lookup while the box is empty.
        int index = cmb_box_senders.getSelectedIndex();
        if(index !=-1){
            // If the description list has fewer entries than there are senders, get throws for the
            // higher indices.
            String sender_description = arr_sender_descrip.get(index);
            label_sender_descri.setText(sender_description);
        }
    }                                               
    /** Discard action event */
    private void bt_cancelActionPerformed(ActionEvent evt) {                                          
        dispose();
    }   
    /** Send message event */
    private void bt_sendActionPerformed(ActionEvent evt) {                                        
        // The reply always goes to exactly one recipient, the number of the original message.
        ArrayList<String> recipient_list = new ArrayList<>();
        recipient_list.add(number);
        String new_msg = txtarea_new_msg.getText();
        // Trimming only decides whether the text is blank, so a reply of only spaces or newlines
        // shows the error; the text sent is the untrimmed area content.
        if(!new_msg.trim().equals("")){
            Send_text_message_thread send_thread = new Send_text_message_thread(txtarea_new_msg.getText(), recipient_list,
                    (String) cmb_box_senders.getSelectedItem());
            send_thread.start();
            // The dialog closes as soon as the thread starts, without waiting for the send to
            // finish or checking whether it worked.
            dispose();
        }else{
            JOptionPane.showMessageDialog(this, "Empty message", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
    /** Load senders */
    private void load_senders(){
        // This clears the placeholder items and any senders left from an earlier opening before
        // the current list is added.
        cmb_box_senders.removeAllItems();
        User_Manager user_man = new User_Manager();
        ArrayList<String[]> sender_list = user_man.get_senders();
        for(int i=0; i<sender_list.size(); i++){
            String[] sender = sender_list.get(i);
            // Only the first element of each sender array is shown, and combo box index i matches
            // sender_list index i.
            cmb_box_senders.addItem(sender[0]);
        }
    }
    /** set message body */
    public void setMsg_body(String msg_body) {
        this.msg_body = msg_body;
    }
    /** Set number */
    public void setNumber(String number) {
        this.number = number;
    }
    /** load sender description */
    private void load_sender_descrip(){
        // A new User_Manager is made on each call, so the descriptions are read again each time
        // rather than cached.
        User_Manager user_man = new User_Manager();
        arr_sender_descrip = user_man.get_sender_description();
    }
    
    private JButton bt_cancel;
    private JButton bt_send;
    /**
     * A raw JComboBox type, so getSelectedItem returns Object and the send handler casts it to
     * String.
     */
    private JComboBox cmb_box_senders;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel label_exetel_logo;
    private JLabel label_no;
    private JLabel label_sender_descri;
    private JLabel label_sender;
    private JPanel jPanel1;
    private JTextArea txtarea_current_msg;
    private JTextArea txtarea_new_msg;
    private JTextField txtfield_reci_number;
}
