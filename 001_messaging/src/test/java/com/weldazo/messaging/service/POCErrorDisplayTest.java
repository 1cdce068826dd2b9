/*
 * Drives part 001's POCErrorDisplay as a host's menu item would. The action is set on a JMenuItem
 * and clicked on the event thread. DialogDriver then finds the "Select error code" dialog, picks
 * entries in its two drop downs, presses buttons, and closes each message box that the dialog
 * raises. Each test opens its own dialog and ends with Cancel and a flush of the event queue. A
 * display is needed.
 */
package com.weldazo.messaging.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.weldazo.commonlib.DialogDriver;

import java.awt.Dialog;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Part 001's error-code dialog, opened as a host's menu item opens it; needs a display.
 */
public class POCErrorDisplayTest
{
    /**
     * JUnit makes a new test object for each test, so each test has a fresh display. The tests
     * read its drop downs and iconError directly, which is why they share its package.
     */
    private final POCErrorDisplay m_Display = new POCErrorDisplay();

    private Dialog open() throws Exception
    {
        // The click is queued rather than awaited, and waitForDialog polls for the title for up to
        // ten seconds.
        SwingUtilities.invokeLater(() -> new JMenuItem(m_Display).doClick());
        return DialogDriver.waitForDialog("Select error code");
    }

    @Test
    public void okShowsTheMessageOfTheChosenCode() throws Exception
    {
        Dialog dialog = open();
        assertEquals(Arrays.asList("Select file", "JDUNMessages", "MMIMessages"),
            DialogDriver.items(m_Display.m_ErrorFile));

        // The file must be chosen first, because choosing it fills the code drop down; select does
        // both steps in one event-thread task.
        DialogDriver.select(m_Display.m_ErrorFile, "MMIMessages", m_Display.m_ErrorCode, "MMI_9003");
        assertEquals(Arrays.asList("Select error code", "MMI_1001", "MMI_1002", "MMI_2001", "MMI_9003", "MMI_9999"),
            DialogDriver.items(m_Display.m_ErrorCode));
        DialogDriver.press(dialog, "OK");
        // The pane is returned after its OK is pressed, so its message, type and icon are checked
        // once it has closed.
        JOptionPane errorBox = DialogDriver.closeMessageBox();
        assertEquals(MessageControllerTest.MMI_9003_TEXT, errorBox.getMessage());
        assertEquals(JOptionPane.ERROR_MESSAGE, errorBox.getMessageType());
        // The box shows the display's own iconError object.
        assertSame(m_Display.iconError, errorBox.getIcon());

        DialogDriver.select(m_Display.m_ErrorFile, "JDUNMessages", m_Display.m_ErrorCode, "JDUN_1002");
        // A second OK on the same dialog works with a different file, so the dialog stays open
        // after a message.
        DialogDriver.press(dialog, "OK");
        assertEquals("ST_ERROR:The job could not be started.", DialogDriver.closeMessageBox().getMessage());

        DialogDriver.press(dialog, "Cancel");
        // The empty task waits until the queued Cancel click has run, so isShowing sees its
        // effect.
        DialogDriver.onEdt(() -> { });
        assertFalse(dialog.isShowing());
    }

    @Test
    public void okWarnsWithoutFileOrCodeAndAFileMissingInTheLanguageListsNoCodes() throws Throwable
    {
        Dialog dialog = open();
        // With nothing chosen, the file warning comes first.
        DialogDriver.press(dialog, "OK");
        assertEquals("Please select file from the Drop Down", DialogDriver.closeMessageBox().getMessage());

        DialogDriver.select(m_Display.m_ErrorFile, "MMIMessages", m_Display.m_ErrorCode, "Select error code");
        DialogDriver.press(dialog, "OK");
        assertEquals("Please select Error Code from the Drop Down", DialogDriver.closeMessageBox().getMessage());

        // The locale is "xx" only while the file is chosen, since that is when the code list is
        // read; the list then holds just the placeholder.
        MessageControllerTest.inLanguage("xx", () -> DialogDriver.select(m_Display.m_ErrorFile, "JDUNMessages",
            m_Display.m_ErrorCode, "Select error code"));
        assertEquals(Arrays.asList("Select error code"), DialogDriver.items(m_Display.m_ErrorCode));
        DialogDriver.press(dialog, "Cancel");
        DialogDriver.onEdt(() -> { });
    }
}
