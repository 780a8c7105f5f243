/*
 * Wraps the Castor GBRFileIOOp element of a GBR record behind the IGBRFileIOOperation interface.
 * The record is either created empty or wrapped from an existing GBRRecord, and both paths go
 * through initialize. That method builds a DSOFileIO view over the operation's DSOBJFileIO and
 * wraps each stored GBRParam. The setters write straight into the Castor object. The flag word and
 * index id are deleted when they equal the defaults read from a fresh GBRFileIOOp in the static
 * block.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOFileIOCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.GBRFileIOOpOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class GBRFileIOOperationCbImpl extends GBRRecordCbImpl implements IGBRFileIOOperation {
    /**
     * Creates an empty operation and attaches it to the record from the superclass before
     * initialize runs, so the record and the wrapper share one Castor object.
     */
    protected GBRFileIOOperationCbImpl() {
        this.thisCastorObj = new GBRFileIOOp();
        this.getRecord().setGBRFileIOOp(this.thisCastorObj);
        this.initialize();
    }

    /**
     * Wraps the file IO operation already held by an existing record; the factory below reaches
     * this constructor through wrapGBRRecordCbImpl.
     */
    private GBRFileIOOperationCbImpl(GBRRecord record) {
        super(record);
        this.thisCastorObj = record.getGBRFileIOOp();
        this.initialize();
    }

    private void initialize() {
        // A missing DSOBJFileIO is created first, so getDsFileIO never returns a wrapper over
        // null.
        if (null == this.thisCastorObj.getDSOBJFileIO()) {
            this.thisCastorObj.setDSOBJFileIO(new DSOBJFileIO());
        }

        // The new DSOBJ holds the same DSOBJFileIO instance as the operation, so changes made
        // through getDsFileIO show up in this record's data.
        DSOBJ dsObj = new DSOBJ();
        dsObj.setDSOBJFileIO(this.thisCastorObj.getDSOBJFileIO());
        this.dsoFileIO = new DSOFileIOCbImpl(dsObj);
        List list = new ArrayList();
        this.aggregateGbrParams = new AggregateCollection(GBRParamCbImpl.class, list, this.thisCastorObj.getGBRParamAsReference());
        // Each GBRParam already in the Castor list is wrapped in a GBRParamCbImpl and added to the
        // aggregate that getGBRParams exposes.
        Iterator iterator = this.thisCastorObj.getGBRParamAsReference().iterator();

        while(iterator.hasNext()) {
            GBRParamCbImpl impl = new GBRParamCbImpl((GBRParam)iterator.next());
            this.aggregateGbrParams.add(impl);
        }

    }

    public DSOFileIO getDsFileIO() {
        return this.dsoFileIO;
    }

    public UnsignedInt getFlagWord() {
        return new UnsignedInt(this.thisCastorObj.getFlagWord());
    }

    public Collection getGBRParams() {
        return this.aggregateGbrParams;
    }

    public UnsignedInt getIndexId() {
        return new UnsignedInt(this.thisCastorObj.getIndexId());
    }

    public Operations getOperation() {
        // The Castor enum is turned into text and matched back to an Operations value by label;
        // setOperation goes the other way through toString.
        return Operations.getEnumFromLabel(this.thisCastorObj.getOperation().toString());
    }

    public void setFlagWord(UnsignedInt flags) {
        // The value is set first and then deleted when it equals the default. For example, setting
        // the default flag word leaves the field unset rather than stored.
        this.thisCastorObj.setFlagWord(flags.toLong());
        if(default_flagWord == flags.toLong()) {
            this.thisCastorObj.deleteFlagWord();
        }

    }

    public void setIndexId(UnsignedInt index) {
        this.thisCastorObj.setIndexId(index.toLong());
        if(default_indexId == index.toLong()) {
            this.thisCastorObj.deleteIndexId();
        }

    }

    public void setOperation(Operations operation) {
        // Null is rejected, so a stored operation is always one that
        // GBRFileIOOpOperationType.fromValue accepted.
        if(operation == null) {
            throw new IllegalArgumentException("Table IO must be set with a valid operation.");
        } else {
            this.thisCastorObj.setOperation(GBRFileIOOpOperationType.fromValue(operation.toString()));
        }
    }

    public IGBRRecord.GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.FILEIO_OP;
    }

    /**
     * The factory creates empty operations, wraps existing records and supplies the matching
     * builder, GBRFileIOBuilderCbImpl.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRFileIOOperationCbImpl();
        }

        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecord castorObj) {
            return new GBRFileIOOperationCbImpl(castorObj);
        }

        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRFileIOBuilderCbImpl();
        }
    };
    /**
     * The defaults are taken from a fresh GBRFileIOOp, so the setters compare against whatever the
     * generated class starts with.
     */
    private static final long default_indexId;
    private static final long default_flagWord;
    private static final E1Logger sE1Logger;
    private GBRFileIOOp thisCastorObj;
    private DSOFileIO dsoFileIO;
    private AggregateCollection aggregateGbrParams;

    protected GBRRecordBase getRecordBase() {
        return this.thisCastorObj;
    }

    static {
        // A throwaway instance is read only once, when the class loads, to capture the default
        // index id and flag word.
        GBRFileIOOp firstInstance = new GBRFileIOOp();
        default_indexId = firstInstance.getIndexId();
        default_flagWord = firstInstance.getFlagWord();
        firstInstance = null;
        sE1Logger = JdeLog.getE1Logger(GBRFileIOOperationCbImpl.class.getName());
    }
}
