/*
 * Checks that a DOM document decodes as a Template and returns that template's name.
 */
package com.drarirex.pt.changeassistant.client.main;

import com.drarirex.pt.changeassistant.Template;

import org.w3c.dom.Document;

class ImportTemplateVerifier implements IDocumentVerifier
{
    private final ImportTemplateAction importAction;

    ImportTemplateVerifier( ImportTemplateAction importAction )
    {
        this.importAction = importAction;
    }

    public String verify( Document document ) throws Throwable
    {
        // Any failure inside Template.fromXML propagates, since verify declares Throwable.
        Template template = Template.fromXML( document );
        return template.getName( );
    }
}
