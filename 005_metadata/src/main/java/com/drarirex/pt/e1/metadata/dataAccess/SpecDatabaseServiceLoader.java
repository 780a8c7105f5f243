/*
 * Finds the service that stores a spec type. Five types have their own table services and any
 * other type is looked up among the XML-row tables. A type neither covers raises JDESpecException.
 * Each call makes a new service instance.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYDDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYHDatabaseService;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDTABLDatabaseService;

/**
 * Finds the database service of a spec type.
 */
public class SpecDatabaseServiceLoader
{
    public SpecDatabaseService loadDatabaseService(JdeSpecType specType) throws JDESpecException
    {
        switch (specType)
        {
            case DDCLMN:
                return new DDCLMNDatabaseService();
            case DDKEYD:
                return new DDKEYDDatabaseService();
            case DDKEYH:
                return new DDKEYHDatabaseService();
            case DDTABL:
                return new DDTABLDatabaseService();
            case POTEXT:
                return new POTEXTDatabaseService();
            default:
                // forType returns null for a type it has no table for, and that null is what leads
                // to SPEC_ACCESS_LOAD_FAILED below.
                SpecDatabaseService xmlRows = SpecXmlDatabaseService.forType(specType);
                if (xmlRows != null)
                {
                    return xmlRows;
                }
                throw new JDESpecException(JDESpecErrorCode.SPEC_ACCESS_LOAD_FAILED,
                    new IllegalArgumentException("No database service for spec type " + specType));
        }
    }
}
