/*
 * Checks a DOM document, returning a String result or throwing any Throwable.
 */
package com.drarirex.pt.changeassistant.client.main;

import org.w3c.dom.Document;

interface IDocumentVerifier 
{
    String verify(Document xmlDoc) throws Throwable;
}
