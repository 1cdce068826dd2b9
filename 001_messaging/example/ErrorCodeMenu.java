import com.weldazo.messaging.service.POCErrorDisplay;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Example host for part 001's error-code dialog. It does the host program's part and no more: a
 * menu item whose action is POCErrorDisplay, fired as a user's click on it would fire it.
 * Run after the build, from the project folder:
 * java -cp common/target/classes:001_messaging/target/classes 001_messaging/example/ErrorCodeMenu.java
 */
public class ErrorCodeMenu
{
    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(() -> new JMenuItem(new POCErrorDisplay()).doClick());
    }
}
