package com.weldazo.messaging.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * <code>MessageResourceManager</code> class provides methods for reading
 * message resource files based on locale.
 */

public class MessageResourceManager
{
    private static final String FILE_SEPARATOR  = "/";
    private static final String BASE_NAME = "com/weldazo/messaging/resource/";

    /**
     * The file suffix comes from the session's language code, not from the locale argument. An
     * absent key returns null. An absent file throws MissingResourceException ("Can't find bundle
     * ..."), which callers report as a missing resource file.
     */
    public String getMessage(String fileName,String p_strMessageID,String locale)
    throws MissingResourceException
    {
        String strMsgValue = null;
       //Perform Resource bundle loading Code Here
        String languageCode = (com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()).getLanguageCode();
        try
        {    
            String strBundleName =BASE_NAME+fileName+"_"+languageCode+".properties";
            // This loads through the system class loader, while isMsgFileExists uses this class's
            // loader, so the two can resolve differently.
            InputStream stream = ClassLoader.getSystemClassLoader().getResourceAsStream(strBundleName);
            com.weldazo.log.service.LogController.getLogController().addLogMsg("debug",  "info",  this.getClass().getName() +":"+ "Aravind =========== 1111111111 "+strBundleName);
            com.weldazo.log.service.LogController.getLogController().addLogMsg("debug",  "info",  this.getClass().getName() +":"+ "Aravind =========== 22222222222222 ");
            Properties properties = new Properties();
            com.weldazo.log.service.LogController.getLogController().addLogMsg("debug",  "info",  this.getClass().getName() +":"+ "Aravind =========== 333333333333 ");
            if (stream == null)
            {
                throw new MissingResourceException("Can't find bundle " + strBundleName, strBundleName, p_strMessageID);
            }
            properties.load(stream);
            stream.close();
            strMsgValue = (String)properties.get(p_strMessageID);
        }
        catch(MissingResourceException ex)
        {
            throw ex;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return strMsgValue;
    }
    
    //To check if Msgs file Exists or Not
    public boolean isMsgFileExists(String fileName, String locale)
    {
        // Unlike getMessage, this builds the name from the locale argument.
        String strBundleName =BASE_NAME+fileName+"_"+locale+".properties";
        InputStream stream = getClass().getClassLoader().getResourceAsStream(strBundleName);
        if (stream != null)
        {
            try
            {
                stream.close();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
        return stream != null;
    }
}
