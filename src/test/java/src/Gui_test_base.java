/*
 * Gives the GUI tests a running program and the tools to drive it. Before each test the data files
 * are deleted and Main_GUI.main is called, and the test waits until the main window shows; after
 * each test every window is disposed on the event thread. Helpers run actions on the Swing event
 * thread, reach private widgets by reflection, poll for windows and option panes, and send mouse
 * and key events. A button that opens a modal dialog must be pressed with click_later, because a
 * waited click would block until the dialog closed; answer_dialog then closes it.
 */
package src;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the program from its own start with an empty address book, and drives its windows as a
 * user would: fields are set, buttons pressed, and message dialogs answered.
 */
abstract class Gui_test_base {

    /**
     * Set by start_program; menu looks up its items on this window.
     */
    protected Main_GUI main_window;

    @BeforeEach
    void start_program() throws Exception {
        for (String data_file : new String[] { "groups.csv", "contacts.csv", "senders.csv" }) {
            Files.deleteIfExists(Path.of(data_file));
        }
        Main_GUI.main(new String[0]);
        main_window = await_window(Main_GUI.class);
    }

    @AfterEach
    void close_windows() throws Exception {
        on_edt(() -> {
            // Disposing every window, open dialogs included, leaves nothing showing for the next
            // test's await_window to find by mistake.
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    static void on_edt(Runnable action) throws Exception {
        // Blocks the test thread until the action has run on the event thread; an exception from
        // it comes back wrapped.
        SwingUtilities.invokeAndWait(action);
    }

    /** Presses the button without waiting, for a button that opens a modal dialog. */
    static void click_later(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    static void click(AbstractButton button) throws Exception {
        on_edt(button::doClick);
    }

    void menu(String text) throws Exception {
        // Only the top level of each menu is searched, so items inside a nested submenu are not
        // found.
        for (int i = 0; i < main_window.getJMenuBar().getMenuCount(); i++) {
            JMenu menu = main_window.getJMenuBar().getMenu(i);
            for (Component item : menu.getMenuComponents()) {
                if (item instanceof JMenuItem && ((JMenuItem) item).getText().equals(text)) {
                    click_later((JMenuItem) item);
                    return;
                }
            }
        }
        fail("no menu item " + text);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared by the owner's own class, and setAccessible
        // opens private ones; the cast is unchecked, so a wrong T fails at the caller's
        // assignment.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static <T> T await(Supplier<T> probe) throws Exception {
        // Up to 200 tries 50 ms apart, about ten seconds.
        for (int i = 0; i < 200; i++) {
            T found = probe.get();
            // null and Boolean.FALSE mean "not yet"; any other value, Boolean.TRUE included, ends
            // the wait and is returned.
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(50);
        }
        // fail always throws; the return only satisfies the compiler.
        return fail("timed out");
    }

    static <T extends Window> T await_window(Class<T> type) throws Exception {
        T window = await(() -> {
            for (Window each : Window.getWindows()) {
                if (type.isInstance(each) && each.isShowing()) {
                    return type.cast(each);
                }
            }
            return null;
        });
        // An empty event-thread task lets events already queued, such as the window's first
        // layout, run before the test touches it.
        on_edt(() -> {
        });
        return window;
    }

    /**
     * Depth-first over child containers, returning the first match or null.
     */
    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for an option pane, answers it with the given input (null for none) and OK or Yes, and
     * returns its message.
     */
    static String answer_dialog(Object input) throws Exception {
        JOptionPane pane = await(() -> {
            for (Window each : Window.getWindows()) {
                // The first showing window that holds an option pane is taken.
                if (each.isShowing() && each instanceof Container && find((Container) each, JOptionPane.class) != null) {
                    return find((Container) each, JOptionPane.class);
                }
            }
            return null;
        });
        on_edt(() -> {
            if (input != null) {
                // Only input dialogs get a value, which selects the answer among the choices.
                pane.setInputValue(input);
            }
            // OK_OPTION equals YES_OPTION, so this one value answers both OK and Yes dialogs.
            pane.setValue(JOptionPane.OK_OPTION);
        });
        // Lets the code waiting on the dialog run before the test reads the results.
        on_edt(() -> {
        });
        return String.valueOf(pane.getMessage());
    }

    /** A mouse press on the component, as the forms' mouse listeners receive it. */
    static void press_mouse(Component component, int button) throws Exception {
        on_edt(() -> {
            // Only BUTTON3 is sent with the right-button mask; any other button is sent with the
            // left mask.
            int modifiers = button == MouseEvent.BUTTON3 ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK;
            long now = System.currentTimeMillis();
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                // Press, release and click at point (5, 5), with click count 1 and no popup
                // trigger, go straight to the component.
                component.dispatchEvent(new MouseEvent(component, id, now, modifiers, 5, 5, 1, false, button));
            }
        });
    }

    /** Types the text into a field, ending with a key release as the search box listens for. */
    static void type(javax.swing.text.JTextComponent field, String text) throws Exception {
        on_edt(() -> {
            field.setText(text);
            // The key code and character are fixed whatever the text; only the release event
            // matters to the listener.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        });
    }
}
