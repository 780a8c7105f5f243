/*
 * Read-only view of a dictionary item's default value and its edit and display rules with their
 * parameters.
 */
package com.drarirex.pt.e1.base.metadata.dictionary;

public interface IDDDict {
    String getDefaultValue();
    String getEditRule();
    String getEditParm1();
    String getEditParm2();
    String getDisplayRule();
    String getDisplayParm();
}
