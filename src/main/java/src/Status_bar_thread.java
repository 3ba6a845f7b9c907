package src;

/**
 * Shows a message in the main window's status bar for a few seconds, then clears it.
 */
public class Status_bar_thread extends Thread {

    private final Main_GUI main_obj;
    private final String message;

    public Status_bar_thread(Main_GUI main_obj, String message) {
        this.main_obj = main_obj;
        this.message = message;
    }

    public void run() {
        main_obj.set_status_message(message);
        try {
            Thread.sleep(3000);
        } catch (InterruptedException ex) {
        }
        main_obj.set_status_message("");
    }
}
