package manager_pck;

import contact_pck.Contact_File_Handler;
import contact_pck.NumberInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
 * Keeps the contacts of the address book in contacts.csv, one line per number: contact id, name,
 * group, number, type. A number in no group has the group "none".
 */
public class Contact_Manager
{
    private static final String CONTACT_FILE = "contacts.csv";

    private final Contact_File_Handler file_handler = new Contact_File_Handler();

    /**
     * Stores a new contact under the next free id, one line per number. The name is the first and
     * other name joined by a space.
     */
    public void add_contact(String first_name, String other_name, ArrayList<NumberInfo> numbers)
    {
        int contact_id = 1;
        for (String[] ct_details : get_all_contacts())
        {
            contact_id = Math.max(contact_id, Integer.parseInt(ct_details[0]) + 1);
        }
        String name = (first_name + " " + other_name).trim();
        for (NumberInfo number_info : numbers)
        {
            file_handler.add_to_file(CONTACT_FILE, new ArrayList<String>(Arrays.asList(String.valueOf(contact_id), name,
                    number_info.getGroup(), number_info.getNumber(), number_info.getType())));
        }
    }

    /**
     * Returns every number as {id, name, group, number, type}, in file order.
     */
    public Vector<String[]> get_all_contacts()
    {
        return new Vector<String[]>(file_handler.read_file(CONTACT_FILE));
    }

    /**
     * Moves every number in old_group to new_group.
     */
    public boolean edit_number_info_group(String old_group, String new_group)
    {
        Vector<String[]> all_contacts = get_all_contacts();
        for (String[] ct_details : all_contacts)
        {
            if (ct_details[2].equals(old_group))
            {
                ct_details[2] = new_group;
            }
        }
        file_handler.write_file(CONTACT_FILE, all_contacts);
        return true;
    }

    /**
     * Moves the given number of the given contact from old_group to new_group. Fails when there is
     * no such number.
     */
    public boolean edit_number_info_group_by_given_contact_id(String old_group, String new_group, int contact_id, String number)
    {
        Vector<String[]> all_contacts = get_all_contacts();
        for (String[] ct_details : all_contacts)
        {
            if (ct_details[0].equals(String.valueOf(contact_id)) && ct_details[2].equals(old_group) && ct_details[3].equals(number))
            {
                ct_details[2] = new_group;
                file_handler.write_file(CONTACT_FILE, all_contacts);
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the contact's number old_number the new number, group and type. Fails when the contact
     * has no such number, or already has new_number in another line. A blank group is stored as
     * "none".
     */
    public boolean update_number_info(String new_number, String old_number, int contact_id, String group, String type)
    {
        Vector<String[]> all_contacts = get_all_contacts();
        String[] number_row = null;
        for (String[] ct_details : all_contacts)
        {
            if (!ct_details[0].equals(String.valueOf(contact_id)))
            {
                continue;
            }
            if (ct_details[3].equals(old_number))
            {
                number_row = ct_details;
            }
            else if (ct_details[3].equals(new_number))
            {
                return false;
            }
        }
        if (number_row == null)
        {
            return false;
        }
        number_row[2] = group.equals("") ? "none" : group;
        number_row[3] = new_number;
        number_row[4] = type;
        file_handler.write_file(CONTACT_FILE, all_contacts);
        return true;
    }
}
