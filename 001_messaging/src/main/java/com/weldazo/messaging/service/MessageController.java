/*
 * Looks up message text by code in the current session's language, using MessageResourceManager
 * for both the file-existence check and the bundle lookup. Both getMessage overloads take the
 * language code from SecurityManager session info, reject a null code, return built-in text for
 * MMI_9999 when the file is absent, and turn a MissingResourceException into a package exception
 * or a blank string. The one-argument form fixes the file to "MMIMessages"; main runs the
 * two-argument lookup for MMI_9999.
 */
package com.weldazo.messaging.service;

import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.resource.MessageResourceManager;
import com.weldazo.security.service.SecurityManager;

import java.util.MissingResourceException;

public class MessageController {
    /**
     * Returned as is when the message file for the language is absent, so the missing-file message
     * can still be shown without that file.
     */
    public final static String MMI_9999 ="ST_FATAL:Resource File MMI_Messages_xx.properties not found on hard disk. " +
                                         "Please Contact System Administrator";
    private static String m_strFileName;

    /**
     * Looks up the message for the given code in the given resource file,
     * using the language of the current session.
     * @param strFileName
     * @param strMsgID
     */
    public static String getMessage(String strFileName, String strMsgID) throws
        NullCodeException, InvalidKeyException, ResourceFileNotFoundException {
        String strMsg = null;
        SecurityManager securityManager = null;
        String strLocale = null;
        MessageResourceManager msgResMgr = null;
        boolean isMsgFileExists = false;

        securityManager = SecurityManager.getSecurityManager();
        // The language code becomes the file suffix; for example, "en" with "MMIMessages" selects
        // MMIMessages_en.
        strLocale = securityManager.getSessionInfo().getLanguageCode() ;
        msgResMgr = new MessageResourceManager();
             m_strFileName = strFileName;


            // The null check comes first, because strMsgID.equals on the MMI_9999 test below would
            // otherwise throw.
            if (strMsgID == null) {
                throw new NullCodeException(null);
            }

            isMsgFileExists = msgResMgr.isMsgFileExists(strFileName, strLocale);

            // Only MMI_9999 gets the built-in text; for any other code, an absent file is reported
            // by the catch below.
            if (strMsgID.equals("MMI_9999") && !isMsgFileExists) {
                return MMI_9999;
            }

            try {
                strMsg = msgResMgr.getMessage(strFileName, strMsgID, strLocale);
            }
            catch (MissingResourceException misResExcp) {
                // ResourceBundle.getBundle fails with a message beginning "Can't find bundle",
                // while getString on a missing key fails with a different one, so this test tells
                // a missing file from a missing key.
                if (misResExcp.getMessage().startsWith("Can't find bundle")) {
                    throw new ResourceFileNotFoundException("MMI_9999");
                }
                else if(!strMsgID.trim().startsWith("JDUN")){
                   throw new InvalidKeyException("MMI_9003");
                }
                else{
                    strMsg= " ";
                }
            }

        return strMsg;
    }

    /**
     * Looks up the message for the given code in "MMIMessages_xx",
     * using the language of the current session.
     */

    public static String getMessage(String strMsgID) throws NullCodeException, InvalidKeyException,
        ResourceFileNotFoundException {
        String strMsg = null;
        SecurityManager securityManager = null;
        String strLocale = null;
        MessageResourceManager msgResMgr = null;
        boolean isMsgFileExists = false;
        String strFileName = "MMIMessages";
        securityManager = SecurityManager.getSecurityManager();
        strLocale = securityManager.getSessionInfo().getLanguageCode() ;

        msgResMgr = new MessageResourceManager();

            if (strMsgID == null) {
                throw new NullCodeException(null);
            }

            isMsgFileExists = msgResMgr.isMsgFileExists(strFileName, strLocale);

            if (strMsgID.equals("MMI_9999") && !isMsgFileExists) {
                return MMI_9999;
            }

            try {
                strMsg = msgResMgr.getMessage(strFileName, strMsgID, strLocale);
            }
            catch (MissingResourceException misResExcp) {
                // The same missing-file test as the two-argument form applies here.
                if (misResExcp.getMessage().startsWith("Can't find bundle")) {
                    throw new ResourceFileNotFoundException("MMI_9999");
                }

                else{
                    // In this overload every missing key yields a single space;
                    // InvalidKeyException is never thrown.
                    strMsg= " ";
                }
            }
        return strMsg;
    }

    public static void main(String args[])
    {
        // Needs a live session from SecurityManager, since the lookup reads its language code.
        try{
            MessageController.getMessage("MMIMessages","MMI_9999");
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
//end of class MessageController
