package com.weldazo.resourcemgt;

import com.weldazo.security.service.SecurityManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the labels of a screen in the session's language from
 * "com/weldazo/resourcemgt/resource/<screen>_<language>.properties".
 */
public class ScreenResourceManager
{
    private static final String BASE_NAME = "com/weldazo/resourcemgt/resource/";

    /**
     * @param strScreenName - name of the screen, e.g. "CommonValues"
     * @return as Map - the screen's labels by element name, e.g. "ok" and "cancel"
     * @throws FileNotFoundException when the screen has no file for the session's language
     */
    public Map getScreenElements(String strScreenName) throws FileNotFoundException
    {
        String strResourceName = BASE_NAME + strScreenName + "_"
            + SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode() + ".properties";
        InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(strResourceName);
        if (inputStream == null)
        {
            throw new FileNotFoundException(strResourceName);
        }
        Properties properties = new Properties();
        try
        {
            properties.load(inputStream);
            inputStream.close();
        }
        catch (IOException ioExcp)
        {
            throw new UncheckedIOException(ioExcp);
        }
        return properties;
    }
}
//end of class ScreenResourceManager
