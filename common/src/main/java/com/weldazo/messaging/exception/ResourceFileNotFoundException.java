package com.weldazo.messaging.exception;

/**
 * Thrown when the resource file of a message is not found. It carries the message code that
 * describes the failure.
 */
public class ResourceFileNotFoundException extends Exception
{
    /**
     * @param p_strMessageCode - the message code this exception carries
     */
    public ResourceFileNotFoundException(String p_strMessageCode)
    {
        super(p_strMessageCode);
    }
}
