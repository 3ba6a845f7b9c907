/*
 * Lets the user pick contacts from an address book table and hands their numbers back to the
 * window that opened it. Each constructor stores its opener and an integer selection mode. The
 * mode decides which filter is shown: a free-text search box by default, or a group combo box in
 * modes 5 and 6. When the window opens, the table is filled from Contact_Manager, except in the
 * group modes, where filling waits for a combo choice. Each search keystroke or combo choice
 * clears the table and refills it. The add button or a double click runs add_contact_process,
 * which reads the selected rows, passes the lists to the opener and closes the window.
 */
package src;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import manager_pck.Contact_Manager;
import manager_pck.Group_Manager;

/**
 * Each instance holds main_obj or merge_form, depending on the constructor used, and the other
 * field stays null. Modes 1, 2, 3 and 5 report the selection to main_obj. Mode 4, and mode 6 once
 * it is switched to 4, report it to merge_form.
 */
public class Address_book_display_form extends javax.swing.JFrame {

    /** Creates new form Address_book_display_form */
    public Address_book_display_form(Main_GUI main_obj,int selection_mode) {
        initComponents();
        // Mode 1 limits the table to one row further down, so Select All would have no use and is
        // hidden.
        if(selection_mode==1)
        {
            btn_select_all.setVisible(false);
        }
        // The group widgets start hidden and are shown only by the group-mode branch below.
        combo_groups.setVisible(false);
        label_search_by_group.setVisible(false);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));//icon
        // The button stays disabled until a mouse press or click in the table enables it.
        btn_add_contact.setEnabled(false);
        // Replaces the designer's placeholder model with an empty four-column model whose cells
        // can never be edited.
        model_obj = new DefaultTableModel(new Object[][]{}, new String[]{"Name", "Group","Number","Contact Type"}) {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table_address_book_for_sms.setModel(model_obj);
        // add_contact_process later reports the chosen numbers to this window.
        this.main_obj=main_obj;
        this.selection_mode=selection_mode;
        if(selection_mode==1)
        {
           table_address_book_for_sms.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        setLocation(290, 150);//to set the location of the window
        // search contacts by group
        if(selection_mode==5)
        {
            // Clears the designer's placeholder items. removeAllItems fires the combo handler with
            // index -1, and the handler ignores that case.
            combo_groups.removeAllItems();
            text_search_criteria.setVisible(false);
            label_search_criteria.setVisible(false);
            combo_groups.setVisible(true);
            label_search_by_group.setVisible(true);
         Group_Manager group_manager_obj= new Group_Manager();
         Vector<String[]> all_groups_list=group_manager_obj.get_all_groups();
            for (String[] each_group:all_groups_list)
            {
                // Blank and "none" group names are skipped, so the combo offers only named groups.
                if(!each_group[0].equals("") && !each_group[0].equals("none"))
                {
                   // Adding the first item to the empty combo selects it and fires
                   // combo_groupsActionPerformed. The table therefore already shows that group's
                   // contacts before the window opens.
                   combo_groups.addItem(each_group[0]);
                }
            }
            int item_count=combo_groups.getItemCount();
            // With no usable groups, a single disabled "No Groups" entry stands in, and the user
            // cannot change the choice.
            if(item_count==0)
            {
                combo_groups.addItem("No Groups");
                combo_groups.setEnabled(false);
            }
        }

    }


     /**
      * Opened from the mail-merge form, this constructor sets merge_form and leaves main_obj null.
      * add_contact_process reports to merge_form only in mode 4, and formWindowOpened switches
      * mode 6 to 4.
      */
     public Address_book_display_form(Mail_merge_form form,int mode) {
        initComponents();

        combo_groups.setVisible(false);
        label_search_by_group.setVisible(false);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));//icon
        btn_add_contact.setEnabled(false);
        model_obj = new DefaultTableModel(new Object[][]{}, new String[]{"Name", "Group","Number","Contact Type"}) {

            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table_address_book_for_sms.setModel(model_obj);
        merge_form=form;
        setLocation(290, 150);//to set the location of the window
        this.selection_mode=mode;
        // search contacts by group
        if(selection_mode==6)
        {
            // Same group-combo setup as mode 5 in the other constructor.
            combo_groups.removeAllItems();
            text_search_criteria.setVisible(false);
            label_search_criteria.setVisible(false);
            combo_groups.setVisible(true);
            label_search_by_group.setVisible(true);
         Group_Manager group_manager_obj= new Group_Manager();
         Vector<String[]> all_groups_list=group_manager_obj.get_all_groups();
            for (String[] each_group:all_groups_list)
            {
                if(!each_group[0].equals("") && !each_group[0].equals("none"))
                {
                   combo_groups.addItem(each_group[0]);
                }
            }
            int item_count=combo_groups.getItemCount();
            if(item_count==0)
            {
                combo_groups.addItem("No Groups");
                combo_groups.setEnabled(false);
            }
        }
     }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds every widget and wires each listener to the handler methods below. The
        // constructors then adjust visibility and install the real table model.
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table_address_book_for_sms = new javax.swing.JTable();
        btn_add_contact = new javax.swing.JButton();
        btn_select_all = new javax.swing.JButton();
        btn_dispose = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        text_search_criteria = new javax.swing.JTextField();
        label_search_by_group = new javax.swing.JLabel();
        combo_groups = new javax.swing.JComboBox();
        label_search_criteria = new javax.swing.JLabel();
        label_exetel_logo = new javax.swing.JLabel();

        // Closing disposes only this frame and leaves the opener running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Address Book");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Address Book"));
        // With a null layout, each child is placed only by its own setBounds call below.
        jPanel1.setLayout(null);

        // This placeholder model is replaced by model_obj as soon as the constructor continues.
        table_address_book_for_sms.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // A press enables the add button, and a click handles the double-click add.
        table_address_book_for_sms.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                table_address_book_for_smsMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                table_address_book_for_smsMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(table_address_book_for_sms);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(20, 80, 452, 230);

        btn_add_contact.setText("Add Selected Contact");
        btn_add_contact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_contactActionPerformed(evt);
            }
        });
        jPanel1.add(btn_add_contact);
        btn_add_contact.setBounds(320, 320, 150, 23);

        btn_select_all.setText("Select All");
        btn_select_all.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_select_allActionPerformed(evt);
            }
        });
        jPanel1.add(btn_select_all);
        btn_select_all.setBounds(110, 320, 80, 23);

        btn_dispose.setText("Cancel");
        btn_dispose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_disposeActionPerformed(evt);
            }
        });
        jPanel1.add(btn_dispose);
        btn_dispose.setBounds(20, 320, 80, 23);

        jLabel1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
        jLabel1.setText("Select a row(s) and press the button to add contact");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(30, 60, 300, 16);

        // keyReleased is used because getText already includes the character just typed by then.
        text_search_criteria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                text_search_criteriaKeyReleased(evt);
            }
        });
        jPanel1.add(text_search_criteria);
        text_search_criteria.setBounds(170, 30, 180, 20);

        label_search_by_group.setText("Search by group");
        jPanel1.add(label_search_by_group);
        label_search_by_group.setBounds(70, 30, 90, 14);

        combo_groups.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        combo_groups.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combo_groupsActionPerformed(evt);
            }
        });
        jPanel1.add(combo_groups);
        // The combo sits almost where the text field does. The constructors make only one of the
        // two visible.
        combo_groups.setBounds(170, 30, 190, 20);

        label_search_criteria.setText("Search Criteria");
        jPanel1.add(label_search_criteria);
        label_search_criteria.setBounds(70, 30, 80, 14);

        label_exetel_logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N

        // Places the panel at a fixed 490 by 360, with the logo below it at the right edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 490, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(365, 365, 365)
                .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
     /**
      * if the selection_mode is 5 or 6 then leave the address book table without updating because the address book
      * table will be updated when the user selects a group name from the group combo box
      */
    if(selection_mode!=5&&selection_mode!=6) // if selection_mode is 5 or 6 then the 'group combo box' is enabled
    {
        // Non-group modes list every contact as soon as the window appears.
        update_address_book_table();
    }
    if(selection_mode==6) // change selection mode of 'this' to 4
    {
        // The switch comes after the load check, so mode 6 still skips the full listing. From here
        // on, add_contact_process uses the mode 4 branch, which sends names and numbers to
        // merge_form.
        selection_mode=4;
    }

    }//GEN-LAST:event_formWindowOpened

    private void btn_add_contactActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_add_contactActionPerformed
       add_contact_process();
    }//GEN-LAST:event_btn_add_contactActionPerformed

private void add_contact_process()
{
      // Numbers come from column 2 and are listed in the order of the selected rows.
      ArrayList <String>arr_recipient_nos=new ArrayList<String>();
     if(this.selection_mode==1) // single recipient
        {
            try{
                // With nothing selected this returns -1. getValueAt(-1, 2) then throws
                // ArrayIndexOutOfBoundsException, which is caught below to show the prompt while
                // the window stays open.
                int selected_row=table_address_book_for_sms.getSelectedRow();
                String selected_recipient_number=(String)model_obj.getValueAt(selected_row, 2);
                arr_recipient_nos.add(selected_recipient_number);
                // The opener receives the list before this window is disposed.
                main_obj.setRecipient_number(arr_recipient_nos,selection_mode);
                this.dispose();
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                JOptionPane.showMessageDialog(this, "Please select a row to add contact", "Select a row", JOptionPane.INFORMATION_MESSAGE);
            }
        }
        else if(selection_mode==2) // multiple recipients
        {
            try{
                // With nothing selected, getSelectedRows returns an empty array. No exception
                // occurs, so an empty list is passed on and the window closes.
                int selected_rows[]=table_address_book_for_sms.getSelectedRows();
                for (int i=0;i<selected_rows.length;i++)
                {
                    String selected_recipient_number=(String)model_obj.getValueAt(selected_rows[i], 2);
                    arr_recipient_nos.add(selected_recipient_number);
                }
                main_obj.setRecipient_number(arr_recipient_nos,selection_mode);
                this.dispose();
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                JOptionPane.showMessageDialog(this, "Please select a row to add contact", "Select a row", JOptionPane.INFORMATION_MESSAGE);
            }   

            
        }
        else if(selection_mode==3) // multiple recipients
        {
            // Same steps as mode 2; only the mode value passed to main_obj differs.
            try{
                int selected_rows[]=table_address_book_for_sms.getSelectedRows();
                for (int i=0;i<selected_rows.length;i++)
                {
                    String selected_recipient_number=(String)model_obj.getValueAt(selected_rows[i], 2);
                    arr_recipient_nos.add(selected_recipient_number);
                }
                main_obj.setRecipient_number(arr_recipient_nos,selection_mode);
                this.dispose();
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                JOptionPane.showMessageDialog(this, "Please select a row to add contact", "Select a row", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    else if(selection_mode==4) // multiple recipients mail merge
    {
        // Names are collected alongside numbers, so index i refers to the same row in both lists.
        // For example, rows {0,3} give numbers [n0,n3] and names [m0,m3].
        ArrayList <String>arr_recipient_names=new ArrayList<String>();
            try{
                int selected_rows[]=table_address_book_for_sms.getSelectedRows();
                for (int i=0;i<selected_rows.length;i++)
                {
                    String selected_recipient_number=(String)model_obj.getValueAt(selected_rows[i], 2);
                    arr_recipient_nos.add(selected_recipient_number);
                    String selected_recipient_name=(String)model_obj.getValueAt(selected_rows[i], 0);
                    arr_recipient_names.add(selected_recipient_name);
                }
                // merge_form receives the lists here because main_obj is null when this
                // constructor was used.
                merge_form.set_recipient_nos(arr_recipient_nos);
                merge_form.set_recipient_names(arr_recipient_names);
                this.dispose();
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                JOptionPane.showMessageDialog(this, "Please select a row to add contact", "Select a row", JOptionPane.INFORMATION_MESSAGE);
            }
    }
    else if(selection_mode==5) // multiple recipients selected by group
        {
            try{
                // The table in this mode lists only contacts of the chosen group, so every
                // selected row belongs to it.
                int selected_rows[]=table_address_book_for_sms.getSelectedRows();
                for (int i=0;i<selected_rows.length;i++)
                {
                    String selected_recipient_number=(String)model_obj.getValueAt(selected_rows[i], 2);
                    arr_recipient_nos.add(selected_recipient_number);
                }
                main_obj.setRecipient_number(arr_recipient_nos,selection_mode);
                this.dispose();
            }
            catch(ArrayIndexOutOfBoundsException ex)
            {
                JOptionPane.showMessageDialog(this, "Please select a row to add contact", "Select a row", JOptionPane.INFORMATION_MESSAGE);
            }
        } // for else if statement
     // Clearing the local reference leaves the list already handed to the opener intact.
     arr_recipient_nos=null;
}

    private void table_address_book_for_smsMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_table_address_book_for_smsMouseClicked
        // Any click enables the add button. If nothing is selected, add_contact_process shows its
        // prompt.
        btn_add_contact.setEnabled(true);
        // The first click of a double click has already selected the row, so the second click adds
        // it directly.
        if(evt.getClickCount()==2) // works when double clicks on a row
        {
            add_contact_process();
        }

    }//GEN-LAST:event_table_address_book_for_smsMouseClicked

    private void btn_select_allActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_select_allActionPerformed
        // Selects every row currently listed, which after a search or group choice means only the
        // filtered contacts.
        table_address_book_for_sms.selectAll();
    }//GEN-LAST:event_btn_select_allActionPerformed

    private void btn_disposeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_disposeActionPerformed
        // Closes the window without passing anything back to the opener.
        this.dispose();
    }//GEN-LAST:event_btn_disposeActionPerformed

    private void text_search_criteriaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_text_search_criteriaKeyReleased
        // Every key release reloads all contacts from Contact_Manager and filters them again. An
        // empty field lists everyone.
        update_address_book_table(text_search_criteria.getText()); // sending the search criteria
    }//GEN-LAST:event_text_search_criteriaKeyReleased

    private void combo_groupsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_combo_groupsActionPerformed
         String group_name= (String)combo_groups.getSelectedItem();//the selected item is returned as String
         // Index -1 occurs when removeAllItems clears the selection. group_name would then be
         // null, and no group is to be listed.
         if(combo_groups.getSelectedIndex()!=-1)
         {
            // Lists only contacts whose group equals the chosen name exactly.
            update_address_book_table_for_group(group_name);
         }
    }//GEN-LAST:event_combo_groupsActionPerformed

    private void table_address_book_for_smsMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_table_address_book_for_smsMousePressed
        // Enables the add button on every mouse press in the table.
        if(model_obj.getRowCount()>=0)
        {
            btn_add_contact.setEnabled(true);
        }
    }//GEN-LAST:event_table_address_book_for_smsMousePressed

    /**
     * Lists every contact. Rows are cleared first by removing row 0 repeatedly until the model is
     * empty, and a new Contact_Manager supplies the data on each call.
     */
    public void update_address_book_table()
{
        while(model_obj.getRowCount()>0)
       {
          model_obj.removeRow(0);
       }
              
       // A null result leaves the table empty instead of throwing.
       Vector vector_all_contacts=new Contact_Manager().get_all_contacts();
       String[] ct_details=null;
       if(vector_all_contacts!=null)
       {
            for (int count_contacts=0;count_contacts<vector_all_contacts.size();count_contacts++)
            {
                // retrieve the details of a contact
                 ct_details=(String[])vector_all_contacts.get(count_contacts);
                 // Contacts stored with group "none" show a blank group cell.
                 if (ct_details[2].equals("none")) {
                     ct_details[2] = "";
                 }
                // Elements 1 to 4 of the contact array fill Name, Group, Number and Contact Type.
                // Element 0 is not shown.
                model_obj.addRow(new Object[]{ct_details[1],ct_details[2],ct_details[3],ct_details[4]});
             }
       }
  }
 /**
  * this overloaded method updates the address book table with the contacts whose name or group contains the search criteria
  * @param search_criteria
  */
public void update_address_book_table(String search_criteria)
{
        // Clears the table the same way as the no-argument version before refilling it.
        while(model_obj.getRowCount()>0)
       {
          model_obj.removeRow(0);
       }

       Vector vector_all_contacts=new Contact_Manager().get_all_contacts();
       String[] ct_details=null;
       if(vector_all_contacts!=null)
       {
            for (int count_contacts=0;count_contacts<vector_all_contacts.size();count_contacts++)
            {
                // retrieve the details of a contact
                 ct_details=(String[])vector_all_contacts.get(count_contacts);
                 if (ct_details[2].equals("none")){
                     ct_details[2] = "";
                 }
                 // Both sides are trimmed and lower-cased, so " Jo" becomes "jo" and matches the
                 // name "John Smith" or the group "Joggers". Whitespace-only input trims to "",
                 // which every string contains, so it lists everyone, just as an empty field does.
                 if(search_criteria.equals("")||ct_details[1].trim().toLowerCase().contains(search_criteria.toLowerCase().trim()) // if search_criteria is "" then don't need to do a search and add all the contacts to the table
                         || ct_details[2].trim().toLowerCase().contains(search_criteria.toLowerCase().trim()))//match on name or group
                 {
                     model_obj.addRow(new Object[]{ct_details[1], ct_details[2], ct_details[3], ct_details[4]});
                 }
             }
       }
  }

/**
 * Fills the table with the contacts of one group only, comparing names exactly and
 * case-sensitively, so "sales" does not match "Sales".
 */
public void update_address_book_table_for_group(String group_name)
{
        while(model_obj.getRowCount()>0)
       {
          model_obj.removeRow(0);
       }

       Vector vector_all_contacts=new Contact_Manager().get_all_contacts();
       String[] ct_details=null;
       if(vector_all_contacts!=null)
       {
            for (int count_contacts=0;count_contacts<vector_all_contacts.size();count_contacts++)
            {
                // retrieve the details of a contact
                 ct_details=(String[])vector_all_contacts.get(count_contacts);

                 // The blanking happens before the comparison. The combo never offers "" or
                 // "none", so contacts without a group never appear in group mode.
                 if (ct_details[2].equals("none")){
                     ct_details[2] = "";
                 }

                 // Only the selected group itself matches: selecting "Sales" does not list
                 // contacts in "Sales East".
                 if(ct_details[2].equals(group_name))//match on group name
                 {
                     model_obj.addRow(new Object[]{ct_details[1], ct_details[2], ct_details[3], ct_details[4]});
                 }
             }
       }
  }
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton btn_add_contact;
    private javax.swing.JButton btn_dispose;
    private javax.swing.JButton btn_select_all;
    /**
     * Shown instead of text_search_criteria only in modes 5 and 6.
     */
    private javax.swing.JComboBox combo_groups;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel label_search_by_group;
    private javax.swing.JLabel label_search_criteria;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel label_exetel_logo;
    /**
     * Rows are read by model index in add_contact_process, which matches the view because no
     * sorter is installed.
     */
    private javax.swing.JTable table_address_book_for_sms;
    private javax.swing.JTextField text_search_criteria;
    // End of variables declaration//GEN-END:variables
    private DefaultTableModel model_obj;
    /**
     * Set only by the constructor taking the main window, and null otherwise.
     */
    private Main_GUI main_obj;
    /**
     * 1 means a single recipient, 2 and 3 multiple recipients, 4 mail merge, 5 selection by group
     * and 6 mail merge by group. Mode 6 becomes 4 once the window opens.
     */
    private int selection_mode;
    /**
     * Set only by the mail-merge constructor, and used only in the mode 4 branch.
     */
    private Mail_merge_form merge_form;

}
