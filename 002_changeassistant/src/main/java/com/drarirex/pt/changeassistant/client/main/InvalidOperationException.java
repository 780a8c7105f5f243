package com.drarirex.pt.changeassistant.client.main;

/**
 * Signals an invalid attempt to modify the state of the user interface.
 */
public class InvalidOperationException extends Exception 
{
}
