package com.drarirex.pt.e1.metadata.castorAccess;

/**
 * A metadata object of the XML form: it wraps the Castor-generated binding object that holds its
 * data.
 */
public interface ICastorWrapper
{
    /**
     * @return the wrapped Castor binding object
     */
    Object getCastorObject();
}
