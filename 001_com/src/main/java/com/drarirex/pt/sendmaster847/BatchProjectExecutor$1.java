/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.drarirex.pt.sendmaster847;

class BatchProjectExecutor$1 {
}
