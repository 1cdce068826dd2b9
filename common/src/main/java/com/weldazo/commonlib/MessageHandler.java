package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.security.service.SecurityManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Shows the messages of the error files named in ErrorFileName.properties.
 */
public class MessageHandler
{
    private static final String BASE_NAME = "com/weldazo/messaging/resource/";

    /**
     * Shows, in a message box, the text of the code in the session-language file of the first
     * error file that holds it; shows nothing when none does.
     * @param strMsgID - message code, e.g. "MMI_9003"
     */
    public static void displayMessage(String strMsgID)
    {
        String strLocale = SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
        Iterator iterator = loadProperties(BASE_NAME + "ErrorFileName.properties").values().iterator();
        while (iterator.hasNext())
        {
            String strMessage = loadProperties(BASE_NAME + iterator.next() + "_" + strLocale + ".properties")
                .getProperty(strMsgID);
            if (strMessage != null)
            {
                JOptionPane.showMessageDialog(null, strMessage);
                return;
            }
        }
    }

    /**
     * @return as Properties - the class-path properties file of that name, empty when it is absent
     */
    private static Properties loadProperties(String strResourceName)
    {
        Properties properties = new Properties();
        InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(strResourceName);
        try
        {
            if (inputStream != null)
            {
                properties.load(inputStream);
                inputStream.close();
            }
        }
        catch (IOException ioExcp)
        {
            throw new UncheckedIOException(ioExcp);
        }
        return properties;
    }
}
//end of class MessageHandler
