/*
 * Wraps the Castor GBRFI element of a GBR record behind IGBRFormInterConnect. The application,
 * template and form names pass through NID on the way in and out. The version description and
 * version object are stored as null when they are empty or undefined. ER parameters are held in an
 * aggregate over the Castor ERPARAM list. Wrapping an existing record wraps each stored ERPARAM
 * and rebuilds the version object wrapper from the stored DSOBJ. A new record starts with an empty
 * aggregate and no version object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFormInterConnect;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DataStructObjectCbFactory;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFI;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.VersionObj;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GBRFormInterConnectCbImpl extends GBRRecordCbImpl implements IGBRFormInterConnect {
    public NID getApplicationName() {
        // createNIDNoThrow is used so that reading a name never throws.
        return NID.createNIDNoThrow(this.thisGBRFI.getApplicationName());
    }

    public void setApplicationName(NID applicationName) {
        // The argument must be non-null because toString is called on it; setFormName has the same
        // rule.
        this.thisGBRFI.setApplicationName(applicationName.toString());
    }

    public NID getTmplName() {
        return NID.createNIDNoThrow(this.thisGBRFI.getTmplName());
    }

    public void setTmplName(NID templateName) {
        // Unlike the application and form names, a null template name is allowed and clears the
        // field.
        if(templateName != null) {
            this.thisGBRFI.setTmplName(templateName.toString());
        } else {
            this.thisGBRFI.setTmplName(null);
        }

    }

    public NID getFormName() {
        return NID.createNIDNoThrow(this.thisGBRFI.getFormName());
    }

    public void setFormName(NID formName) {
        this.thisGBRFI.setFormName(formName.toString());
    }

    public VersionDesc getVersionDesc() {
        return new VersionDesc(this.thisGBRFI.getVersionDesc());
    }

	/**
	 * @param versionObject
	 *            the versionObject to set
	 */
	public void setVersionObject(DataStructObject versionObject) {
		// Only a non-null object whose type is not UNDEFINED is stored. It must also be an
		// ICastorWrapper whose Castor object is a DSOBJ; that DSOBJ is put inside a new
		// VersionObj. Null or UNDEFINED clears the Castor VersionObj.
		if (versionObject != null
				&& versionObject.getDSOType() != DataStructObject.DataStructObjectRecordType.UNDEFINED) {
			VersionObj vo = new VersionObj();
			vo.setDSOBJ((DSOBJ) ((ICastorWrapper) versionObject)
					.getCastorObject());
			this.thisGBRFI.setVersionObj(vo);
			this.versionObject = versionObject;
		} else {
			this.thisGBRFI.setVersionObj(null);
		}
		
	}

	public void setVersionDesc(VersionDesc versionDesc) {
		// Null and empty descriptions are both stored as null, so an empty VersionDesc is never
		// written.
		if (versionDesc != null && versionDesc.toString().length() > 0) {
			this.thisGBRFI.setVersionDesc(versionDesc.toString());
		} else {
			this.thisGBRFI.setVersionDesc(null);
		}
		
	}

    public DataStructObject getVersionObject() {
        //If there is no version object set - we always return an undefined instance.
    	if (this.versionObject == null) {
    		// A new UNDEFINED object is created on each call while no version object is held, so
    		// callers never receive null.
    		return DataStructObjectCbFactory.createDataStructObjectCBImpl(DataStructObject.DataStructObjectRecordType.UNDEFINED);
        }
    
        return this.versionObject;
    }

    public UnsignedInt getFlagWord() {
        long flag = this.thisGBRFI.getFlags();
        UnsignedInt retFlag = UnsignedInt.ZERO_VALUE;
        // Stored values of zero or less come back as UnsignedInt.ZERO_VALUE. For example, flags 0
        // give ZERO_VALUE and flags 5 give a new UnsignedInt of 5.
        if(flag > 0L) {
            retFlag = new UnsignedInt(this.thisGBRFI.getFlags());
        }

        return retFlag;
    }

    public void setFlagWord(UnsignedInt flags) {
        this.thisGBRFI.setFlags(flags.toLong());
        // A zero flag word is deleted after it is set, leaving the field unset as in a new record.
        if(this.thisGBRFI.getFlags() == 0L) {
            this.thisGBRFI.deleteFlags();
        }

    }

    public Collection getParams() {
        return this.aggregateERParams;
    }

    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.GBRFI;
    }

    /**
     * The new GBRFI is attached to the superclass record first, and the aggregate starts with an
     * empty list over its ERPARAM reference list.
     */
    protected GBRFormInterConnectCbImpl() {
        this.thisGBRFI = new GBRFI();
        this.getRecord().setGBRFI(this.thisGBRFI);
        this.aggregateERParams = new AggregateCollection(ERParamCbImpl.class, new ArrayList(), this.thisGBRFI.getERPARAMAsReference());
    }

    /**
     * Wraps an existing record. Stored ERPARAMs are wrapped one by one into the aggregate, and a
     * stored VersionObj is rebuilt into a DataStructObject wrapper.
     */
    private GBRFormInterConnectCbImpl(GBRRecord castorObj) {
        super(castorObj);
        if(sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new GBRFormInterConnectCbImpl(GBRFI)", null, null, null);
        }

        this.thisGBRFI = castorObj.getGBRFI();
        this.aggregateERParams = new AggregateCollection(ERParamCbImpl.class, new ArrayList(), this.thisGBRFI.getERPARAMAsReference());
        List innerCollection = this.thisGBRFI.getERPARAMAsReference();
        // The null check skips wrapping when the Castor ERPARAM list is absent.
        if(null != innerCollection) {
            if(sE1Logger.isDebug()) {
                sE1Logger.debug(25, "populating erparams in wrapper classes", null, null, null);
            }

            Iterator iter = innerCollection.iterator();

            while(iter.hasNext()) {
                ERParamCbImpl recObj = new ERParamCbImpl((ERPARAM)iter.next());
                this.getParams().add(recObj);
            }
        }

        if(this.thisGBRFI.getVersionObj() != null) {
            // Without a stored VersionObj, versionObject stays null and getVersionObject supplies
            // an UNDEFINED instance.
            this.versionObject = DataStructObjectCbFactory.wrapDataStructObjectCBImpl(this.thisGBRFI.getVersionObj().getDSOBJ());
        }

    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("IGBRFormInterConnect", this);
    }

    protected GBRRecordBase getRecordBase() {
        return this.thisGBRFI;
    }

    /**
     * The factory creates empty records, wraps existing ones and supplies GBRFIBuilderCbImpl as
     * the builder.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRFormInterConnectCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj) {
            return new GBRFormInterConnectCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRFIBuilderCbImpl();
        }
    };
    private static final E1Logger sE1Logger;
    private GBRFI thisGBRFI;
    private AggregateCollection aggregateERParams;
    /**
     * Holds the wrapper last passed to setVersionObject or rebuilt when wrapping; getVersionObject
     * returns it.
     */
    private DataStructObject versionObject;

    static {
        sE1Logger = JdeLog.getE1Logger(GBRFormInterConnectCbImpl.class.getName());
    }
}
