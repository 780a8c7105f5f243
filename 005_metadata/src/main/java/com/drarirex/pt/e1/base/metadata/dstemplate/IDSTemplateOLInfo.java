/*
 * Read-only view of a template's system code and description.
 */
package com.drarirex.pt.e1.base.metadata.dstemplate;

public interface IDSTemplateOLInfo {
    String getSystemCode();
    String getTemplateDescription();
}
