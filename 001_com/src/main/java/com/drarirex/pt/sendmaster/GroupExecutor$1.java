/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.drarirex.pt.sendmaster;

class GroupExecutor$1
{
}
