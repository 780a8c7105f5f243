/*
 * Declares an empty public class with no fields, constructors beyond the default, or methods.
 */
package com.drarirex.pt.changeassistant.client.main;

public class StepDetailTable {
}
