/*
 * Drives the address book windows end to end. Each test seeds groups, contacts or senders through
 * the managers, opens a window from the main menu, and fills its private widgets, reached by
 * reflection, on the event thread. It then answers any dialog and checks both the dialog text and
 * the rows the managers read back. Contact rows come back as {id, name, group, number, type}, one
 * row per number, with the first and other names joined by a space.
 */
package src;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import contact_pck.NumberInfo;
import manager_pck.Contact_Manager;
import manager_pck.Group_Manager;
import manager_pck.User_Manager;

import org.junit.jupiter.api.Test;

class Address_book_jobs_test extends Gui_test_base {

    /** Stores a contact; each number is given as {number, group, type}. */
    static void add_contact(String first_name, String other_name, String[]... numbers) {
        // Each array becomes one NumberInfo, so a contact given two arrays is stored as two rows
        // sharing one id, as the rows checked at 205 and 206 show.
        ArrayList<NumberInfo> number_infos = new ArrayList<NumberInfo>();
        for (String[] number : numbers) {
            NumberInfo number_info = new NumberInfo();
            number_info.setNumber(number[0]);
            number_info.setGroup(number[1]);
            number_info.setType(number[2]);
            number_infos.add(number_info);
        }
        new Contact_Manager().add_contact(first_name, other_name, number_infos);
    }

    static List<String[]> contacts() {
        // A new manager is made for each read, so no manager object is shared between the test's
        // checks.
        return new Contact_Manager().get_all_contacts();
    }

    @Test
    void program_starts_with_its_main_window() throws Exception {
        // Both the window icon and the logo label's icon must have loaded at start.
        assertTrue(main_window.isShowing());
        assertNotNull(main_window.getIconImage());
        assertNotNull(((JLabel) field(main_window, "label_exetel_logo")).getIcon());
    }

    @Test
    void add_contact_with_two_numbers_shows_in_status_bar() throws Exception {
        new Group_Manager().add_group("Friends", "");
        // The menu item is pressed later rather than waited on, and await_window then polls until
        // the form is showing.
        menu("Add contact");
        Add_contact_form form = await_window(Add_contact_form.class);
        JTextField number_field = field(form, "text_number_addcontact");
        JComboBox<?> group_box = field(form, "combo_group_addcontact");
        JButton add_number = field(form, "btn_add_number_addcontact");
        JTextField first_name = field(form, "text_first_name_addcontact");
        JTextField other_name = field(form, "text_other_name_addcontact");
        // The first number is added with group Friends, then the same number is typed again to
        // test the duplicate check.
        on_edt(() -> {
            first_name.setText("Ann");
            other_name.setText("Lee");
            number_field.setText("0400111222");
            group_box.setSelectedItem("Friends");
            add_number.doClick();
            number_field.setText("0400111222");
        });
        // This press shows a modal error, so it is queued with click_later and answer_dialog
        // closes the dialog.
        click_later(add_number);
        assertEquals("Sorry same number cannot be entered", answer_dialog(null));
        on_edt(() -> {
            number_field.setText("0299990000");
            // An empty group selection is stored as "none", as the second row checked at 206
            // shows.
            group_box.setSelectedItem("");
            add_number.doClick();
        });
        click(field(form, "btn_add_contact"));

        // Two numbers give two rows, and both carry id 1 because they belong to one contact.
        assertEquals(2, contacts().size());
        assertArrayEquals(new String[] { "1", "Ann Lee", "Friends", "0400111222", "Mobile" }, contacts().get(0));
        assertArrayEquals(new String[] { "1", "Ann Lee", "none", "0299990000", "Mobile" }, contacts().get(1));
        JLabel status_bar = field(main_window, "label_status_bar");
        // The status message must appear and later clear, each within await's limit of 200 polls
        // 50 ms apart, about ten seconds.
        await(() -> status_bar.getText().equals("New contact added to address book"));
        await(() -> status_bar.getText().equals(""));
    }

    @Test
    void contact_without_numbers_is_refused_and_right_click_opens_add_group() throws Exception {
        menu("Add contact");
        Add_contact_form form = await_window(Add_contact_form.class);
        JTextField first_name = field(form, "text_first_name_addcontact");
        on_edt(() -> first_name.setText("Ann"));
        // A contact with a name but no numbers is refused with a dialog, and nothing is stored.
        click_later(field(form, "btn_add_contact"));
        assertEquals("Numbers not entered", answer_dialog(null));
        assertEquals(0, contacts().size());

        // A right-button press on the group box must open the add-group form.
        press_mouse(field(form, "combo_group_addcontact"), MouseEvent.BUTTON3);
        await_window(Add_group_form.class);
    }

    @Test
    void add_group_refuses_none_and_a_name_already_there() throws Exception {
        // Adds Friends, then tries the reserved name none, then Friends again; only the first
        // succeeds.
        for (String name : new String[] { "Friends", "none", "Friends" }) {
            menu("Add group");
            Add_group_form form = await_window(Add_group_form.class);
            JTextField group_name = field(form, "text_group_name");
            JTextField group_description = field(form, "text_group_description");
            on_edt(() -> {
                group_name.setText(name);
                group_description.setText("People, close to me");
            });
            click_later(field(form, "btn_add_group"));
            // Only "none" brings up a dialog here, and the form is then closed by the test so the
            // loop can go on; for the repeated Friends the form is expected to close without a
            // dialog.
            if (name.equals("none")) {
                assertEquals("A group cannot have the group name of \"none\"", answer_dialog(null));
                on_edt(form::dispose);
            }
            await(() -> !form.isShowing());
        }
        // Neither the reserved name nor the repeat is stored, so exactly one group is left.
        assertEquals(1, new Group_Manager().get_all_groups().size());
        // The description with a comma comes back whole.
        assertArrayEquals(new String[] { "Friends", "People, close to me" }, new Group_Manager().get_all_groups().get(0));
    }

    @Test
    void edit_group_renames_it_and_moves_its_numbers() throws Exception {
        new Group_Manager().add_group("Friends", "old");
        new Group_Manager().add_group("Work", "");
        // Ann has one number in each group, so the rename can be checked to move only the Friends
        // number.
        add_contact("Ann", "", new String[] { "0400", "Friends", "Mobile" }, new String[] { "0401", "Work", "Home" });

        menu("Edit group");
        // The first dialog is a choice answered with the group name; the edit form then opens
        // filled with that group's stored description.
        answer_dialog("Friends");
        Edit_group_form form = await_window(Edit_group_form.class);
        JTextField name_field = field(form, "text_group_name");
        assertEquals("old", ((JTextField) field(form, "text_group_description")).getText());
        // Renaming to the name of another group fails, and the form stays open for a second try
        // with the same field.
        on_edt(() -> name_field.setText("Work"));
        click_later(field(form, "btn_edit_group"));
        assertTrue(answer_dialog(null).startsWith("Editing has failed"));

        on_edt(() -> name_field.setText("Mates"));
        click_later(field(form, "btn_edit_group"));
        assertEquals("Editing of group successful.", answer_dialog(null));
        assertArrayEquals(new String[] { "Mates", "old" }, new Group_Manager().get_all_groups().get(0));
        // Ann's Friends number follows the rename to Mates, while her Work number keeps its group.
        assertEquals("Mates", contacts().get(0)[2]);
        assertEquals("Work", contacts().get(1)[2]);
    }

    @Test
    void put_a_number_into_a_group() throws Exception {
        // A group renamed to "none" is no group to put a number into: nothing can be picked or added.
        new Group_Manager().add_group("none", "");
        menu("Add contact to group");
        Add_contact_to_group_form no_group_form = await_window(Add_contact_to_group_form.class);
        // With only "none" stored there is no group to pick, so both the group box and the add
        // button are disabled.
        assertFalse(((JComboBox<?>) field(no_group_form, "combo_all_groups")).isEnabled());
        assertFalse(((JButton) field(no_group_form, "btn_add_contact_to_group")).isEnabled());
        on_edt(no_group_form::dispose);

        new Group_Manager().add_group("Friends", "");
        new Group_Manager().add_group("Work", "");
        // Ann's first number has no group and her second is in Work.
        add_contact("Ann", "", new String[] { "0400", "none", "Mobile" }, new String[] { "0401", "Work", "Home" });

        menu("Add contact to group");
        Add_contact_to_group_form form = await_window(Add_contact_to_group_form.class);
        JTable table = field(form, "table_address_book");
        // The table fills after the form shows, so the row count is polled.
        await(() -> table.getRowCount() == 2);
        JComboBox<?> groups = field(form, "combo_all_groups");
        on_edt(() -> {
            groups.setSelectedItem("Friends");
            // Row 0 is Ann's 0400; putting it into Friends must leave row 1 in Work.
            table.setRowSelectionInterval(0, 0);
        });
        click_later(field(form, "btn_add_contact_to_group"));
        assertEquals("Contact added to group successfully", answer_dialog(null));
        assertEquals("Friends", contacts().get(0)[2]);
        assertEquals("Work", contacts().get(1)[2]);
    }

    @Test
    void edit_number_details_refuses_a_number_the_contact_has() throws Exception {
        new Group_Manager().add_group("Friends", "");
        add_contact("Ann", "", new String[] { "0400", "Friends", "Mobile" }, new String[] { "0401", "none", "Home" });
        add_contact("Bob", "", new String[] { "0500", "none", "Home" });

        menu("Edit number details");
        // Numbers are offered as "name : number (type, group group)" strings, and the form opens
        // on the number chosen.
        answer_dialog("Ann : 0400 (Mobile, group Friends)");
        Edit_number_info_form form = await_window(Edit_number_info_form.class);
        JTextField number_field = field(form, "text_contact_number");
        assertEquals("0400", number_field.getText());
        // 0401 is Ann's other number, so the edit is refused.
        on_edt(() -> number_field.setText("0401"));
        click_later(field(form, "btn_confirm_no_info_edit"));
        assertTrue(answer_dialog(null).contains("Cannot have two identical numbers for same contact"));

        JComboBox<?> group_box = field(form, "combo_group");
        JComboBox<?> type_box = field(form, "combo_type");
        on_edt(() -> {
            // 0500 belongs to Bob, not Ann, so it is allowed, and the empty group is stored as
            // none.
            number_field.setText("0500");
            group_box.setSelectedItem("");
            type_box.setSelectedItem("Office");
        });
        click_later(field(form, "btn_confirm_no_info_edit"));
        assertEquals("The number has been updated successfully", answer_dialog(null));
        // The row keeps Ann's id and name while number, group and type change.
        assertArrayEquals(new String[] { "1", "Ann", "none", "0500", "Office" }, contacts().get(0));
    }

    /** Presses Export and saves to the file in the chooser that opens. */
    static void export_to(Export_fields_form form, File file) throws Exception {
        // Export opens a modal file chooser, so the click is queued rather than waited on.
        click_later(field(form, "btn_export"));
        // The chooser is a field of the form, which lets the test wait until it shows and approve
        // a file on the event thread.
        JFileChooser chooser = field(form, "jFileChooser1");
        await(chooser::isShowing);
        on_edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    @Test
    void export_selected_contacts_with_and_without_group_and_type() throws Exception {
        new Group_Manager().add_group("Friends", "");
        add_contact("Ann", "Lee", new String[] { "0400", "Friends", "Mobile" });
        add_contact("Bob, Jr", "", new String[] { "0500", "none", "Home" });
        File file = new File("export.csv");

        // true exports every column; false ticks the two boxes that leave group and type out.
        for (boolean all_columns : new boolean[] { true, false }) {
            menu("Export contacts");
            Export_fields_form form = await_window(Export_fields_form.class);
            JTable table = field(form, "table_export_data");
            await(() -> table.getRowCount() == 2);
            // A left press reaches the table's mouse listeners before the rows are selected.
            press_mouse(table, MouseEvent.BUTTON1);
            click(field(form, "btn_select_all"));
            JCheckBox no_group = field(form, "check_group_export");
            JCheckBox no_type = field(form, "check_type_export");
            on_edt(() -> {
                no_group.setSelected(!all_columns);
                no_type.setSelected(!all_columns);
            });
            // The path is given without ".csv", yet the lines are read from export.csv, so the
            // exporter must add the extension.
            export_to(form, new File(file.getAbsolutePath().replace(".csv", "")));
            await(() -> !form.isDisplayable());
            on_edt(() -> {}); // the export handler closes the form before it has written every row
            List<String> lines = Files.readAllLines(file.toPath());
            if (all_columns) {
                // "Bob, Jr" is quoted because of its comma, and the header lists only the columns
                // chosen.
                assertEquals(List.of("Name,Number,Group,Type", "Ann Lee,0400,Friends,Mobile", "\"Bob, Jr\",0500,none,Home"), lines);
            } else {
                assertEquals(List.of("Name,Number", "Ann Lee,0400", "\"Bob, Jr\",0500"), lines);
            }
        }

        // Exporting no rows onto the file leaves it as it was.
        menu("Export contacts");
        Export_fields_form form = await_window(Export_fields_form.class);
        JTable table = field(form, "table_export_data");
        press_mouse(table, MouseEvent.BUTTON1);
        on_edt(table::clearSelection);
        // This time the full export.csv path is chosen, over the file left by the last loop.
        export_to(form, file.getAbsoluteFile());
        assertEquals("Please select rows to export", answer_dialog(null));
        // The refused export leaves the file as the second loop wrote it, with no group or type.
        assertEquals(List.of("Name,Number", "Ann Lee,0400", "\"Bob, Jr\",0500"), Files.readAllLines(file.toPath()));
    }

    @Test
    void add_sender_refuses_a_saved_name() throws Exception {
        // The second name differs from the first only in case and must be refused as already
        // saved.
        for (String name : new String[] { "Shop1", "SHOP1" }) {
            menu("Add sender");
            Add_sender_form form = await_window(Add_sender_form.class);
            JTextField sender_name = field(form, "text_sender_name");
            JTextField sender_description = field(form, "text_sender_description");
            on_edt(() -> {
                sender_name.setText(name);
                sender_description.setText("The shop");
            });
            click_later(field(form, "btn_add_sender"));
            if (name.equals("SHOP1")) {
                assertEquals("You already have sender name : SHOP1 in your sender list", answer_dialog(null));
            }
            // For SHOP1 the form stays open after the refusal, so the wait ends at once; for Shop1
            // it waits until the form is gone.
            await(() -> name.equals("SHOP1") || !form.isDisplayable());
        }
        assertEquals(1, new User_Manager().get_senders().size());
        // Only the first spelling is stored, with its description.
        assertArrayEquals(new String[] { "Shop1", "The shop" }, new User_Manager().get_senders().get(0));
    }

    @Test
    void choose_one_several_or_a_group_of_recipients() throws Exception {
        new Group_Manager().add_group("Friends", "");
        new Group_Manager().add_group("Work", "");
        add_contact("Ann", "", new String[] { "0400", "Friends", "Mobile" });
        add_contact("Bob", "", new String[] { "0500", "Work", "Home" });
        add_contact("Annie", "", new String[] { "0600", "Work", "Home" });
        // Each choice replaces what the recipients field held, as 427 shows with only the two new
        // numbers.
        JTextField recipients = field(main_window, "text_recipient_numbers");

        menu("Choose one recipient");
        Address_book_display_form form = await_window(Address_book_display_form.class);
        JTable table = field(form, "table_address_book_for_sms");
        await(() -> table.getRowCount() == 3);
        press_mouse(table, MouseEvent.BUTTON1);
        // Row 1 is Bob, so his 0500 goes into the field.
        on_edt(() -> table.setRowSelectionInterval(1, 1));
        click(field(form, "btn_add_contact"));
        assertEquals("0500", recipients.getText());

        menu("Choose several recipients");
        Address_book_display_form several = await_window(Address_book_display_form.class);
        JTable several_table = field(several, "table_address_book_for_sms");
        // Typing "ann" leaves Ann and Annie, so the search ignores case and matches part of a
        // name.
        type(field(several, "text_search_criteria"), "ann");
        assertEquals(2, several_table.getRowCount());
        press_mouse(several_table, MouseEvent.BUTTON1);
        click(field(several, "btn_select_all"));
        click(field(several, "btn_add_contact"));
        // Several numbers are joined with a comma and a space, in table order.
        assertEquals("0400, 0600", recipients.getText());

        menu("Choose recipients by group");
        Address_book_display_form by_group = await_window(Address_book_display_form.class);
        JTable group_table = field(by_group, "table_address_book_for_sms");
        JComboBox<?> group_box = field(by_group, "combo_groups");
        // Picking Work filters the table to Bob and Annie.
        on_edt(() -> group_box.setSelectedItem("Work"));
        assertEquals(2, group_table.getRowCount());
        press_mouse(group_table, MouseEvent.BUTTON1);
        click(field(by_group, "btn_select_all"));
        click(field(by_group, "btn_add_contact"));
        assertEquals("0500, 0600", recipients.getText());
    }
}
