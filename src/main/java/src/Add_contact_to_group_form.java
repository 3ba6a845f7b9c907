/*
 * Shows every contact in a read-only table and lets the user put one selected contact into one of
 * the named groups listed in a combo box. The constructor builds the widgets, fills the combo from
 * Group_Manager, then installs its own five-column table model and hides the ID column. The table
 * is filled from Contact_Manager when the window opens and again each time it gains focus. The add
 * handler reads the selected row back out of model_obj, including the hidden ID. It asks for
 * confirmation when the contact already has a group, then passes the old and new group names to
 * Contact_Manager.
 */
package src;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import manager_pck.Contact_Manager;
import manager_pck.Group_Manager;

/*
 * ----------------------------------------------------------------------------------
 * The add contact into group form. Here any contact can be added into any
 * existing group. Only one selection of contact is possible in one operation.
 * 
 * ----------------------------------------------------------------------------------
 */
public class Add_contact_to_group_form extends JFrame {

    /**
     * Creates new form Add_contact_to_group
     */
    public Add_contact_to_group_form() {
        // initComponents must run first, because every later step here uses the widgets it
        // creates, and init_group_combo may disable btn_add_contact_to_group.
        initComponents();
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/ICON/ee.png")));
        this.setLocation(290, 140);
        init_group_combo();

        // Replaces the placeholder model built in initComponents. The add handler reads cells by
        // model index, so the order matters: 1 is the group, 2 the number and 4 the contact ID.
        // Returning false makes every cell read-only, so the values the handler reads cannot be
        // edited in place.
        model_obj = new DefaultTableModel(new Object[][] {}, new String[] { "Name", "Group", "Number", "Contact Type", "Contact ID" }) {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table_address_book.setModel(model_obj);

        // At most one row is selected. The add handler reads only getSelectedRow().
        table_address_book.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Removing the column from the column model only hides it. The ID stays in model_obj at
        // index 4, where the add handler reads it. Index 4 is a view index, and it still matches
        // the model here because no column has been moved since setModel created the columns.
        DefaultTableColumnModel model_obj_column_history = (DefaultTableColumnModel) table_address_book.getColumnModel();
        TableColumn column_history = model_obj_column_history.getColumn(4);
        model_obj_column_history.removeColumn(column_history);
    }

    /*
     * Function "private void init_group_combo()"
     * -----------------------------------------------------------------------------------
     * Returns void Takes no parameter The function will initialise the "group"
     * combo box by putting all the names of groups into the combo box Using the
     * get_all_groups() function for it
     * -----------------------------------------------------------------------------------
     */
    private void init_group_combo() {

        // Clears the four placeholder items that initComponents put in the box.
        combo_all_groups.removeAllItems();

        // The first entry of each array is used as the group name, and the entry "none" marks
        // having no group, so it is never offered as a choice.
        Vector<String[]> vector_obj = new Group_Manager().get_all_groups();

        // With no groups other than "none", the box shows a single "No groups" entry and is
        // disabled so nothing can be picked, and the add button with it so nothing is added.
        if (vector_obj.stream().allMatch(group -> group[0].equals("none"))) {
            // allMatch is also true for an empty vector, so a result with no groups at all lands
            // in this branch as well.
            combo_all_groups.addItem("No groups");
            combo_all_groups.setEnabled(false);
            btn_add_contact_to_group.setEnabled(false);
        } else {
            // Keeps the order returned by get_all_groups and skips "none". For example, none,
            // Family, Work gives a box of Family then Work, with Family selected first.
            for (int i = 0; i < vector_obj.size(); i++) {
                if (!vector_obj.get(i)[0].equals("none")) {
                    combo_all_groups.addItem(vector_obj.get(i)[0]);
                }
            }
        }
    }

    /**
     * Rebuilds the table from scratch: it removes rows from the front until model_obj is empty,
     * then appends one row per contact. It runs on window open and on every focus gain, so each
     * refresh drops any row selection.
     */
    public void update_address_book_table() {
        while (model_obj.getRowCount() > 0) {
            model_obj.removeRow(0);
        }
        // A null result is handled as no contacts and leaves the table empty. Each element is a
        // String[] read by position: 0 the ID, 1 the name, 2 the group, 3 the number, 4 the
        // contact type.
        Vector vector_all_contacts = new Contact_Manager().get_all_contacts();
        if (vector_all_contacts != null) {
            for (int count_contacts = 0; count_contacts < vector_all_contacts.size(); count_contacts++) {
                String[] ct_details = (String[]) vector_all_contacts.get(count_contacts);
                // The group "none" is shown as a blank cell by changing the returned array in
                // place. The add handler maps a blank cell back to "none" before the update.
                if (ct_details[2].equals("none")) {
                    ct_details[2] = "";
                }
                // Reorders the fields into column order, putting the ID last in the hidden column.
                // For example, {"7", "A", "none", "555", "T"} becomes the row "A", "", "555", "T",
                // "7".
                model_obj.addRow(new Object[] { ct_details[1], ct_details[2], ct_details[3], ct_details[4], ct_details[0] });
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        combo_all_groups = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        table_address_book = new JTable();
        jLabel2 = new JLabel();
        btn_exit_button = new JButton();
        btn_add_contact_to_group = new JButton();
        label_exetel_logo = new JLabel();

        // DISPOSE_ON_CLOSE closes only this frame when its window is closed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add contact to group");
        setResizable(false);
        // Every focus gain refreshes the table. This includes focus coming back after a dialog
        // shown by this form closes.
        addWindowFocusListener(new java.awt.event.WindowFocusListener() {
            public void windowGainedFocus(java.awt.event.WindowEvent evt) {
                formWindowGainedFocus(evt);
            }

            public void windowLostFocus(java.awt.event.WindowEvent evt) {
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Add contact to group"));
        // With a null layout, each child is placed by its setBounds pixel values.
        jPanel1.setLayout(null);

        jLabel1.setText("Available groups");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(40, 70, 79, 14);

        // These placeholder items are removed by init_group_combo.
        combo_all_groups.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jPanel1.add(combo_all_groups);
        combo_all_groups.setBounds(130, 70, 160, 20);

        // This placeholder model is replaced in the constructor by model_obj.
        table_address_book.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null },
                { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }) {

            boolean[] canEdit = new boolean[] { false, false, false, false };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane1.setViewportView(table_address_book);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(10, 100, 320, 130);

        jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
        jLabel2.setText("Add an existing number into a group...");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 30, 326, 20);

        btn_exit_button.setText("Cancel");
        btn_exit_button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_exit_buttonActionPerformed(evt);
            }
        });

        btn_add_contact_to_group.setText("Add selected contact to specified group");
        btn_add_contact_to_group.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_contact_to_groupActionPerformed(evt);
            }
        });

        label_exetel_logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg")));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(10, 10, 10)
                                                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 340,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(20, 20, 20)
                                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(250, 250, 250)
                                                                .addComponent(btn_exit_button, javax.swing.GroupLayout.PREFERRED_SIZE, 73,
                                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGap(210, 210, 210)
                                                                .addComponent(label_exetel_logo))
                                                        .addComponent(btn_add_contact_to_group, javax.swing.GroupLayout.PREFERRED_SIZE, 230,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE)))).addContainerGap(
                                                        javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 250,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(20, 20, 20)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(btn_exit_button)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(20, 20, 20)
                                                .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 30,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(btn_add_contact_to_group))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Sizes the window from the preferred sizes given to the group layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btn_exit_buttonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btn_exit_buttonActionPerformed
        this.dispose();
    }// GEN-LAST:event_btn_exit_buttonActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowOpened
        // Fills the table the first time the window is shown.
        update_address_book_table();
    }// GEN-LAST:event_formWindowOpened

    private void btn_add_contact_to_groupActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btn_add_contact_to_groupActionPerformed
        // When no real group exists, the button is disabled, so this handler only runs with a
        // group name selected.
        String new_group = combo_all_groups.getSelectedItem().toString();
        boolean success = false;
        // getSelectedRow returns a view index. It matches model_obj's row because no sorter is set
        // on the table.
        int selected_row = table_address_book.getSelectedRow();
        // With no row selected, the click does nothing and shows no message.
        if (selected_row != -1) {
            String old_group = (String) model_obj.getValueAt(selected_row, 1);
            // The ID comes from the hidden column as text and is parsed to an int, so it must hold
            // integer digits.
            int contact_id = Integer.parseInt(model_obj.getValueAt(selected_row, 4).toString());
            String contact_number = (String) model_obj.getValueAt(selected_row, 2);
            Contact_Manager mgr_obj = new Contact_Manager();
            // A blank group is the "none" shown by the refresh. Nothing is overwritten in that
            // case, so no confirmation is asked.
            if (old_group.equals("")) {
                old_group = "none";
                success = mgr_obj.edit_number_info_group_by_given_contact_id(old_group, new_group, contact_id, contact_number);
            } else {
                // The default option type is YES_NO_CANCEL. With a null parent the dialog is
                // centred on the screen.
                int response = JOptionPane.showConfirmDialog(null, "Confirm overwriting of existing group\n\n Current Group : " + old_group
                        + "\n New Group : " + new_group + "\n\n");
                // Only YES continues. NO, CANCEL or closing the dialog leaves success false, so
                // the error message below is shown.
                if (response == JOptionPane.YES_OPTION)
                    success = mgr_obj.edit_number_info_group_by_given_contact_id(old_group, new_group, contact_id, contact_number);
            }
            if (success) {
                // The form closes only on success.
                JOptionPane.showMessageDialog(this, "Contact added to group successfully", "Insertion successful", JOptionPane.INFORMATION_MESSAGE);
                this.dispose();
            } else {
                // The form stays open so another try can be made.
                JOptionPane.showMessageDialog(this, "Adding of contact to group unsuccessful", "Error in insertion", JOptionPane.ERROR_MESSAGE);
            }
        }
    }// GEN-LAST:event_btn_add_contact_to_groupActionPerformed

	private void formWindowGainedFocus(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowGainedFocus
		// Refreshes the table so changes made in other windows appear while this form is open.
		update_address_book_table();
	}// GEN-LAST:event_formWindowGainedFocus

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btn_add_contact_to_group;
    private javax.swing.JButton btn_exit_button;
    private javax.swing.JComboBox combo_all_groups;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel label_exetel_logo;
    private javax.swing.JTable table_address_book;
    /**
     * The model installed on table_address_book. The refresh and the add handler work through it,
     * so the hidden column 4 stays reachable by model index.
     */
    private DefaultTableModel model_obj;

    // End of variables declaration//GEN-END:variables
}
