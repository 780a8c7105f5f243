/*
 * Read-only view of a table's column prefix, functional use code, system code and description.
 */
package com.drarirex.pt.e1.base.metadata.tble;

public interface IDDTableOLInfo {
    String getColumnPrefix();
    String getFunctionalUseCode();
    String getSystemCode();
    String getTableDescription();
}
