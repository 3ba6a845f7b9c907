package manager_pck;

import contact_pck.Contact_File_Handler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps the user's sender names in senders.csv, one line per sender: name, description.
 */
public class User_Manager
{
    private static final String SENDER_FILE = "senders.csv";

    private final Contact_File_Handler file_handler = new Contact_File_Handler();

    /**
     * Appends each {name, description} pair.
     */
    public void add_senders(ArrayList<String[]> senders)
    {
        for (String[] sender : senders)
        {
            file_handler.add_to_file(SENDER_FILE, new ArrayList<String>(Arrays.asList(sender)));
        }
    }

    /**
     * Returns every sender as {name, description}, in file order.
     */
    public ArrayList<String[]> get_senders()
    {
        return file_handler.read_file(SENDER_FILE);
    }

    /**
     * Returns the senders' descriptions, in the same order as get_senders.
     */
    public ArrayList<String> get_sender_description()
    {
        ArrayList<String> descriptions = new ArrayList<String>();
        for (String[] sender : get_senders())
        {
            descriptions.add(sender[1]);
        }
        return descriptions;
    }
}
