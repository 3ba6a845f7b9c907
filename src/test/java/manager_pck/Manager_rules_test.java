/*
 * Checks the rules the group and contact managers keep on the CSV data files, with no windows
 * involved. Before each test the three data files are deleted, so every manager starts on an empty
 * address book. Contacts are added through a helper that gives each one a single Mobile number.
 * The tests then read rows back from the managers to see what was stored, kept or refused.
 */
package manager_pck;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import contact_pck.NumberInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Manager_rules_test {

    @BeforeEach
    void empty_address_book() throws Exception {
        // These are relative paths, so the files removed are the ones in the working directory the
        // tests run from.
        for (String data_file : new String[] { "groups.csv", "contacts.csv", "senders.csv" }) {
            Files.deleteIfExists(Path.of(data_file));
        }
    }

    /**
     * Stores one contact with one number of the given group and type Mobile, through a new
     * Contact_Manager.
     */
    private static void add_contact(String name, String number, String group) {
        NumberInfo number_info = new NumberInfo();
        number_info.setNumber(number);
        number_info.setGroup(group);
        number_info.setType("Mobile");
        ArrayList<NumberInfo> numbers = new ArrayList<NumberInfo>();
        numbers.add(number_info);
        new Contact_Manager().add_contact(name, "", numbers);
    }

    @Test
    void group_edits_need_the_old_name_and_a_free_new_name() {
        Group_Manager groups = new Group_Manager();
        groups.add_group("Friends", "a");
        groups.add_group("Work", "b");
        // Renaming fails when the old name "Family" is not stored.
        assertFalse(groups.edit_group("Family", "Kin", ""));
        // Renaming also fails when the new name "Work" already belongs to another group.
        assertFalse(groups.edit_group("Friends", "Work", ""));
        // Keeping the same name is allowed, and a description holding a comma, quotes and a
        // newline must come back unchanged while the Work row stays at index 1.
        assertTrue(groups.edit_group("Friends", "Friends", "close, \"very\"\nclose"));
        assertArrayEquals(new String[] { "Friends", "close, \"very\"\nclose" }, groups.get_all_groups().get(0));
        assertArrayEquals(new String[] { "Work", "b" }, groups.get_all_groups().get(1));
    }

    @Test
    void a_new_contact_id_is_one_more_than_the_highest_stored() {
        add_contact("Ann", "0400", "none");
        add_contact("Bob", "0500", "none");
        Contact_Manager contacts = new Contact_Manager();
        // Ann's number is taken out by hand, leaving Bob's id the only one stored.
        List<String[]> rows = contacts.get_all_contacts();
        // Dropping row 0 and writing the rest back leaves only Bob's row, with id 2, in
        // contacts.csv.
        rows.remove(0);
        new contact_pck.Contact_File_Handler().write_file("contacts.csv", rows);
        add_contact("Cat", "0600", "none");
        add_contact("Dan", "0700", "none");
        rows = contacts.get_all_contacts();
        // With 2 as the highest id, Cat gets 2 + 1 = 3 and Dan gets 4, so ids are not taken from a
        // row count, which would have given Cat 2.
        assertEquals("2 3 4", rows.get(0)[0] + " " + rows.get(1)[0] + " " + rows.get(2)[0]);
    }

    @Test
    void number_edits_need_a_matching_row() {
        add_contact("Ann", "0400", "Friends");
        Contact_Manager contacts = new Contact_Manager();
        // Fails because Ann's 0400 is in Friends, not in none.
        assertFalse(contacts.edit_number_info_group_by_given_contact_id("none", "Work", 1, "0400"));
        // Fails because no contact has id 2.
        assertFalse(contacts.edit_number_info_group_by_given_contact_id("Friends", "Work", 2, "0400"));
        // Contact 1 has no number 0401, so nothing is updated.
        assertFalse(contacts.update_number_info("0401", "0499", 1, "", "Home"));
        // Renaming a group that no number uses still returns true, and Ann's stored row stays as
        // it was.
        assertTrue(contacts.edit_number_info_group("Family", "Kin"));
        assertArrayEquals(new String[] { "1", "Ann", "Friends", "0400", "Mobile" }, contacts.get_all_contacts().get(0));
    }
}
