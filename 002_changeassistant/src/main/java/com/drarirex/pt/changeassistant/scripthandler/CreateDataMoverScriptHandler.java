package com.drarirex.pt.changeassistant.scripthandler;

/**
 * This is scripthandler class for creating Data Mover Scripts.
 */

public class CreateDataMoverScriptHandler
{
}
