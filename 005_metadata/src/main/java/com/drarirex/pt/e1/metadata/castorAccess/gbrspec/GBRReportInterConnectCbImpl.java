/*
 * Wraps a generated Castor GBRRI object as an IGBRReportInterConnect record of type GBRRI. It
 * holds report and template names, a target section ID, a version description and data structure,
 * a flag word and a collection of ER parameters. Both constructors set thisGBRRI and build
 * aggregateERParams over the Castor ERPARAM list. Wrapping an existing record also wraps its
 * version DSOBJ and adds one ERParamCbImpl for each ERPARAM already present. Accessors convert
 * between NID, UnsignedInt and VersionDesc values and the stored strings and longs, and myFactory
 * creates, wraps or gets a builder for these records.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public
class
GBRReportInterConnectCbImpl extends GBRRecordCbImpl implements IGBRReportInterConnect
{
    /**
     * createGBRRecordCbImpl makes a record backed by a new GBRRI, wrapGBRRecordCbImpl wraps an
     * existing GBRRecord, and createMetadataBuilder returns a GBRRIBuilderCbImpl.
     */
    public final static ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory()
    {
        public GBRRecordCbImpl createGBRRecordCbImpl()
        {
            return new GBRReportInterConnectCbImpl();
        }
        public GBRRecordCbImpl wrapGBRRecordCbImpl( GBRRecord castoVidence )
        {
            return new GBRReportInterConnectCbImpl( castoVidence );
        }
        public GBRRecordBuilder createMetadataBuilder()
        {
            return new GBRRIBuilderCbImpl();
        }
    };

private static final E1Logger sE1Logger = JdeLog
                                                   .getE1Logger( GBRReportInterConnectCbImpl.class
                                                                 .getName() );

private GBRRI thisGBRRI;

private AggregateCollection aggregateERParams;
      
/**
 * Null on a newly created record until setVersionObject is called.
 */
private DataStructObject versionObject;

/**
 * Create a new wrapper class and a backing Castor object.
 */
protected GBRReportInterConnectCbImpl()
{
   super();
   thisGBRRI = new GBRRI();
   // Links the new GBRRI into the record so that the record carries it.
   this.getRecord().setGBRRI( this.thisGBRRI );
   
   ArrayList ertperm = new ArrayList();
   if( null == aggregateERParams )
   {
       // The aggregate sits over the live Castor ERPARAM list, and getParams exposes this same
       // aggregate.
       aggregateERParams = new AggregateCollection(ERParamCbImpl.class,ertperm,thisGBRRI.getERPARAMAsReference());
   }
}

/**
 * Create a new wrapper class over an existing Castor object.
 * 
 * @param castorObj
 */
private GBRReportInterConnectCbImpl( GBRRecord castorObj )
{
   super(castorObj);
   
   if( sE1Logger.isDebug() )
   {
       sE1Logger.debug( 25, "new GBRFormInterConnectCbImpl(GBRRI)", null, null, null);
   }
   
    thisGBRRI = castorObj.getGBRRI();
    
    // The existing record must hold a VersionObj; if getVersionObj() returns null, this line
    // throws a NullPointerException.
    this.versionObject = 
        DataStructObjectCbFactory.wrapDataStructObjectCBImpl( 
                thisGBRRI.getVersionObj().getDSOBJ() );
    
    ArrayList ertperm = new ArrayList();
    if( null == aggregateERParams )
    {
        aggregateERParams = new AggregateCollection(ERParamCbImpl.class,ertperm,thisGBRRI.getERPARAMAsReference());
    }

    
    // Iterates the list the aggregate was just built over and adds one wrapper for each element it
    // already holds.
    List cERParams = thisGBRRI.getERPARAMAsReference();
    if( null != cERParams )
    {
        if( sE1Logger.isDebug() )
        {
            sE1Logger.debug( 25, "populating erparams in wrapper classes", null, null, null);
        }
        Iterator i = cERParams.iterator();
        ERParamCbImpl ertcb;
        while( i.hasNext() )
        {
            ertcb = new ERParamCbImpl( (ERPARAM)i.next() );
            // Adds through getParams(), which returns aggregateERParams.
            this.getParams().add( ertcb );
        }
    }
   
}


 /* (non-Javadoc)
 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect#getReportName()
 */
public
NID
getReportName()
{
    // Builds a new NID from the stored string on each call.
    return NID.createNIDNoThrow( thisGBRRI.getReportName() );
}

 
public void setReportName(NID nid)
{
    // nid must not be null here, while setTmplName accepts null and clears the field.
    thisGBRRI.setReportName( nid.toString() );    
}
 
 
 /* (non-Javadoc)
 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect#getTmplName()
 */
public
NID
getTmplName()
{
     return NID.createNIDNoThrow( thisGBRRI.getTmplName() );     
}
 
public void setTmplName( NID nid )
{
    // A null name clears the stored template name instead of failing.
    if( nid != null )
    {
        thisGBRRI.setTmplName( nid.toString() );
    }else
    {
        thisGBRRI.setTmplName( null );
    }
    
}
 
 
public UnsignedInt getToSectionID()
{
    // Builds a new UnsignedInt from the stored long on each call.
    return new UnsignedInt( thisGBRRI.getToSectionID() );
}

 
public void setToSectionID( UnsignedInt ui )
{
    // ui must not be null; its long value is stored.
    thisGBRRI.setToSectionID( ui.toLong() );
}
 
 
public VersionDesc getVersionDesc()
{
    return new VersionDesc( thisGBRRI.getVersionDesc() );
}


/**
 * @param versionDesc
 */
public void setVersionDesc( VersionDesc versionDesc )
{
   // Null and empty descriptions are both stored as null. For example, "" clears the field.
   if( versionDesc != null && versionDesc.toString().length() > 0 )
   {
       thisGBRRI.setVersionDesc( versionDesc.toString() );
   }
   else
   {      
      thisGBRRI.setVersionDesc( null );
   }
}

 

public DataStructObject getVersionObject()
{
    return this.versionObject;
}

/**
 * @param verObj
 */
public void setVersionObject( DataStructObject verObj )
{
    if( verObj == null ) throw new IllegalArgumentException( "verObj cannot be null" );
        
    // A fresh VersionObj replaces any earlier one and wraps verObj's DSOBJ. verObj must be an
    // ICastorWrapper over a DSOBJ.
    VersionObj ver_obj = new VersionObj();
    ver_obj.setDSOBJ( (DSOBJ)((ICastorWrapper)verObj).getCastorObject() );
    thisGBRRI.setVersionObj( ver_obj );        
    this.versionObject = verObj;        
}

 /**
 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect#getFlagWord()
 */
public
UnsignedInt
getFlagWord()
{
    long value = thisGBRRI.getFlags();
    // A stored value of 0 or below returns the shared ZERO_VALUE. A stored 5 returns new
    // UnsignedInt(5).
    UnsignedInt temp = UnsignedInt.ZERO_VALUE;
    if( value > 0 )
	{
		temp = new UnsignedInt( value );
	} 
    return temp;
}

 
 /**
 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect#setFlagWord(UnsignedInt)
 */
public void setFlagWord( UnsignedInt ui )
{
    thisGBRRI.setFlags( ui.toLong() );
    // A flag word of 0 is removed with deleteFlags, not kept as an explicit 0 on the Castor
    // object.
    if( thisGBRRI.getFlags() == 0 )
    {
        thisGBRRI.deleteFlags();        
    }
}

 
 /**
 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRReportInterConnect#getParams()
 */
public Collection getParams()
{
    return aggregateERParams;
}
 
 /* (non-Javadoc)
 * @see com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord#getRecordType()
 */
public IGBRRecord.GBRRecordType getRecordType()
{
    return IGBRRecord.GBRRecordType.GBRRI;
}


/* (non-Javadoc)
 * @see java.lang.Object#toString()
 */
public String toString()
{
	// Builds the text by reflection, under the label IGBRReportInterConnect.
	return ReflectionBasedToStringHelper.toString( "IGBRReportInterConnect", this );
}
/**
 * @return GBRRecordBase object!
 */
protected GBRRecordBase getRecordBase() 
{
    // Gives the superclass the GBRRI part of the record.
    return thisGBRRI;
}
 

}
