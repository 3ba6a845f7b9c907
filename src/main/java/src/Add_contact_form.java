/*
 * Swing window that collects a contact's first and last name plus up to five phone numbers, each
 * tagged with a type and a group, and passes them to Contact_Manager.add_contact. Numbers are
 * typed into a digits-only field and appended as rows of a non-editable three-column table by Add
 * Number. Remove Number deletes the selected row. row_count and arr_list_nos mirror the table so
 * the five-row limit and the duplicate check stay correct. The group combo is rebuilt from
 * Group_Manager when the window is built and each time it gains focus. After a successful save, a
 * Status_bar_thread posts a message on the Main_GUI passed in, and the window disposes itself.
 */
package src;

import contact_pck.NumberInfo;

import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;

import manager_pck.Contact_Manager;
import manager_pck.Group_Manager;

/**
 * Each instance edits one new contact. Nothing is saved until Add Contact passes validation, so
 * closing or exiting earlier discards every number entered.
 */
public class Add_contact_form extends javax.swing.JFrame
{
    /**
     * Number of rows currently in the table. Add Number raises it and Remove Number lowers it, so
     * it stays between 0 and 5.
     */
    private int row_count;
    /**
     * Window whose status bar receives the confirmation message after a save. It is used for
     * nothing else here.
     */
    private Main_GUI main_obj;
    /**
     * Its entries match column 0 of the table one to one, because rows are only added and removed
     * together with this list.
     */
    private ArrayList<String> arr_list_nos;//for storing the entered nos. and prevent adding same number twice to the table.
    
    
    /**
     * Builds the components first, then replaces the placeholder combo items and the table model.
     * Every field used by the event handlers is set before the constructor returns.
     */
    public Add_contact_form(Main_GUI main_obj)
    {
        // If the system look and feel cannot be set, the exception is ignored and Swing's default
        // look and feel stays in effect.
        try
        {
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        {
            
        }
        
        // Must run before any combo or table call below, since the components are only created
        // inside initComponents.
        initComponents();
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));
        setLocation(290,150);
        // Drops the four designer placeholder items, so the type combo offers exactly Mobile, Home
        // and Office.
        combo_type_addcontact.removeAllItems();
        combo_type_addcontact.addItem("Mobile");
        combo_type_addcontact.addItem("Home");
        combo_type_addcontact.addItem("Office");
        combo_group_addcontact.removeAllItems();
        init_group_combo();
        // Stored only for the status-bar thread started after a successful save.
        this.main_obj=main_obj;
        row_count=0;
        arr_list_nos=new ArrayList<String>();
 
        
        
        //assign to table model
        javax.swing.table.DefaultTableModel model_obj=new javax.swing.table.DefaultTableModel(new Object[][]{},new String[]{"Number","Type","Group"})
        {
            //Code to make cell non editable
        public boolean isCellEditable(int row, int column)
            {
                  // Cells are read-only for every row and column, so the table can only change
                  // through Add Number and Remove Number. That keeps row_count and arr_list_nos in
                  // step with the rows.
                  return false;               
            } 
        };
        // This replaces the designer model, which has four blank rows and two columns, with an
        // empty three-column model. The rows that Add Number adds and Add Contact reads depend on
        // the column order Number, Type, Group.
        table_view_numbers_addcontact.setModel(model_obj);
    }
    
     /**
      * Creates every component, wires each listener to the handler methods below, and lays the
      * form out. jPanel2 and jPanel3 use absolute bounds, and the content pane uses a GroupLayout.
      */
     private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        text_first_name_addcontact = new javax.swing.JTextField();
        text_other_name_addcontact = new javax.swing.JTextField();
        btn_exit_addcontact = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        text_number_addcontact = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        combo_type_addcontact = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        btn_add_number_addcontact = new javax.swing.JButton();
        remove_number_addcontact = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        table_view_numbers_addcontact = new javax.swing.JTable();
        combo_group_addcontact = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        btn_add_contact = new javax.swing.JButton();
        label_exetel_logo = new javax.swing.JLabel();
        status_add_contact = new javax.swing.JLabel();

        // Closing the window disposes only this frame, so the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add New Contact");
        setResizable(false);
        // Regaining focus rebuilds the group list. A group created in Add_group_form therefore
        // shows up once the user returns to this window.
        addWindowFocusListener(new java.awt.event.WindowFocusListener() {
            public void windowGainedFocus(java.awt.event.WindowEvent evt) {
                formWindowGainedFocus(evt);
            }
            public void windowLostFocus(java.awt.event.WindowEvent evt) {
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Add Contact details"));
        // With no layout manager, each child is positioned only by the setBounds call that follows
        // its add.
        jPanel2.setLayout(null);
        jPanel2.add(text_first_name_addcontact);
        text_first_name_addcontact.setBounds(120, 30, 200, 20);

        jPanel2.add(text_other_name_addcontact);
        text_other_name_addcontact.setBounds(120, 70, 200, 20);

        btn_exit_addcontact.setText("Exit");
        btn_exit_addcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_exit_addcontactActionPerformed(evt);
            }
        });
        jPanel2.add(btn_exit_addcontact);
        btn_exit_addcontact.setBounds(210, 420, 100, 23);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Number Details"));
        // This panel also uses absolute positions. It sits inside jPanel2 at the bounds set
        // below.
        jPanel3.setLayout(null);

        // Key filter that makes the number field accept digits only; see
        // text_number_addcontactKeyTyped.
        text_number_addcontact.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                text_number_addcontactKeyTyped(evt);
            }
        });
        jPanel3.add(text_number_addcontact);
        text_number_addcontact.setBounds(100, 20, 200, 20);

        jLabel1.setText("Number");
        jPanel3.add(jLabel1);
        jLabel1.setBounds(10, 30, 100, 14);

        // These placeholder items are cleared and replaced in the constructor.
        combo_type_addcontact.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jPanel3.add(combo_type_addcontact);
        combo_type_addcontact.setBounds(100, 60, 200, 20);

        jLabel5.setText("Contact type");
        jPanel3.add(jLabel5);
        jLabel5.setBounds(10, 60, 100, 14);

        btn_add_number_addcontact.setText("Add Number");
        // The enter and exit handlers only set and clear the hint text in status_add_contact.
        btn_add_number_addcontact.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                btn_add_number_addcontactMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                btn_add_number_addcontactMouseExited(evt);
            }
        });
        btn_add_number_addcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_number_addcontactActionPerformed(evt);
            }
        });
        jPanel3.add(btn_add_number_addcontact);
        btn_add_number_addcontact.setBounds(10, 140, 140, 23);

        remove_number_addcontact.setText("Remove Number");
        remove_number_addcontact.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                remove_number_addcontactMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                remove_number_addcontactMouseExited(evt);
            }
        });
        remove_number_addcontact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                remove_number_addcontactActionPerformed(evt);
            }
        });
        jPanel3.add(remove_number_addcontact);
        remove_number_addcontact.setBounds(170, 140, 140, 23);

        table_view_numbers_addcontact.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Number", "Contact Type"
            }
        ));
        table_view_numbers_addcontact.setGridColor(new java.awt.Color(255, 255, 255));
        jScrollPane1.setViewportView(table_view_numbers_addcontact);

        jPanel3.add(jScrollPane1);
        jScrollPane1.setBounds(10, 180, 290, 110);

        // These placeholders are replaced by init_group_combo, which runs from the constructor and
        // on every focus gain.
        combo_group_addcontact.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // A right click opens the new-group form, and hovering shows a hint explaining that.
        combo_group_addcontact.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                combo_group_addcontactMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                combo_group_addcontactMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                combo_group_addcontactMouseExited(evt);
            }
        });
        jPanel3.add(combo_group_addcontact);
        combo_group_addcontact.setBounds(100, 100, 200, 20);

        jLabel4.setText("Group");
        jPanel3.add(jLabel4);
        jLabel4.setBounds(10, 100, 60, 14);

        jPanel2.add(jPanel3);
        jPanel3.setBounds(20, 100, 320, 310);

        jLabel2.setText("First Name");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(30, 30, 60, 14);

        jLabel3.setText("Last Name");
        jPanel2.add(jLabel3);
        jLabel3.setBounds(30, 70, 100, 14);

        btn_add_contact.setText("Add Contact");
        btn_add_contact.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_add_contactActionPerformed(evt);
            }
        });
        jPanel2.add(btn_add_contact);
        btn_add_contact.setBounds(50, 420, 100, 23);

        label_exetel_logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N

        status_add_contact.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13)); // NOI18N

        // Stacks jPanel2, the status label and the logo vertically. The status label stretches
        // horizontally with the window width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(status_add_contact, javax.swing.GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 370, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addContainerGap()))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 458, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(status_add_contact, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(label_exetel_logo, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to the preferred sizes above. The constructor then moves it to a fixed
        // screen position.
        pack();
    }  
     
     
     /**
      * Rebuilds the group choices from Group_Manager.get_all_groups, using element 0 of each
      * String[] as the group name. A leading empty entry stands for no group. With no groups
      * stored, it is the only item. Because the model is emptied first and DefaultComboBoxModel
      * selects the first item added, each refill leaves the empty entry selected.
      */
     private void init_group_combo()
     {
         combo_group_addcontact.removeAllItems();//clear previous entries
       
         Group_Manager obj=new Group_Manager();
         Vector<String[]> vector_obj=obj.get_all_groups();
         combo_group_addcontact.addItem("");//put initial entry empty
         String group_info[]=null;
         
         for(int i=0;i<vector_obj.size();i++)
         {
             group_info=vector_obj.get(i);
            combo_group_addcontact.addItem(group_info[0]);

         }
         
     }
    /**
     * Closes without saving. dispose() does not fire windowClosing, so formWindowClosing does not
     * run on this path.
     */
    private void btn_exit_addcontactActionPerformed(java.awt.event.ActionEvent evt) 
    {                                                    
       dispose();//same as cancel button
    }                                                   

    /**
     * Checks run in a fixed order: empty field, then duplicate, then the five-row limit. Only when
     * all three pass is a row appended. The number field is cleared whenever it was non-empty,
     * even when the number was rejected. Example: with five rows present, typing 12345 and
     * pressing Add Number shows the maximum dialog, leaves the table unchanged and empties the
     * field.
     */
    private void btn_add_number_addcontactActionPerformed(java.awt.event.ActionEvent evt) 
    {                                                                     
        if(text_number_addcontact.getText().equals("")==false)
        {
             // The match is an exact string comparison against numbers already in the table.
             if(arr_list_nos.contains(text_number_addcontact.getText()))
             {
                 JOptionPane.showMessageDialog(this,"Sorry same number cannot be entered","Identical numbers",javax.swing.JOptionPane.ERROR_MESSAGE);                    
             }
             else
             {
                // With row_count from 0 to 4 a row is added. At 5 the limit dialog is shown
                // instead.
                if(row_count<5)
                {
                    javax.swing.table.DefaultTableModel model_obj=(javax.swing.table.DefaultTableModel)table_view_numbers_addcontact.getModel();
                    // The combo always holds at least the empty entry after init_group_combo, so a
                    // selected item is present here.
                    String entered_group=combo_group_addcontact.getSelectedItem().toString();

                    // An empty selection is stored as "none", so column 2 never holds an empty
                    // string.
                    if(entered_group.equals(""))
                    {
                        entered_group="none";
                    }
                    // Column order Number, Type, Group is the order that Add Contact reads back by
                    // index.
                    model_obj.addRow(new Object[]{text_number_addcontact.getText(),combo_type_addcontact.getSelectedItem().toString(),entered_group});
                    arr_list_nos.add(text_number_addcontact.getText());
                    row_count++;

                }
                else
                {
                    JOptionPane.showMessageDialog(this,"Sorry maximum of five numbers can be entered per user","Maximum numbers reached",javax.swing.JOptionPane.ERROR_MESSAGE);                    
                }
                
             }
             text_number_addcontact.setText("");
        }
        else
        {
            JOptionPane.showMessageDialog(this,"The Number field cannot be empty","Empty number field",javax.swing.JOptionPane.ERROR_MESSAGE);                    
        }
    }                                                                    

    /**
     * Removes the selected row and its number from both tracking structures. With no row selected,
     * getSelectedRow returns -1 and nothing happens, with no message shown.
     */
    private void remove_number_addcontactActionPerformed(java.awt.event.ActionEvent evt) 
    {                                                                     
        int selected_index=this.table_view_numbers_addcontact.getSelectedRow();
        if(selected_index==-1)
        {
            //no selection
        }
        else
        {
            //we have selection
            javax.swing.table.DefaultTableModel model_obj=(javax.swing.table.DefaultTableModel)table_view_numbers_addcontact.getModel();
            // Read before removeRow, because the row's values are gone once it is removed.
            String selected_number=(String)model_obj.getValueAt(selected_index, 0);//get number from first column
            model_obj.removeRow(selected_index);
            // Lowering the count frees a slot under the five-number limit of Add Number.
            row_count--;
            // This removes the first equal string. The duplicate check of Add Number ensures at
            // most one exists.
            arr_list_nos.remove(selected_number);//remove from the arraylist. 
        }
        
    }                                                                    

    /**
     * Runs only when the user closes the window from its frame. Exit and a successful Add Contact
     * call dispose(), which does not fire windowClosing.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) 
    {                                   
       arr_list_nos=null;//delete the array list object
    }                                  

    /**
     * Builds one NumberInfo per table row, in table order, and saves them with the trimmed names.
     * Reading cell (0,0) comes before any validation. With an empty table, DefaultTableModel
     * throws ArrayIndexOutOfBoundsException, so the catch below reports missing numbers. That
     * message appears even when the first name is also blank.
     */
    private void btn_add_contactActionPerformed(java.awt.event.ActionEvent evt) 
    {                                                   
        try
        {
            Contact_Manager manager_obj= new Contact_Manager();
            javax.swing.table.DefaultTableModel model_obj=(javax.swing.table.DefaultTableModel)table_view_numbers_addcontact.getModel();
            
            // Throws when the table has no rows, which sends control straight to the catch block.
            String table_first_entry=(String)model_obj.getValueAt(0, 0);//get the first entry
            
            // Row count taken from the table view. No sorter or filter is set, so it equals the
            // model's row count used in the loop.
            int count_table=table_view_numbers_addcontact.getRowCount();
            String temp_first_name= text_first_name_addcontact.getText();
           //validate
            if(temp_first_name.trim().equals(""))
            {
                JOptionPane.showMessageDialog(this,"Sufficient Information is not present","Insuffient information",javax.swing.JOptionPane.ERROR_MESSAGE);                    
            }
            else
            {
                if(table_first_entry.equals(""))
                {
                    JOptionPane.showMessageDialog(this,"Sufficient Information is not present","Insuffient information",javax.swing.JOptionPane.ERROR_MESSAGE);                    
                }
                else //all information is present
                {
                    NumberInfo number_info_obj1=null;
                    ArrayList<NumberInfo> arr_obj=new ArrayList<NumberInfo>();
                    // Names are trimmed before storing, as in the emptiness check above.
                    String first_name=text_first_name_addcontact.getText().trim();
                    String other_name=text_other_name_addcontact.getText().trim();
                    // Columns 0, 1 and 2 map to number, type and group. Example: a row 0412,
                    // Mobile, none gives a NumberInfo with those three values.
                    for(int i=0;i<count_table;i++)
                    {
                        number_info_obj1=new NumberInfo();
                        number_info_obj1.setNumber((String)model_obj.getValueAt(i, 0));
                        number_info_obj1.setType((String)model_obj.getValueAt(i, 1));
                        number_info_obj1.setGroup((String)model_obj.getValueAt(i, 2));
                        arr_obj.add(number_info_obj1);
                    }
                    // The status-bar message and dispose follow this call, so they are skipped if
                    // add_contact throws.
                    manager_obj.add_contact(first_name, other_name, arr_obj);
                    Status_bar_thread thread_obj=new Status_bar_thread(main_obj,"New contact added to address book");
                    thread_obj.start();
                    // Reached only after a save. On any validation failure the window stays open
                    // with the entered data intact.
                    dispose();//close the form.
                }
            }
        }
        catch(ArrayIndexOutOfBoundsException ex)
        {
            // Reached when the table is empty and cell (0,0) does not exist.
            JOptionPane.showMessageDialog(this,"Numbers not entered","Insuffient information",javax.swing.JOptionPane.ERROR_MESSAGE);                    
        }
        
        
    }                                                  

    /**
     * Keeps the group combo current with groups added while this window was in the background. It
     * also resets the selection to the empty entry.
     */
    private void formWindowGainedFocus(java.awt.event.WindowEvent evt) 
    {                                       
        init_group_combo();
    }                                      

    /**
     * Consumes every typed character for which Character.isDigit is false, so the field inserts
     * only digits.
     */
    private void text_number_addcontactKeyTyped(java.awt.event.KeyEvent evt) 
    {                                                
        char character=evt.getKeyChar();
        if(Character.isDigit(character)==false)
        {
            evt.consume();
        }
    }                                               

    /**
     * BUTTON3 is the right mouse button. Each right click opens a separate Add_group_form, and its
     * new group appears here when this window regains focus.
     */
    private void combo_group_addcontactMouseClicked(java.awt.event.MouseEvent evt) 
    {                                                    
        if(evt.getButton()==java.awt.event.MouseEvent.BUTTON3)
        {
            Add_group_form obj=new Add_group_form();
            obj.setVisible(true);
        }
    }                                                   

    /**
     * Hover hints follow one pattern: entering a control sets its help text in status_add_contact,
     * and leaving clears it.
     */
    private void btn_add_number_addcontactMouseEntered(java.awt.event.MouseEvent evt) 
    {                                                       
        status_add_contact.setText("Press to add a number to contact details...");
    }                                                      

    private void btn_add_number_addcontactMouseExited(java.awt.event.MouseEvent evt) 
    {                                                      
       status_add_contact.setText("");
    }                                                     

    private void remove_number_addcontactMouseEntered(java.awt.event.MouseEvent evt) 
    {                                                          
        status_add_contact.setText("Select a row and press to remove an already added number...");
    }                                                         

    private void remove_number_addcontactMouseExited(java.awt.event.MouseEvent evt) 
    {                                                         
        status_add_contact.setText("");
    }                                                        

    /**
     * Tells the user that new groups are created by right-clicking this combo.
     */
    private void combo_group_addcontactMouseEntered(java.awt.event.MouseEvent evt) 
    {                                                    
        status_add_contact.setText("Right click to enter new group...");
    }                                                   

    private void combo_group_addcontactMouseExited(java.awt.event.MouseEvent evt) 
    {                                                   
        status_add_contact.setText("");
    } 

    /**
     * Components below are created and laid out by initComponents and are usable only after it
     * runs.
     */
    private javax.swing.JButton btn_add_contact;
    private javax.swing.JButton btn_add_number_addcontact;
    private javax.swing.JButton btn_exit_addcontact;
    /**
     * Declared without a type argument, but it only ever holds Strings, since Add Number calls
     * toString on the selection.
     */
    private javax.swing.JComboBox combo_group_addcontact;
    private javax.swing.JComboBox<String> combo_type_addcontact;
   private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel label_exetel_logo;
    private javax.swing.JButton remove_number_addcontact;
    private javax.swing.JLabel status_add_contact;
    /**
     * Its designer model is replaced in the constructor by the read-only three-column model that
     * the handlers cast to DefaultTableModel.
     */
    private javax.swing.JTable table_view_numbers_addcontact;
    private javax.swing.JTextField text_first_name_addcontact;
    /**
     * Input field for a single number, restricted to digits by the key filter and cleared after
     * each Add Number attempt.
     */
    private javax.swing.JTextField text_number_addcontact;
    private javax.swing.JTextField text_other_name_addcontact;
    // End of variables declaration                   
}
