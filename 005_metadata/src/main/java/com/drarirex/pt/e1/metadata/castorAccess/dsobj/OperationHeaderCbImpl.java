/*
 * Wraps a Castor DSOBJOperationHeader behind the OperationHeader interface, reading and writing
 * the operation type and return data type straight through to it. The constructor makes sure the
 * header has an argument collection and wraps each existing argument item in a CalcArgumentCbImpl.
 * It then exposes the wrappers and the Castor items together as one AggregateCollection from
 * getArguments. getCastorObject hands back the same Castor instance the accessors change.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollectionItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class OperationHeaderCbImpl implements OperationHeader,
                                              ICastorWrapper {
    private static final E1Logger sE1Logger =
        JdeLog.getE1Logger(OperationHeaderCbImpl.class.getName());

    /**
     * The Castor object every accessor reads and writes; set once in the constructor and never
     * null afterward.
     */
    private DSOBJOperationHeader castorObject;
    private AggregateCollection  aggregatedArguments;
    /**
     * Constructor
     */
    public OperationHeaderCbImpl()
    {
        this(new DSOBJOperationHeader());
    }

    /**
     * Constructor
     *
     * @param ds An instance of DSOBJOperationHeader
     */
    public OperationHeaderCbImpl(DSOBJOperationHeader ds)
    {
        // A null header is rejected before any field is set.
        if (ds == null)
            throw new IllegalArgumentException("DSOBJOperationHeader can not be null");
        castorObject = ds;

       
        // tmpArguments goes to AggregateCollection while still empty and is filled afterward by
        // the loop below.
        ArrayList tmpArguments = new ArrayList();
        // A header without an argument collection gets an empty one here, so the calls below on
        // getArgumentCollection() have a list; a header from the no-arg constructor takes this
        // path.
        if (null == castorObject.getArgumentCollection()) {
            ArgumentCollection arc = new ArgumentCollection();
            castorObject.setArgumentCollection(arc);
        }
        
        // wrapper list and the underlying Castor list are kept together
        aggregatedArguments =
            new AggregateCollection(CalcArgumentCbImpl.class, tmpArguments,
                                    castorObject.getArgumentCollection().getArgumentCollectionItemAsReference());

        
        if (null != castorObject &&
            null != castorObject.getArgumentCollection()) {
            if (sE1Logger.isDebug()) {
                sE1Logger.debug(25,
                                "populating DataStructObject Arguments in wrapper classes", null, null, null);
            }

            Iterator argumentIterator =
                castorObject.getArgumentCollection().getArgumentCollectionItemAsReference().iterator();
            ArgumentCollectionItem tmpArg = null;
            // One CalcArgumentCbImpl is added per Castor item, in the Castor list's order; with no
            // items both lists stay empty.
            while (argumentIterator.hasNext()) {
                tmpArg =
                        (ArgumentCollectionItem)argumentIterator.next();
                tmpArguments.add(new CalcArgumentCbImpl(tmpArg));
            }
        }
    }

    public OperationHeaderType getOperationType() {
        // Builds a new OperationHeaderType from the stored string on each call.
        return new OperationHeaderType(castorObject.getSzOperationType());
    }

    public void setOperationType(OperationHeaderType type) {
        // Stores the type's string form; a null type throws NullPointerException.
        castorObject.setSzOperationType(type.toString());
    }

    public JdeEVDT getReturnDataType() {
        // The Castor EVDT value is turned into its string and looked up as a JdeEVDT label.
        return JdeEVDT.getEnumFromLabel(castorObject.getIdReturnDataType().toString());
    }

    public void setReturnDataType(JdeEVDT type)
    {
        // The reverse path: the JdeEVDT's string form must match an EVDT value for fromValue to
        // find it.
        castorObject.setIdReturnDataType(EVDT.fromValue(type.toString()));
    }

    /**
     * Returns collection of Calc argument
     *
     */
    @Override
    public Collection getArguments()
    {
        return aggregatedArguments;
    }

    /** {@inheritDoc} */
    @Override
    public Object getCastorObject()
    {
        return castorObject;
    }

}
