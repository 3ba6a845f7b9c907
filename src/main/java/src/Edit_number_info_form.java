package src;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import manager_pck.Contact_Manager;
import manager_pck.Group_Manager;

/**
 * This class is used to represent a UI for editing info about
 * a number
 * @see JFrame
 */
public class Edit_number_info_form extends javax.swing.JFrame {
    
    /**
     * Values the form was opened with. contact_number stays unchanged so it can be passed again on
     * save and restored after a failed save.
     */
    private int contact_id;
    private String contact_number;
    private String contact_group;
    private String contact_type;
    
    /**
     * Parametized constructor with four parameters. The first parameter specifies
     * the Id of the contact whose number is stored in the database, the second
     * parametr corresponds to the number, and the third and fourth 
     * parameters refer to group and type respectively.
     * @param contact_id an integer referring to the ID of the contact
     * @param contact_number a String representing the number that belongs to 
     * the contact
     * @param contact_group a String representing the group that the contact
     * belongs to
     * @param contact_type a String representing the contact's type
     */
    public Edit_number_info_form(int contact_id,String contact_number,String contact_group,String contact_type ) {
        //Call function to initialise components
        initComponents();
        
        //Set the icon to be used for the form
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));
        
        this.contact_id = contact_id;       //Assign id
        this.contact_number = contact_number; //Assign contact number
        this.contact_group = contact_group; //Assign group
        this.contact_type = contact_type;   //Assign type
        
        // A null contact_number makes this call throw, so callers must always pass a number.
        text_contact_number.setText(contact_number.toString()); //Display number in text field
       
        //Clean combo box
        combo_group.removeAllItems();
        
        Group_Manager mgr_obj = new Group_Manager(); //Create object of Group_Manager
        
        Vector<String[]> vector_obj = mgr_obj.get_all_groups(); //Obtain all groups
        
        //Leave an empty item as the first item of combo box
        combo_group.addItem("");
        
        //Iterate through the vector
        Iterator<String[]> iterator = vector_obj.iterator();
       
        while(iterator.hasNext()){
            String[] array = iterator.next();
            
            // Only the first element of each group array is used, as the group's name. The group
            // called none never appears as a choice.
            if(!array[0].equals("none")) //Avoid adding group called none
                combo_group.addItem(array[0]);      //Add the group's name
        }
        
        // A non-editable combo box ignores a value that is not in its list. A contact in group
        // none, or in a group no longer listed, therefore shows the empty first entry.
        combo_group.setSelectedItem(contact_group); //Display chosen group
        
        //Clean combo box
        combo_type.removeAllItems(); 
        combo_type.addItem("Home");
        combo_type.addItem("Office");
        combo_type.addItem("Mobile");
       
        // The first added item becomes selected automatically. A type other than these three
        // leaves "Home" selected, and "Home" is what gets saved if the user confirms.
        combo_type.setSelectedItem(contact_type); //Display chosen contact type
        
        setLocation(125,225); //Set location of form
        
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new JPanel();
        text_contact_number = new JTextField();
        combo_group = new JComboBox();
        combo_type = new JComboBox();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        btn_confirm_no_info_edit = new JButton();
        btn_exit = new JButton();
        label_exetel_logo = new JLabel();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Edit Number Information");
        setResizable(false);

        jPanel1.setBorder(BorderFactory.createTitledBorder("Edit Number Information"));
        jPanel1.setLayout(null);
        jPanel1.add(text_contact_number);
        text_contact_number.setBounds(120, 40, 220, 20);
        jPanel1.add(combo_group);
        combo_group.setBounds(120, 80, 220, 20);
        jPanel1.add(combo_type);
        combo_type.setBounds(120, 120, 220, 20);

        jLabel1.setText("Contact Number");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 40, 78, 14);

        jLabel2.setText("Group");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(20, 80, 29, 14);

        jLabel3.setText("Type");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(20, 120, 24, 14);

        btn_confirm_no_info_edit.setText("Confirm number info edit");
        btn_confirm_no_info_edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_confirm_no_info_editActionPerformed(evt);
            }
        });

        btn_exit.setText("Exit");
        btn_exit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_exitActionPerformed(evt);
            }
        });

        label_exetel_logo.setIcon(new ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(label_exetel_logo)
                            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(11, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(btn_confirm_no_info_edit, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 67, Short.MAX_VALUE)
                        .addComponent(btn_exit, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(24, 24, 24))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btn_confirm_no_info_edit)
                    .addComponent(btn_exit))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(label_exetel_logo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>                        

    private void btn_confirm_no_info_editActionPerformed(ActionEvent evt) {                                                 
        // The edited text, the number the form opened with and the contact id are all passed.
        // Neither getSelectedItem call can return null here, since both combo boxes are filled in
        // the constructor.
        Contact_Manager mgr_obj = new Contact_Manager(); //Create an object of contact manager
        
        //Attempt to update info about the number referred by the ID
        boolean success = mgr_obj.update_number_info(text_contact_number.getText(), 
                                          contact_number, contact_id, 
                                          combo_group.getSelectedItem().toString(),
                                          combo_type.getSelectedItem().toString());
        
        // Only the number field is reset on failure. The chosen group and type stay as selected,
        // so a retry keeps them.
        if(success){ //Number information updated
            // With a null parent the dialog is placed independently of this form rather than over
            // it.
            JOptionPane.showMessageDialog(null, "The number has been updated successfully"); //Display message
            dispose(); //Close form
        }
        else{ //Updating operation can not be completed
            //Display error message
            JOptionPane.showMessageDialog(null, "Sorry, Updating of the address book has been terminated.\n Cannot have two identical numbers for same contact");  
            //Display original contact number
            text_contact_number.setText(contact_number);
        }
        
    }                                                
    
    /**
     * Exit closes the form without saving any change.
     */
    private void btn_exitActionPerformed(ActionEvent evt) {                                         
        dispose(); //Close current form
    }                                        

                   
    private JButton btn_confirm_no_info_edit;
    private JComboBox combo_group;
    private JComboBox combo_type;
    private JButton btn_exit;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JLabel label_exetel_logo;
    private JTextField text_contact_number;
    // End of variables declaration                 
}
