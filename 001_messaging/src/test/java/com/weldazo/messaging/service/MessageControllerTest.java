/*
 * Checks part 001's MessageController against its message files in the JVM default language, which
 * SessionInfo reports as the session language. The tests cover the returned text, the exception
 * thrown for a null code, an unknown file or an absent code, and the single-space results. They
 * also check that main prints no stack trace. Language switches go through inLanguage, which
 * restores the default locale afterwards so that "xx" never leaks into other tests.
 */
package com.weldazo.messaging.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Locale;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Part 001's message look-ups, in the session's language ("en", or "xx", which has no files).
 */
public class MessageControllerTest
{
    /**
     * POCErrorDisplayTest also uses this text to check what the dialog's error box shows.
     */
    static final String MMI_9003_TEXT =
        "ST_ERROR:Message code not found in the resource file. Please Contact System Administrator";

    @Test
    public void getMessageReadsTheCodeFromTheNamedFile() throws Exception
    {
        assertEquals("ST_INFO:The job was started.", MessageController.getMessage("JDUNMessages", "JDUN_1001"));
    }

    @Test
    public void getMessageOfCodeAloneReadsMMIMessages() throws Exception
    {
        assertEquals(MMI_9003_TEXT, MessageController.getMessage("MMI_9003"));
    }

    @Test
    public void errorPaths() throws Throwable
    {
        assertThrows(NullCodeException.class, () -> MessageController.getMessage("MMIMessages", null));
        assertThrows(NullCodeException.class, () -> MessageController.getMessage(null));
        // Each exception's message is the code naming the failure: "MMI_9999" for a missing file,
        // and "MMI_9003" below for a code absent from MMIMessages.
        assertEquals("MMI_9999", assertThrows(ResourceFileNotFoundException.class,
            () -> MessageController.getMessage("NoSuchFile", "MMI_1001")).getMessage());
        assertEquals("MMI_9003", assertThrows(InvalidKeyException.class,
            () -> MessageController.getMessage("MMIMessages", "MMI_0000")).getMessage());
        // An absent code gives a single space here and through the one-argument form, while
        // MMIMessages named directly throws for the same kind of code.
        assertEquals(" ", MessageController.getMessage("JDUNMessages", "JDUN_0000"));
        assertEquals(" ", MessageController.getMessage("MMI_0000"));
        // "xx" has no files, yet MMI_9999 still resolves to the MMI_9999 constant in both forms,
        // while any other code throws ResourceFileNotFoundException.
        inLanguage("xx", () -> {
            assertEquals(MessageController.MMI_9999, MessageController.getMessage("MMIMessages", "MMI_9999"));
            assertEquals(MessageController.MMI_9999, MessageController.getMessage("MMI_9999"));
            assertThrows(ResourceFileNotFoundException.class, () -> MessageController.getMessage("MMI_1001"));
        });
    }

    @Test
    public void mainRunsWithoutStackTraceWithAndWithoutMessageFile() throws Throwable
    {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream savedErr = System.err;
        // The autoflush stream sends everything main prints on System.err into the buffer.
        System.setErr(new PrintStream(err, true));
        try
        {
            MessageController.main(new String[0]);
            inLanguage("xx", () -> MessageController.main(new String[0]));
        }
        finally
        {
            // Restored before the assertion, so a failure's own output reaches the real stream.
            System.setErr(savedErr);
        }
        // "\tat " starts each frame that printStackTrace writes, so its absence means no trace,
        // even in "xx".
        assertFalse(err.toString(), err.toString().contains("\tat "));
    }

    /**
     * Shared with POCErrorDisplayTest; the finally block restores the saved locale even when an
     * assertion inside the runnable fails.
     */
    static void inLanguage(String strLanguage, ThrowingRunnable runnable) throws Throwable
    {
        Locale savedLocale = Locale.getDefault();
        Locale.setDefault(new Locale(strLanguage));
        try
        {
            runnable.run();
        }
        finally
        {
            Locale.setDefault(savedLocale);
        }
    }
}
