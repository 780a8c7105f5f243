/*
 * Wraps a generated CRE_HEADER so that callers read and write it through ICriteriaHeader types:
 * NID, JDEDate and small string wrapper types. Each getter builds a new typed value from the
 * wrapped field on every call. Each setter stores null when given null or an empty string. Nodes
 * are held in an AggregateCollection built over the header's own CRE_NODE list, and the wrapping
 * constructor fills it with one CriteriaNodeCbImpl per CRE_NODE already present. getCastorObject
 * returns the wrapped CRE_HEADER itself, so changes made through this wrapper show up in it.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_HEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CRE_NODE;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPDate;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Represent contents "CRE_HEADER" XML elemeent
 */
public class CriteriaHeaderCbImpl implements ICriteriaHeader, ICastorWrapper {

    /**
     * E1Logger for this class
     */
    private final static E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaHeaderCbImpl.class.getName());

    /**
     * Castor CRE_HEADER instance which this CriteriaHeaderCbImpl wraps.
     */
    private CRE_HEADER thisCREHeader;
    /**
     * Collection returned by getNodes and used by CriteriaHeaderBuilderCbImpl.addNode. It is built
     * from the CriteriaNodeCbImpl class, a fresh local list and the header's CRE_NODE reference
     * list.
     */
    private AggregateCollection aggregateNodes;

    /**
     * Constructor wrapping a new, empty CRE_HEADER.
     */
    public CriteriaHeaderCbImpl() {
        // Routes through the wrapping constructor so that a new header gets the same node
        // collection setup.
        this(new CRE_HEADER());
    }

    public CriteriaHeaderCbImpl(CRE_HEADER crehdr) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new CriteriaHeaderCbImpl(CRE_HEADER)", null, null, null);
        }

        // The header must be assigned first, because the aggregate below is built from its
        // CRE_NODE reference list.
        thisCREHeader = crehdr;
        List localCollection = new ArrayList();
        if (null == aggregateNodes) {
            aggregateNodes = new AggregateCollection(CriteriaNodeCbImpl.class, localCollection, thisCREHeader.getCRE_NODEAsReference());
        }
        // Each existing CRE_NODE is wrapped in a CriteriaNodeCbImpl, which also wraps its subject
        // and predicate, and is added through getNodes. This loop depends on the aggregate already
        // existing.
        List nodes = thisCREHeader.getCRE_NODEAsReference();
        if (null != nodes) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25, "populating nodes in wrapper classes", null, null, null);
            }
            Iterator it2 = nodes.iterator();
            while (it2.hasNext()) {
                CRE_NODE thisNode = (CRE_NODE) it2.next();
                CriteriaNodeCbImpl nodeWrapper = new CriteriaNodeCbImpl(thisNode);
                getNodes().add(nodeWrapper);
            }
        }
    }

    public NID getView() {
        return NID.createNIDNoThrow(thisCREHeader.getSzView());
    }


    /**
     * A null NID clears szView instead of storing text.
     */
    public void setView(NID val) {

        if (val!=null)
            thisCREHeader.setSzView(val.toString());
        else
            thisCREHeader.setSzView(null);

    }


    public CRE_Description getDescription() {
        return new CRE_Description(thisCREHeader.getSzDescription());
    }


    /**
     * Both null and an empty description store null, so reading either back gives a description
     * built from null.
     */
    public void setDescription(CRE_Description val) {
        if (val!=null&&val.toString().length()>0)
            thisCREHeader.setSzDescription(val.toString());
        else
            thisCREHeader.setSzDescription(null);
        
    }

    /**
     * Represents all nodes associated with the header
     * @return Collection of CriteriaNodeCbImpl objects
     */
    public Collection getNodes() {
        return aggregateNodes;
    }

    /**
     * Returns null when there is no ERPDate element. Otherwise it copies year, month and day into
     * a new JDEDate.
     */
    public JDEDate getLastChangeDate() {
        if(thisCREHeader.getERPDate()==null)return null;
        return new JDEDate(thisCREHeader.getERPDate().getYear(), thisCREHeader.getERPDate().getMonth(), thisCREHeader.getERPDate().getDay());
    }

    /**
     * A date whose day, month and year are all zero is treated like null and removes the ERPDate
     * element. A date with any one part non-zero, for example only the year, is stored. An
     * existing ERPDate is reused and created only when it is missing.
     */
    public void setLastChangeDate(JDEDate val) {
        if (val!=null&&(val.getDay()>0 || val.getMonth()>0||val.getYear()>0))
        {
            if(thisCREHeader.getERPDate()==null)thisCREHeader.setERPDate(new ERPDate());
            thisCREHeader.getERPDate().setYear(val.getYear());
            thisCREHeader.getERPDate().setMonth(val.getMonth());
            thisCREHeader.getERPDate().setDay(val.getDay());
            
        }
        else
            thisCREHeader.setERPDate(null);
    }

    public LastChangeTime getLastChangeTime() {
        return new LastChangeTime(thisCREHeader.getSzLastChangeTime());
    }

    /**
     * An empty time string is stored as null, the same as a null argument.
     */
    public void setLastChangeTime(LastChangeTime val) {
        if (val!=null&&val.toString().length()>0)
            thisCREHeader.setSzLastChangeTime(val.toString());
        else
            thisCREHeader.setSzLastChangeTime(null);
        
    }

    public LastChangeUser getLastChangeUser() {
        return new LastChangeUser(thisCREHeader.getSzLastChangeUser());
    }

    /**
     * Follows the same null-or-empty rule as setLastChangeTime.
     */
    public void setLastChangeUser(LastChangeUser val) {
        if (val!=null&&val.toString().length()>0)
            thisCREHeader.setSzLastChangeUser(val.toString());
        else
            thisCREHeader.setSzLastChangeUser(null);
        
    }

    public Object getCastorObject() {
        return thisCREHeader;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("ICriteriaHeader", this);
    }
}
