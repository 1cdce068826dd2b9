/*
 * Checks part 002's MessageController. Look-ups also log to the "debug" java.util.logging logger,
 * which the first test captures with its own StreamHandler. An absent code gives null, and a
 * three-argument form puts the code and its parameters before the text. The last test checks that
 * main prints no stack trace in the default language.
 */
package com.weldazo.messaging.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.Test;

/**
 * Part 002's message look-ups, in the session's language ("en", or "xx", which has no files).
 */
public class MessageControllerTest
{
    static final String MMI_9003_TEXT =
        "ST_ERROR:Message code not found in the resource file. Please Contact System Administrator";

    @Test
    public void getMessageReadsTheNamedFileAndLogsThroughLogController() throws Exception
    {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // LogController writes through Logger.getLogger by name, so this is the same logger it
        // logs to.
        Logger debugLog = Logger.getLogger("debug");
        debugLog.addHandler(handler);
        try
        {
            assertEquals("ST_INFO:The job was started.", MessageController.getMessage("JDUNMessages", "JDUN_1001"));
        }
        finally
        {
            // Removed in finally so that later tests do not write into this buffer.
            debugLog.removeHandler(handler);
        }
        // StreamHandler buffers its output, so it must be flushed before the buffer is read.
        handler.flush();
        // The log names the file read, the base path plus "JDUNMessages_" plus the language, which
        // assumes the default language is "en".
        assertTrue(log.toString(), log.toString().contains("com/weldazo/messaging/resource/JDUNMessages_en.properties"));

        // Part 002 gives null for an absent code, where part 001 gives a single space.
        assertNull(MessageController.getMessage("JDUNMessages", "JDUN_0000"));
        assertThrows(ResourceFileNotFoundException.class, () -> MessageController.getMessage("NoSuchFile", "MMI_1001"));
        assertThrows(NullCodeException.class, () -> MessageController.getMessage("MMIMessages", null));
        Locale savedLocale = Locale.getDefault();
        Locale.setDefault(new Locale("xx"));
        try
        {
            // "xx" has no files, yet MMI_9999 still resolves to the constant.
            assertEquals(MessageController.MMI_9999, MessageController.getMessage("MMIMessages", "MMI_9999"));
        }
        finally
        {
            Locale.setDefault(savedLocale);
        }
    }

    @Test
    public void getMessageOfCodeAloneReadsMMIMessages() throws Exception
    {
        assertEquals(MMI_9003_TEXT, MessageController.getMessage("MMI_9003"));
    }

    @Test
    public void getMessageWithParamsPrefixesCodeAndParams() throws Exception
    {
        // The parameters are joined by commas after the code: ["a", "b"] gives "MMI_9003 for a,b:
        // " followed by the text.
        assertEquals("MMI_9003 for a,b: " + MMI_9003_TEXT,
            MessageController.getMessage("MMIMessages", "MMI_9003", Arrays.asList("a", "b")));
    }

    @Test
    public void mainRunsWithoutStackTrace()
    {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream savedErr = System.err;
        // Captures System.err with autoflush until the finally block restores it.
        System.setErr(new PrintStream(err, true));
        try
        {
            MessageController.main(new String[0]);
        }
        finally
        {
            System.setErr(savedErr);
        }
        // "\tat " starts each stack-trace frame, so its absence means main printed no trace.
        assertFalse(err.toString(), err.toString().contains("\tat "));
    }
}
