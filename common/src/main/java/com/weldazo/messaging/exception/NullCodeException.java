package com.weldazo.messaging.exception;

/**
 * Thrown when a message code is null. It carries the message code that
 * describes the failure.
 */
public class NullCodeException extends Exception
{
    /**
     * @param p_strMessageCode - the message code this exception carries
     */
    public NullCodeException(String p_strMessageCode)
    {
        super(p_strMessageCode);
    }
}
