package manager_pck;

import contact_pck.Contact_File_Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
 * Keeps the groups of the address book in groups.csv, one line per group: name, description.
 */
public class Group_Manager
{
    private static final String GROUP_FILE = "groups.csv";

    private final Contact_File_Handler file_handler = new Contact_File_Handler();

    /**
     * Returns every group as {name, description}, in file order.
     */
    public Vector<String[]> get_all_groups()
    {
        return new Vector<String[]>(file_handler.read_file(GROUP_FILE));
    }

    /**
     * Appends the group unless a group of that name is already there. Returns whether it was added.
     */
    public boolean add_group(String group_name, String group_description)
    {
        if (find_group(get_all_groups(), group_name) != -1)
        {
            return false;
        }
        file_handler.add_to_file(GROUP_FILE, new ArrayList<String>(Arrays.asList(group_name, group_description)));
        return true;
    }

    /**
     * Renames the group old_name and sets its description. Fails when old_name is not there or
     * new_name belongs to another group.
     */
    public boolean edit_group(String old_name, String new_name, String new_description)
    {
        Vector<String[]> all_groups = get_all_groups();
        int index = find_group(all_groups, old_name);
        int taken_index = find_group(all_groups, new_name);
        if (index == -1 || (taken_index != -1 && taken_index != index))
        {
            return false;
        }
        all_groups.set(index, new String[] { new_name, new_description });
        file_handler.write_file(GROUP_FILE, all_groups);
        return true;
    }

    private int find_group(Vector<String[]> all_groups, String group_name)
    {
        for (int i = 0; i < all_groups.size(); i++)
        {
            if (all_groups.get(i)[0].equals(group_name))
            {
                return i;
            }
        }
        return -1;
    }
}
