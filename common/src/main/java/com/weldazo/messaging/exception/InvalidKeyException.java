package com.weldazo.messaging.exception;

/**
 * Thrown when a message code is not in its resource file. It carries the message code that
 * describes the failure.
 */
public class InvalidKeyException extends Exception
{
    /**
     * @param p_strMessageCode - the message code this exception carries
     */
    public InvalidKeyException(String p_strMessageCode)
    {
        super(p_strMessageCode);
    }
}
