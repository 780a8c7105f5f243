/*
 * Integer codes for the record kinds that convert switches on, matching the NodeType field.
 */
package com.drarirex.pt.changeassistant.converter;

class NODETYPE
{
    public final static int TEMPLATE = 0;
    public final static int TASK     = 1;
    public final static int STEP     = 2;
    public final static int CHAPTER  = 3;
}
