/*
 * Drives IO_2's window mode and the IO_Object and typed watch windows through real Swing dialogs.
 * answer() starts a daemon thread that handles each expected dialog in turn: it polls for a
 * showing JDialog, records its JOptionPane message, fills in the text field if one is needed,
 * clicks the first button, then waits for the dialog to close. Meanwhile the test thread blocks
 * inside the IO_2 or watch call that opened the dialog. labels() reads the JLabels of the frame
 * with a given title, and consoleAgain() switches back to console mode after each test.
 */
package app;

import static org.junit.Assert.*;

import IO.IO_2;
import IO.IO_Object;
import IO.IO_String;
import IO.IO_boolean;
import IO.IO_char;
import IO.IO_double;
import IO.IO_int;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Test;

/** The window jobs, run for real under Xvfb: another thread answers each dialog as a user would. */
public class WindowTest {

    /** Answers the next dialogs in turn: types the text, when there is one, and presses the first button. */
    private static List<Object> answer(String... texts) {
        // Messages are added on the event thread and read by the test thread, so the list must
        // allow access from both threads.
        List<Object> messages = new CopyOnWriteArrayList<>();
        Thread user = new Thread(() -> {
            try {
                for (String text : texts) {
                    JDialog dialog = null;
                    while (dialog == null) {
                        // The dialog list is checked every 50 ms; if several dialogs are showing,
                        // the last one found is used.
                        Thread.sleep(50);
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                dialog = (JDialog) w;
                            }
                        }
                    }
                    JDialog shown = dialog;
                    // invokeAndWait runs all component access on the Swing event thread and
                    // returns only after the click.
                    SwingUtilities.invokeAndWait(() -> {
                        messages.add(find(shown, JOptionPane.class).get(0).getMessage());
                        // A null text means a message-only dialog, so its only task is to press
                        // the button.
                        if (text != null) {
                            find(shown, JTextField.class).get(0).setText(text);
                        }
                        find(shown, JButton.class).get(0).doClick();
                    });
                    // Waiting for the dialog to close keeps the next round from answering the same
                    // dialog twice.
                    while (shown.isShowing()) {
                        Thread.sleep(50);
                    }
                }
            } catch (Exception e) {
                // This exception ends only the helper thread, so a broken answer shows up in the
                // test as a timeout.
                throw new RuntimeException(e);
            }
        });
        // As a daemon, a helper still waiting for a dialog does not keep the JVM alive.
        user.setDaemon(true);
        user.start();
        return messages;
    }

    private static <T extends Component> List<T> find(Container parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The search is depth-first, with each component listed before its children, so the labels
        // come in tree order.
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /** The lines a watch window shows, first to last. */
    private static List<String> labels(String title) {
        List<String> lines = new ArrayList<>();
        for (Frame f : Frame.getFrames()) {
            if (f.getTitle().equals(title)) {
                find(f, JLabel.class).forEach(l -> lines.add(l.getText()));
            }
        }
        return lines;
    }

    @After
    public void consoleAgain() {
        IO_2.windowOFF();
        IO_2.reset();
    }

    /**
     * The timeout ends the test if a dialog is never answered.
     */
    @Test(timeout = 60000)
    public void windowModeUsesDialogsInsteadOfTheConsole() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        IO_2.windowON();
        // Four dialogs are expected: two inputs with typed answers, then the message from println
        // and the one from pause.
        List<Object> messages = answer("Ana", "42", null, null);
        String name = IO_2.readln("Name?");
        int age = IO_2.readint("Age?");
        IO_2.println(name + " " + age);
        IO_2.pause();
        assertEquals("Ana", name);
        assertEquals(42, age);
        assertEquals(Arrays.asList("Name?", "Age?", "Ana 42", "Press OK to continue."), messages);
        // In window mode nothing reaches System.out.
        assertEquals(0, out.size());
    }

    @Test(timeout = 60000)
    public void watchWindowShowsEachUpdate() {
        // Two dialogs are expected here, one for the constructor and one for the update.
        answer(null, null);
        IO_Object watch = new IO_Object(10, "w", 1);
        watch.setValue(11, 2);
        assertEquals(2, watch.getValue());
        // Each update adds a label below the earlier ones: after setValue(11, 2), the new label
        // reads "11 : 1\t -> 2" and getValue gives 2.
        assertEquals(Arrays.asList("10 : 1", "11 : 1\t -> 2"), labels("w"));
    }

    @Test(timeout = 60000)
    public void typedWatchesRecordTheCallersLine() {
        // Six dialogs are expected here: one for each of the five watches and one for i.set(5).
        answer(null, null, null, null, null, null);
        // The source line is read in the same line as the constructor, so it matches the place the
        // watch records for its caller.
        IO_int i = new IO_int("i"); int line = new Throwable().getStackTrace()[0].getLineNumber();
        i.set(5); int setLine = new Throwable().getStackTrace()[0].getLineNumber();
        IO_double d = new IO_double("d"); IO_char c = new IO_char("c"); IO_boolean b = new IO_boolean("b"); IO_String s = new IO_String("s"); int other = new Throwable().getStackTrace()[0].getLineNumber();
        // Each label starts with the caller's source line; a set adds a label in the form "old\t
        // -> new".
        assertEquals(Arrays.asList(line + " : 0", setLine + " : 0\t -> 5"), labels("i"));
        assertEquals(5, i.get());
        assertEquals(0.0, d.get(), 0);
        assertEquals('_', c.get());
        assertFalse(b.get());
        assertEquals("", s.get());
        assertEquals(Arrays.asList(other + " : 0.0", other + " : _", other + " : false", other + " : "),
            Arrays.asList(labels("d").get(0), labels("c").get(0), labels("b").get(0), labels("s").get(0)));
    }
}
