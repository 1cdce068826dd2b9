package com.weldazo.commonlib;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper shared by the parts' dialog tests: drives Swing dialogs from the test thread as a
 * user would.
 */
public class DialogDriver
{
    /**
     * Runs the code on the event thread and waits for it.
     */
    public static void onEdt(Runnable runnable) throws Exception
    {
        SwingUtilities.invokeAndWait(runnable);
    }

    /**
     * Waits up to ten seconds for a showing dialog with this title.
     */
    public static Dialog waitForDialog(String strTitle) throws InterruptedException
    {
        return waitFor("dialog " + strTitle, window -> window instanceof Dialog
            && strTitle.equals(((Dialog) window).getTitle()) ? (Dialog) window : null);
    }

    /**
     * Waits up to ten seconds for a showing message box, closes it with its OK button, and
     * returns its option pane.
     */
    public static JOptionPane closeMessageBox() throws Exception
    {
        JOptionPane optionPane = waitFor("message box", window -> find(window, JOptionPane.class));
        press(find(optionPane, AbstractButton.class));
        onEdt(() -> { });
        return optionPane;
    }

    private static <T> T waitFor(String strWhat, Function<Window, T> finder) throws InterruptedException
    {
        for (int i = 0; i < 100; i++)
        {
            for (Window window : Window.getWindows())
            {
                T found = window.isShowing() ? finder.apply(window) : null;
                if (found != null)
                {
                    return found;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + strWhat);
    }

    /**
     * Presses the button of that text in the container. The press runs later on the event thread,
     * because it may open a modal box that blocks until it is closed.
     */
    public static void press(Container container, String strText)
    {
        for (AbstractButton button : findAll(container, AbstractButton.class))
        {
            if (strText.equals(button.getText()))
            {
                press(button);
                return;
            }
        }
        throw new AssertionError("no button " + strText);
    }

    /**
     * Picks a file, which fills the code drop down, then a code.
     */
    public static void select(JComboBox fileBox, String strFile, JComboBox codeBox, String strCode) throws Exception
    {
        onEdt(() -> {
            fileBox.setSelectedItem(strFile);
            codeBox.setSelectedItem(strCode);
        });
    }

    /**
     * @return the items of the drop down, in order
     */
    public static List items(JComboBox comboBox)
    {
        List items = new ArrayList();
        for (int i = 0; i < comboBox.getItemCount(); i++)
        {
            items.add(comboBox.getItemAt(i));
        }
        return items;
    }

    private static void press(AbstractButton button)
    {
        SwingUtilities.invokeLater(button::doClick);
    }

    private static <T> T find(Container container, Class<T> type)
    {
        List<T> found = findAll(container, type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> findAll(Container container, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents())
        {
            if (type.isInstance(component))
            {
                found.add(type.cast(component));
            }
            if (component instanceof Container)
            {
                found.addAll(findAll((Container) component, type));
            }
        }
        return found;
    }
}
//end of class DialogDriver
