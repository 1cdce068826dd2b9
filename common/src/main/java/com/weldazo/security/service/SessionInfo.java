package com.weldazo.security.service;

import java.util.Locale;

/**
 * The current user session, as the messaging classes see it.
 */
public class SessionInfo
{
    /**
     * The session's language is the JVM's default language, so that
     * "-Duser.language=fr" selects the "_fr" resource files.
     * @return as String - language code used as the resource files' suffix, e.g. "en"
     */
    public String getLanguageCode()
    {
        return Locale.getDefault().getLanguage();
    }
}
//end of class SessionInfo
