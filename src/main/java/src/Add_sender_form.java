/*
 * Adds one sender name and its description through User_Manager. The caller passes the existing
 * sender names with setCurrent_sender_list before the add button is used, and the add handler
 * checks the new name against that list without regard to case. The name field accepts only typed
 * letters and digits. A valid, unused name is passed to User_Manager.add_senders as a one-element
 * list, and then the form closes.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import manager_pck.User_Manager;

public class Add_sender_form extends javax.swing.JFrame {

	/**
	 * Holds the names the new sender is checked against. It stays null until
	 * setCurrent_sender_list is called, and the add handler iterates over it, so it has to be set
	 * first.
	 */
	private ArrayList<String> current_sender_list = null;

	public Add_sender_form() {
		// Apply the platforms native color scheme to the application
		try {
			// Runs before initComponents so the widgets are created with the system look.
			// UIManager holds this setting for the whole application. Any failure is ignored and
			// the current look stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
		initComponents();
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));
		this.setLocation(290, 140);
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it are seen by
	 * the duplicate check.
	 */
	public void setCurrent_sender_list(ArrayList<String> current_senders) {
		// Updating the list of senders
		current_sender_list = current_senders;
	}

	private void initComponents() {

		panel_add_sender = new javax.swing.JPanel();
		text_sender_description = new javax.swing.JTextField();
		text_sender_name = new javax.swing.JTextField();
		label_sender_name = new javax.swing.JLabel();
		label_sender_descp = new javax.swing.JLabel();
		btn_add_sender = new javax.swing.JButton();
		btn_exit_sender_form = new javax.swing.JButton();
		label_exetel_logo = new javax.swing.JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Add Senders");
		// Keeps the form above other windows while it is open.
		setAlwaysOnTop(true);
		setResizable(false);

		panel_add_sender.setBorder(javax.swing.BorderFactory.createTitledBorder("Add Sender"));
		// Each AbsoluteConstraints gives x, y, width and height, and -1 uses the preferred height.
		panel_add_sender.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
		panel_add_sender.add(text_sender_description, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 70, 150, -1));

		// Filters every typed character before it reaches the name field.
		text_sender_name.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyTyped(java.awt.event.KeyEvent evt) {
				text_sender_nameKeyTyped(evt);
			}
		});
		panel_add_sender.add(text_sender_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 30, 150, -1));

		label_sender_name.setText("Sender Name/Number");
		panel_add_sender.add(label_sender_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 130, -1));

		label_sender_descp.setText("Sender Description");
		panel_add_sender.add(label_sender_descp, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 120, -1));

		btn_add_sender.setText("Add Sender");
		btn_add_sender.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btn_add_senderActionPerformed(evt);
			}
		});
		panel_add_sender.add(btn_add_sender, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, 90, -1));

		btn_exit_sender_form.setText("Exit");
		btn_exit_sender_form.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btn_exit_sender_formActionPerformed(evt);
			}
		});
		panel_add_sender.add(btn_exit_sender_form, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 110, 90, -1));

		label_exetel_logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg")));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap(191, Short.MAX_VALUE)
						.addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup().addGap(0, 7, Short.MAX_VALUE).addComponent(panel_add_sender,
								javax.swing.GroupLayout.PREFERRED_SIZE, 310, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 10, Short.MAX_VALUE))));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
						.addContainerGap(176, Short.MAX_VALUE)
						.addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup().addGap(0, 11, Short.MAX_VALUE).addComponent(panel_add_sender,
								javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(35, 35, 35))));

		pack();
	}

	private void btn_add_senderActionPerformed(java.awt.event.ActionEvent evt) {

		String sender_arr[] = new String[2];
		// Both values are trimmed, and this array is what gets saved.
		sender_arr[0] = text_sender_name.getText().trim();
		sender_arr[1] = text_sender_description.getText().trim();
		// A name that is empty after trimming shows the prompt below and saves nothing.
		if (!text_sender_name.getText().trim().equals("")) {
			// The length is counted on the untrimmed text, so up to 11 characters pass and 12 are
			// rejected.
			if (text_sender_name.getText().length() > 11) {
				JOptionPane.showMessageDialog(this, "Sender name cannot be more than 10 Characters");
				return;
			}
			// Compares lower-cased, trimmed names. For example, an existing " Shop " matches a new
			// "SHOP", and that blocks the add.
			Iterator<String> it = current_sender_list.iterator();
			boolean availability = true;
			while (it.hasNext()) {
				String existing_sender = it.next();
				existing_sender = existing_sender.toLowerCase().trim();
				if (existing_sender.equals(sender_arr[0].toLowerCase())) {
					availability = false;
					break;
				}
			}
			if (availability) {
				// The key filter blocks typed spaces, but pasted text can still contain them. This
				// check runs after the duplicate check, so a duplicate name gets its own message
				// first.
				if (text_sender_name.getText().contains(" ")) {
					JOptionPane.showMessageDialog(this, "You can not have spaces in sender name");
					return;
				}
				// add_senders takes a list of name and description pairs, so the single pair is
				// wrapped in one.
				ArrayList<String[]> sender_list = new ArrayList<String[]>();
				sender_list.add(sender_arr);

				User_Manager user_man = new User_Manager();
				user_man.add_senders(sender_list);
				text_sender_name.setText("");
				text_sender_description.setText("");
				// The form closes only after a successful add. Every other path leaves it open
				// with its message.
				this.dispose();
			} else {
				JOptionPane.showMessageDialog(this, "You already have sender name : " + sender_arr[0] + " in your sender list");
			}
		} else {
			JOptionPane.showMessageDialog(this, "You need to enter Sender name or number!!!");
		}
	}

	private void btn_exit_sender_formActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	private void text_sender_nameKeyTyped(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_text_sender_nameKeyTyped
		// Consuming the event drops the character before the field inserts it, so spaces and
		// punctuation cannot be typed. Letters from any script and digits pass.
		char character = evt.getKeyChar();
		if (!Character.isLetterOrDigit(character)) {
			evt.consume();
		}
	}// GEN-LAST:event_text_sender_nameKeyTyped

	// Variables declaration - do not modify
	private javax.swing.JButton btn_add_sender;
	private javax.swing.JButton btn_exit_sender_form;
	private javax.swing.JLabel label_exetel_logo;
	private javax.swing.JLabel label_sender_descp;
	private javax.swing.JLabel label_sender_name;
	private javax.swing.JPanel panel_add_sender;
	private javax.swing.JTextField text_sender_description;
	private javax.swing.JTextField text_sender_name;
	// End of variables declaration
}
