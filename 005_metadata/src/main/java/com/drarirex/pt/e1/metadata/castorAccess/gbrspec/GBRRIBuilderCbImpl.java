/*
 * Builds a report interconnect record step by step. buildGBRRecord has
 * GBRReportInterConnectCbImpl's factory create a record and stores it as this builder's result.
 * The other methods supply builders for ER parameters and the version data structure, and attach
 * what those builders produce to that result. buildGBRRecord must run before
 * addERParamToCollection or setVersionDSOBJ, because both cast fetchResult() to the interconnect
 * type.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRIBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

public class GBRRIBuilderCbImpl extends GBRRecordBuilder implements IGBRRIBuilder
{


    
    public IGBRRecord buildGBRRecord()
    {
        this.setGBRRecord( GBRReportInterConnectCbImpl.myFactory.createGBRRecordCbImpl() );
        return fetchResult();
    }
    
    
    private IGBRReportInterConnect getGBRRI()
    {
        // Assumes the current result came from buildGBRRecord, so it is an interconnect record.
        return (IGBRReportInterConnect)this.fetchResult();
    }
    

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRIBuilder#createERParamBuilder()
     */
    public IERParamBuilder createERParamBuilder()
    {
        return new ERParamBuilderCbImpl();
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRIBuilder#addERParamToCollection(com.drarirex.pt.e1.base.metadata.gbrspec.IERParam)
     */
    public void addERParamToCollection( IERParam erParam )
    {
        // Appends to the aggregate that the record's getParams returns.
        getGBRRI().getParams().add(erParam);
    }
    

    
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRIBuilder#createNewBuilderForVersionDSOBJ()
     */
    public DSOBuilder createNewBuilderForVersionDSOBJ()
    {
        return new DSOBuilderCbImpl();
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRRIBuilder#setVersionDSOBJ(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
     */
    public void setVersionDSOBJ( DataStructObject thisDSOBJ )
    {
        // Casts to the concrete class to reach setVersionObject, which throws
        // IllegalArgumentException if thisDSOBJ is null.
        GBRReportInterConnectCbImpl gbrri = (GBRReportInterConnectCbImpl)this.getGBRRI();
        gbrri.setVersionObject( thisDSOBJ );
    }    
}
