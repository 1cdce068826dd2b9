package com.weldazo.log.service;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes the program's log messages through java.util.logging.
 */
public class LogController
{
    private static final LogController m_LogController = new LogController();

    /**
     * @return as LogController - the program's one log controller
     */
    public static LogController getLogController()
    {
        return m_LogController;
    }

    /**
     * Writes a message to a log.
     * @param strLogName - name of the log, e.g. "debug"
     * @param strLevel - level of the message, e.g. "info"
     * @param strMessage - text to write
     */
    public void addLogMsg(String strLogName, String strLevel, String strMessage)
    {
        Logger.getLogger(strLogName).log(Level.parse(strLevel.toUpperCase()), strMessage);
    }
}
//end of class LogController
