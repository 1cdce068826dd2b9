package com.weldazo.security.service;

/**
 * The program's one security manager: it holds the current session.
 */
public class SecurityManager
{
    private static final SecurityManager m_SecurityManager = new SecurityManager();

    private final SessionInfo m_SessionInfo = new SessionInfo();

    /**
     * @return as SecurityManager - the program's one security manager
     */
    public static SecurityManager getSecurityManager()
    {
        return m_SecurityManager;
    }

    /**
     * @return as SessionInfo - the current session
     */
    public SessionInfo getSessionInfo()
    {
        return m_SessionInfo;
    }

    /**
     * @return as String - the current session's language code, the suffix of the resource files
     */
    public String getLocale()
    {
        return m_SessionInfo.getLanguageCode();
    }
}
//end of class SecurityManager
