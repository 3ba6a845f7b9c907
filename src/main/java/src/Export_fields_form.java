/*
 * Lets the user pick address-book rows and write them to a CSV file. On construction the table
 * gets a read-only five-column model whose contact-id column is hidden from view, and each time
 * the window is shown the table is refilled from Contact_Manager. A mouse press on the table
 * enables the export button. Exporting hides the form, asks for a save path through the reused
 * file chooser, then writes a header line and one line per selected row through
 * Contact_File_Handler, leaving out group or type when their boxes are ticked. Error paths show a
 * dialog and bring the form back.
 */
package src;

import contact_pck.Contact_File_Handler;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import manager_pck.Contact_Manager;

/**
 * This class is employed to represent a UI for specifying the information that 
 * will be exported into a address book csv file
 * @see JFrame
 */
public class Export_fields_form extends javax.swing.JFrame {
    
    public Export_fields_form() {
        initComponents();
        // initComponents must run first because it creates the table that init_table then gives
        // its real model.
        init_table();
        // The export button stays disabled until table_export_dataMousePressed enables it on a
        // mouse press over the table.
        btn_export.setEnabled(false);
        
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/ICON/ee.png")));
        
        setLocation(290,150);
    }
    
    /**
     * Replaces the placeholder model from initComponents with an empty one whose cells can never
     * be edited. Removing column 4 from the column model hides the id in the view only; the data
     * model keeps all five columns, so getValueAt indexes 0 to 4 still mean name, group, number,
     * type and id.
     */
    private void init_table(){
        
        String table_col_names[] = { "Name", "Group","Number","Type","Contact Id"};
      
       
        table_export_data.setModel(new DefaultTableModel( new Object[][]{},table_col_names)
        {
            public boolean isCellEditable(int row, int column){
                return false;
            }
        
        });  
        
        //Removing Id column from the view
         DefaultTableColumnModel model_obj_column_contact_id = 
         (DefaultTableColumnModel)table_export_data.getColumnModel();
        TableColumn column_contact_id = model_obj_column_contact_id.getColumn(4);
        model_obj_column_contact_id.removeColumn(column_contact_id);
        
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jFileChooser1 = new JFileChooser();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        table_export_data = new JTable();
        check_group_export = new JCheckBox();
        check_type_export = new JCheckBox();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        btn_export = new JButton();
        btn_select_all = new JButton();
        label_exetel_logo = new JLabel();

        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("Export fields form");
        setResizable(false);
        // Every showing of the window reloads the table, including the re-show on an export error
        // path, so rows reflect the contacts stored at that moment.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jPanel1.setBorder(BorderFactory.createTitledBorder("Export fields"));
        jPanel1.setLayout(null);

        // Placeholder four-column model; init_table replaces it as soon as the constructor
        // continues.
        table_export_data.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Any mouse press on the table enables export, whether or not it leaves a row selected;
        // the no-selection case is handled inside the export handler.
        table_export_data.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                table_export_dataMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(table_export_data);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(20, 80, 360, 170);

        check_group_export.setText("Do not export group field");
        jPanel1.add(check_group_export);
        check_group_export.setBounds(30, 260, 160, 23);

        check_type_export.setText("Do not export type field");
        jPanel1.add(check_type_export);
        check_type_export.setBounds(210, 260, 170, 23);

        jLabel1.setText("Select the rows required to be exported.....");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(30, 20, 270, 14);

        jLabel2.setText("For multiple selection, press \"Ctrl\" and click on desired rows or ");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(30, 40, 320, 14);

        jLabel3.setText("click and drag to select multiple rows...");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(30, 60, 220, 14);

        btn_export.setText("Export to csv file");
        btn_export.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_exportActionPerformed(evt);
            }
        });

        btn_select_all.setText("Select All");
        btn_select_all.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btn_select_allActionPerformed(evt);
            }
        });

        label_exetel_logo.setIcon(new ImageIcon(getClass().getResource("/ICON/exetel-logo.jpg"))); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(260, Short.MAX_VALUE)
                .addComponent(label_exetel_logo, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(btn_select_all, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 120, Short.MAX_VALUE)
                .addComponent(btn_export, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                .addGap(26, 26, 26))
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 396, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addGap(13, 13, 13)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(label_exetel_logo, GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(btn_select_all)
                            .addComponent(btn_export))
                        .addGap(28, 28, 28)))
                )
        );

        pack();
    }// </editor-fold>                        

    private void formComponentShown(ComponentEvent evt) {                                    
        update_address_book_table(); 
    }                                   

    /**
     * The form is hidden while the save dialog is open; it is either disposed after writing or
     * shown again on an error path.
     */
    private void btn_exportActionPerformed(ActionEvent evt) {                                         
        setVisible(false);
        
        String file_path = display_file_chooser(); //Obtain filepath
        
        // An approved choice always ends in .csv because display_file_chooser appends it, so this
        // branch is reached when the dialog is cancelled and the empty string comes back.
        if(!file_path.contains(".csv")){ //Ensure that chosen file has .csv extension
            
            //Display error message
            JOptionPane.showMessageDialog(this,"The "
            + "selected file or file entered should have extension .csv","Error",JOptionPane.ERROR_MESSAGE);
            
            // Showing the form fires componentShown, which reloads the table and clears the
            // earlier selection.
            setVisible(true); //Display current form 
        }
        else if(file_path != null || file_path.equals(""))
        {//A file path has been supplied
            File file_obj = new File(file_path); //Create file object
            
            // An existing file at the chosen path is replaced only when rows are selected, so the
            // no-selection branch below leaves it as it was.
            if(file_obj.exists() && table_export_data.getSelectedRowCount() > 0)
                file_obj.delete(); //Delete existing file
             
            // These are view row indexes; no row sorter is installed here, so they equal the model
            // rows that the loop passes to getValueAt.
            int rows_selected[] = table_export_data.getSelectedRows();//Rows selected by the user 
            //Note these are the positions
            
            if(rows_selected.length > 0){//at least one row has been selected
                //Add headers to the file
                //Headers
                ArrayList<String> header_list = new ArrayList<>();
                // The header order Name, Number, Group, Type differs from the table's Name, Group,
                // Number, Type; the row list built below follows the header order.
                header_list.add("Name");
                header_list.add("Number");

                // The same two checkbox tests decide both the header and every row, so columns
                // stay aligned: with group ticked and type not, the header is Name, Number, Type
                // and each row is name, number, type.
                if(!check_group_export.isSelected()) //Group must be exported
                    header_list.add("Group");

                if(!check_type_export.isSelected()) //Type must be exported
                    header_list.add("Type");
                
                //Write headers to file
                new Contact_File_Handler().add_to_file(file_path, header_list);
                
                //Iterate through the selected rows
                for(int i = 0 ; i < rows_selected.length ; i ++){
                
                    DefaultTableModel model_obj = 
                    (DefaultTableModel)table_export_data.getModel();
                
                    //Obtain name at the specified row 
                    String name = 
                    model_obj.getValueAt(rows_selected[i], 0).toString().trim();
                
                    //Obtain the number
                    String number = 
                    model_obj.getValueAt(rows_selected[i], 2).toString().trim();
                    
                    //Obtain the group
                    String group = 
                    model_obj.getValueAt(rows_selected[i], 1).toString().trim();
                    
                    // Blank groups in the table stand for the stored group none, blanked by
                    // update_address_book_table, so they are written back as none: a contact shown
                    // with no group exports as name, number, none, type.
                    if(group.equals(""))
                        group = "none"; //Assign none

                    //Obtain the type
                    String type = 
                    model_obj.getValueAt(rows_selected[i], 3).toString().trim();

                    //Construct an arraylist with obtained details
                    ArrayList<String> arr_list = new ArrayList<>();
                    arr_list.add(name);
                    arr_list.add(number);

                    if(!check_group_export.isSelected())
                        arr_list.add(group);

                    if(!check_type_export.isSelected()) 
                        arr_list.add(type);
                    
                    //Write data for the current row to the listed file
                    new Contact_File_Handler().add_to_file(file_path, arr_list);
                    dispose(); //Close form
                }
            }
            else{
                JOptionPane.showMessageDialog(this, "Please select rows to export", 
                "Error", JOptionPane.ERROR_MESSAGE); //Display error message
              
                // Re-showing the form reloads the table, so the user selects rows again before
                // retrying.
                setVisible(true); //Open form again
            }
        }              
    }                                        

    /**
     * Only the selection changes here; the export button's state is left to the table's mouse
     * handler.
     */
    private void btn_select_allActionPerformed(ActionEvent evt) {                                         
        table_export_data.selectAll();
    }                                        

    private void table_export_dataMousePressed(MouseEvent evt) {                                               
        btn_export.setEnabled(true);
    }                                              
    
    /**
     * Returns the approved path with .csv appended when missing, so a typed name contacts becomes
     * contacts.csv; any result other than APPROVE_OPTION gives the empty string.
     */
    private String display_file_chooser(){
       String chosen = "";
       
       // The chooser is kept between exports, so its filters are reset before the csv filter is added again.
       jFileChooser1.resetChoosableFileFilters();
       jFileChooser1.addChoosableFileFilter(new Text_filter_for_csv());
       
       if(jFileChooser1.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
           chosen = jFileChooser1.getSelectedFile().toString();
           
           if(!chosen.endsWith(".csv")) {
               chosen = chosen + ".csv";
            }
       }
       else
           chosen = "";
           
        return chosen;
    }
    
    /**
     * Clears the model one row at a time and refills it from all stored contacts; removing the
     * rows also drops any selection the table held.
     */
    private void update_address_book_table(){
     
        //Obtain all the contacts
         Contact_Manager mgr_obj = new Contact_Manager();
         // Each element is a String array read as id, name, group, number and type at indexes 0 to
         // 4; the row added below reorders them into the model's column order.
         Vector vector_all_contacts = mgr_obj.get_all_contacts(); 
         
         //Retrieve the table's model
         DefaultTableModel model_obj = (DefaultTableModel)table_export_data.getModel();
         
         //Remove all the rows found in the table
         while(model_obj.getRowCount() > 0)
            model_obj.removeRow(0); 
         
         
            // A null result leaves the table empty after the clearing above.
            if (vector_all_contacts != null ){
                //Iterate through the vector
                for(int count_contacts = 0 ; count_contacts < vector_all_contacts.size() ; count_contacts++ )
                {

                    //Obtain the contact details corresponding to the listed position 
                    String[] ct_details = (String[]) vector_all_contacts.get(count_contacts);

                    //Avoid having none displayed in group column
                    if(ct_details[2].equals("none"))
                        ct_details[2] = "";  
                    // Model order is name, group, number, type, id, so the id lands in the column
                    // hidden from view by init_table.
                    model_obj.addRow(new Object[]{ct_details[1],ct_details[2], 
                                                        ct_details[3],ct_details[4],ct_details[0]});

                }
            }
     }
    
        
    private JFileChooser jFileChooser1;
    private JButton btn_export;
    private JButton btn_select_all;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;    
    private JScrollPane jScrollPane1;
    /**
     * When ticked, the group column is left out of both the header line and every data line.
     */
    private JCheckBox check_group_export;
    private JCheckBox check_type_export;
    private JLabel label_exetel_logo;
    /**
     * Its model holds five columns while the view shows four; read cell values through the model
     * with model column indexes, not view indexes.
     */
    private JTable table_export_data;
}
