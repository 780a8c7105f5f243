/*
 * Read-only dictionary attributes of a column: class, type, decimals, length and related
 * identifiers.
 */
package com.drarirex.pt.e1.base.metadata.bsvw;

public interface IBSVWColumnDDInfo {
    char getCClass();
    int getCType();
    int getDispDecimals();
    long getIdEvType();
    long getIdHelpText();
    long getIdLength();
    int getNDecimals();
}
