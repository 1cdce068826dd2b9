/*
 * Resolves message keys to text from properties files through MessageResourceManager, taking the
 * lookup locale from the SecurityManager singleton. Each of the three static getMessage overloads
 * rejects a null key with NullCodeException. When the key is MMI_9999 and the existence check
 * finds no file, it returns the built-in fatal text. A missing file during the load becomes
 * ResourceFileNotFoundException("MMI_9999"). The overloads differ in the file they read, in how
 * other MissingResourceException cases are handled, and in whether a parameter prefix is added.
 */
package com.weldazo.messaging.service;

import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.resource.MessageResourceManager;

import java.util.List;
import java.util.MissingResourceException;

public class MessageController
{  
 
    /**
     * Returned as the message itself, with no lookup, when MMI_9999 is requested and the existence
     * check finds no file.
     */
    public static final String MMI_9999 = "ST_FATAL:Resource File MMI_Messages_xx.properties not found on hard disk. Please Contact System Administrator";
    
    /**
     * Overwritten on every call of the two overloads that take a file name and shared by all
     * callers; the one-argument overload leaves it as it was.
     */
    private static String m_strFileName = null;

    public static String getMessage(String fileName, String p_strMessageID)
    throws NullCodeException, InvalidKeyException,ResourceFileNotFoundException
    {
        String strMsg = null;
       // The SecurityManager is queried before the null-key check, so even a null key needs a
       // working security context to reach NullCodeException.
       com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String strLocale = securityManager.getLocale();
        MessageResourceManager objMsgResourceMangr = new MessageResourceManager();

        m_strFileName = fileName;
        
        if(p_strMessageID == null)
        {
            throw new NullCodeException(null);
        }
              
        // The check builds its file name from the locale, while MessageResourceManager.getMessage
        // builds it from the session's language code, so when the two differ the check and the
        // load can look at different files.
        boolean isMsgFileExists = objMsgResourceMangr.isMsgFileExists(fileName, strLocale);
        if ( (p_strMessageID.equals("MMI_9999")) && (isMsgFileExists == false) )
        {
            return MMI_9999;
        }
        try
        { 
            // A key absent from a readable file comes back as null and is returned unchanged.
            strMsg = objMsgResourceMangr.getMessage(fileName, p_strMessageID,strLocale);
        }
        catch(MissingResourceException ex)
        {
          //To take care of resource file not Found

            if(ex.getMessage().startsWith("Can't find bundle"))
            {
                // Only an exception message that starts with the bundle-not-found text maps here;
                // any other MissingResourceException goes to the key branch below.
                throw new ResourceFileNotFoundException("MMI_9999");
            }
            else
            {
                // Keys that start with JDUN after trimming get a single space instead of
                // InvalidKeyException.
                if (!p_strMessageID.trim().startsWith("JDUN")) //JDUN keys fall back to a blank message
                throw new InvalidKeyException("MMI_9003");
            else
                strMsg = " ";
            }
        }
        return strMsg;
    }

    public static String getMessage(String p_strMessageID)
    throws NullCodeException, InvalidKeyException,ResourceFileNotFoundException
    {
        String strMsg = null;
        // This overload always reads the MMIMessages file.
        String fileName = "MMIMessages";
       com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String strLocale = securityManager.getLocale();
        MessageResourceManager objMsgResourceMangr = new MessageResourceManager();

        if(p_strMessageID == null)
        {
            throw new NullCodeException(null);
        }
        
        boolean isMsgFileExists = objMsgResourceMangr.isMsgFileExists(fileName, strLocale);
        if ( (p_strMessageID.equals("MMI_9999")) && (isMsgFileExists == false) )
        {
            return MMI_9999;
        }
        // Unlike the two-argument overload, any MissingResourceException other than a missing file
        // yields a single space for every key, so InvalidKeyException is never raised here.
        try
        {
                strMsg = objMsgResourceMangr.getMessage(fileName, p_strMessageID,strLocale);
        }
        catch(MissingResourceException ex)
        {
          //To take care of resource file not Found

            if(ex.getMessage().startsWith("Can't find bundle"))
            {
                throw new ResourceFileNotFoundException("MMI_9999");
            }
            else
                strMsg = " ";
        }
        return strMsg;
    }    
        
    public static String getMessage(String fileName, String p_strMessageID,
                                   List paramList)
    throws NullCodeException, InvalidKeyException,ResourceFileNotFoundException
    {
        String strMsg = null;
       com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String strLocale = securityManager.getLocale();
        
        MessageResourceManager objMsgResourceMangr = new MessageResourceManager();
        
        m_strFileName = fileName;
        
        if(p_strMessageID == null)
        {
            throw new NullCodeException(null);
        }
        
        boolean isMsgFileExists = objMsgResourceMangr.isMsgFileExists(fileName, strLocale);
        if ( (p_strMessageID.equals("MMI_9999")) && (isMsgFileExists == false) )
        {
            return MMI_9999;
        }
        try
        {
            // The prefix is built before the load. Key E1 with parameters x and y gives "E1 for
            // x,y: " followed by the message, and an empty list gives "E1 for : ". An absent key
            // appends the text null.
            strMsg = p_strMessageID +" for ";
            // A null list throws NullPointerException, and a non-String element throws
            // ClassCastException; neither is caught here.
            for (int i=0; i<paramList.size() ;i++)
            {
                if (i == 0)
                {
                    strMsg += (String)paramList.get(i);
                }
                else
                {
                    strMsg += ","+(String)paramList.get(i);
                }
            }
            strMsg = strMsg + ": ";
            String msgFromSrc = objMsgResourceMangr.getMessage(fileName, p_strMessageID,strLocale);
            strMsg +=msgFromSrc ;
        }
        catch(MissingResourceException ex)
        {
          //To take care of resource file not Found

            if(ex.getMessage().startsWith("Can't find bundle"))
            {
                throw new ResourceFileNotFoundException("MMI_9999");
            }
        else
            {
                // In the JDUN case, the prefix built above is replaced by a single space.
                if (!p_strMessageID.trim().startsWith("JDUN")) //JDUN keys fall back to a blank message
                throw new InvalidKeyException("MMI_9003");
            else
                strMsg = " ";
            }
        }
        return strMsg;
    }    
        
    public static void main (String[] args)
    {
        
           try
           {
              // Requests MMI_9999 from MMIMessages and discards the result, so only exceptions
              // become visible, as stack traces.
              getMessage("MMIMessages","MMI_9999");
           }
           catch (Exception e)
           {
               e.printStackTrace();
           }
        
    }   // End of main.
    
}
