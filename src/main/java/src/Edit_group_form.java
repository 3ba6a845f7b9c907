package src;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import manager_pck.Contact_Manager;
import manager_pck.Group_Manager;

/**
 * This class is used to represent the UI for editing
 * groups
 * @see JFrame
 */
public class Edit_group_form extends javax.swing.JFrame {
   
    /**
     * Name the group had when the form opened. It is kept apart from the text field because the
     * field may be changed before saving, and the stored name is what identifies the group to
     * edit.
     */
    private String group_name;
    private String group_descp;
    
    /**
     * Default constructor
     */
    public Edit_group_form() {
        //Call function to initialise components
        initComponents();
    }
    
    /**
     * Parametized constructor that accepts the name of the group to be edited
     * and its description as parameters
     * @param group_name a string representing the name of the group to be edited
     * @param group_descp a string representing the description of the group to 
     * be edited
     */
    public Edit_group_form(String group_name,String group_descp) {
        //Call function to initialise components
        initComponents();
        //Set icon for window
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));   
        this.group_name = group_name; //Assign group name
        this.group_descp = group_descp;      //Assign group description    
        setLocation(270,110);    //Set location of form
        
        // The fields start out holding the current values, so saving without typing keeps them
        // unchanged.
        text_group_name.setText(group_name); //Display group name in field
        text_group_description.setText(group_descp); //Display group description
                                                     //in field
    }
    
    private void initComponents() {
        panel_edit_group = new JPanel();
        text_group_name = new JTextField();
        label_group_name = new JLabel();
        label_group_descp = new JLabel();
        btn_edit_group = new JButton();
        btn_exit_group_form = new JButton();
        text_group_description = new JTextField();
        label_exetel_logo = new JLabel();

        // Closing the window disposes this form alone instead of exiting the program.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Edit Group");
        setResizable(false);

        panel_edit_group.setBorder(BorderFactory.createTitledBorder("Edit Group"));
        // With a null layout every child keeps the fixed pixel bounds set below. Nothing resizes
        // them, which fits the frame being non-resizable.
        panel_edit_group.setLayout(null);
        panel_edit_group.add(text_group_name);
        text_group_name.setBounds(120, 30, 150, 20);

        label_group_name.setText("Group Name");
        panel_edit_group.add(label_group_name);
        label_group_name.setBounds(20, 30, 59, 14);

        label_group_descp.setText("Group Description");
        panel_edit_group.add(label_group_descp);
        label_group_descp.setBounds(20, 70, 85, 14);

        btn_edit_group.setText("Edit group");
        btn_edit_group.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_edit_groupActionPerformed(evt);
            }
        });
        panel_edit_group.add(btn_edit_group);
        btn_edit_group.setBounds(30, 110, 90, 23);

        btn_exit_group_form.setText("Exit");
        btn_exit_group_form.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_exit_group_formActionPerformed(evt);
            }
        });
        panel_edit_group.add(btn_exit_group_form);
        btn_exit_group_form.setBounds(170, 110, 90, 23);
        panel_edit_group.add(text_group_description);
        text_group_description.setBounds(120, 70, 150, 20);

        label_exetel_logo.setIcon(new ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(panel_edit_group, GroupLayout.PREFERRED_SIZE, 310, GroupLayout.PREFERRED_SIZE))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(202, Short.MAX_VALUE)
                .addComponent(label_exetel_logo)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel_edit_group, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(label_exetel_logo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }                        

    private void btn_edit_groupActionPerformed(ActionEvent evt) {  
        String new_group_name = text_group_name.getText(); //Obtain new name for group
        String new_group_descp = text_group_description.getText(); //Obtain new description for group
        
        Group_Manager mgr_obj = new Group_Manager(); //Create object of Group_Manager class
        // The old name picks the group. The two text fields give its new name and description.
        boolean result = mgr_obj.edit_group(group_name,new_group_name,new_group_descp); //Edit group
        
        
        //Edit group name information found in contact details stored in address book
        Contact_Manager contact_mgr = new Contact_Manager(); //Create object of Contact_Manager
        // Contacts are relabelled only after the group edit succeeded. Both calls still use the
        // old name, so group_name must not be overwritten before this point. A false result here
        // leads to the same error dialog as a failed group edit.
        if(result)
            result = contact_mgr.edit_number_info_group(group_name, new_group_name); //Edit info with new group name
        
        if(result) //Successful editing of group information
        {
            JOptionPane.showMessageDialog(this, "Editing of group successful.","Editing successful",JOptionPane.INFORMATION_MESSAGE); //Showing display message
            // The form is closed only on success.
            dispose(); //Disposes form since editing of group has ended
        }
        else { //An error has occured
            // Every false result ends here, whether the group edit or the contact update failed.
            // The form stays open, so the user can change the fields and try again.
            JOptionPane.showMessageDialog(this, "Editing has failed. Retry again \n You may have a group already by the specified name", "Duplicate Information", JOptionPane.ERROR_MESSAGE); //Showing error information
        }
        
    }                                        

    private void btn_exit_group_formActionPerformed(ActionEvent evt) {                                               
        dispose(); //Disposes form        
    }                                              

                  
    private JButton btn_edit_group;
    private JButton btn_exit_group_form;
    private JLabel label_exetel_logo;
    private JLabel label_group_descp;
    private JLabel label_group_name;
    private JPanel panel_edit_group;
    private JTextField text_group_description;
    private JTextField text_group_name;           
}
