package com.weldazo.messaging.resource;

import com.weldazo.resourcemgt.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This Class Is Used To get Message from Resource File
 * depending on Message Code
 *
 */
public class MessageResourceManager
{

    /**
     * This variable keeps value for '/'
     */
    private final static String FILE_SEPARATOR = "/";

    /**
     * Base Package Name For Message Resource
     */
    private final static String BASE_NAME ="com"+FILE_SEPARATOR+"weldazo"+FILE_SEPARATOR+"messaging"+FILE_SEPARATOR+"resource"+FILE_SEPARATOR;

    /**
     * Function Getting Message as per Language Selected.
     * @param strFileName - File Name In Which Message Will Be Searched
     * @param strMsgID - MessageCode Whose Message Will Be Searched
     * @param strLocale - Language Of Which Message To Be Get
     * @return as String - Message Corresponding to MessageCode and Language
     */
    public String getMessage(String strFileName,String strMsgID,String strLocale)throws MissingResourceException
    {
        String 					strMsgValue     = null;
        String 					strBundleName 	= null;
        ResourceBundle 			resourceBundle  = null;

        try
        {
            // Bundle name is base path + file name + "_" + language code, e.g. "MMIMessages" and
            // "en" give "com/weldazo/messaging/resource/MMIMessages_en".
            strBundleName = BASE_NAME+strFileName+"_"+strLocale;
            // Throws MissingResourceException when no bundle matches the name; getString below
            // throws the same type when the key is absent.
            resourceBundle = ResourceBundle.getBundle( strBundleName );
            strMsgValue = resourceBundle.getString( strMsgID );
        }
        catch(MissingResourceException misresExcp)
        {
            // Both failure kinds reach the caller unchanged, so callers must tell them apart
            // themselves.
            throw misresExcp;
        }
        return strMsgValue;
    }


    /**
     * True only when the ".properties" file for this name and language can be opened as a stream.
     */
    public boolean isMsgFileExists(String strFileName,String strLocale)
    {
        InputStream 	inputStream 	= null;
        String 			strBundleName 	= null;


        strBundleName = BASE_NAME+strFileName+"_"+strLocale+".properties";
        inputStream = ResourceManager.getResourceManager().getResourceStream(strBundleName);
        if (inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch(IOException ioExcp)
            {
                ioExcp.printStackTrace();
            }
        }
        return inputStream != null ;
    }
}
//end of class MessageResourceManager
