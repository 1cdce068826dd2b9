package com.weldazo.resourcemgt;

import java.io.InputStream;

/**
 * Opens the program's resources from the class path.
 */
public class ResourceManager
{
    private static final ResourceManager m_ResourceManager = new ResourceManager();

    /**
     * @return as ResourceManager - the program's one resource manager
     */
    public static ResourceManager getResourceManager()
    {
        return m_ResourceManager;
    }

    /**
     * @param strResourceName - class-path name of the resource, e.g. "com/weldazo/x.properties"
     * @return as InputStream - the resource's stream, or null when there is no such resource
     */
    public InputStream getResourceStream(String strResourceName)
    {
        return ClassLoader.getSystemClassLoader().getResourceAsStream(strResourceName);
    }
}
//end of class ResourceManager
