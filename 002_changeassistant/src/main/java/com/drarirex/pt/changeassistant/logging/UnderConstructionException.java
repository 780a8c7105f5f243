package com.drarirex.pt.changeassistant.logging;

/**
 * This object has no other purpose but to act as a marker.
 */
public class UnderConstructionException extends Exception
{
}
