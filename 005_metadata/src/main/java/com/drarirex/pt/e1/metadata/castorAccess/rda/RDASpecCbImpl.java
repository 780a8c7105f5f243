/*
 * Holds a report spec record in its XML object form and translates between that form and the IRDA
 * interface. Reading goes from the reader to an unmarshalled RDASPEC, then through wrapRDARecord,
 * which picks the one filled element of the RDARecord and wraps it in its matching record class.
 * Writing goes through setRDARecord, then createRDARecord, which unwraps an ICastorWrapper and
 * puts its object into a new RDARecord, then marshal. Two fields stay paired: castorObject is what
 * is written out, and recordCbImpl is what getRDARecord hands back.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASPEC;
import com.drarirex.pt.e1.metadata.castorAccess.tableConversion.TCHeaderCbImpl;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACalc;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACellCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAColumnCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAEROverride;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAJoin;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMap;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAMapOverride;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAReport;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARowCriterion;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASectionOverride;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASelect;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASort;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCHeader;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;

/**
 * The XML form of a report spec record: the report and version it belongs to, and the one RDA
 * record it holds.
 */
public class RDASpecCbImpl implements IRDA, IMarshaler
{
    /**
     * Registered in ToCastorFactory for RDASPEC.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
    {
        // Parses a whole RDASPEC document from the reader, through the reader constructor below.
        public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
        {
            return new RDASpecCbImpl(reader);
        }

        public Builder createMetadataBuilder()
        {
            // Each call returns a new builder instance.
            return new RDASpecBuilderCbImpl();
        }
    };

    /**
     * The unmarshalled or newly made RDASPEC. The report and version getters and setters read and
     * write it directly, and marshal writes it out.
     */
    private RDASPEC castorObject;
    /**
     * Wrapper of the record held in castorObject. It is null when the spec holds no record, both
     * after the no-argument constructor and after reading a document without one.
     */
    private IRDARecord recordCbImpl;

    public RDASpecCbImpl()
    {
        // Starts from a new RDASPEC with no record wrapped, so getRDARecord returns null until
        // setRDARecord is called.
        castorObject = new RDASPEC();
    }

    public RDASpecCbImpl(Reader reader) throws SerializationException
    {
        // The cast matches the class passed to the unmarshaller, so the result is an RDASPEC.
        castorObject = (RDASPEC) MarshallingUtility.unmarshalObject(reader, RDASPEC.class);
        // A spec with no record element leaves recordCbImpl null; wrapRDARecord reads the record's
        // elements and needs a non-null record.
        if (castorObject.getRDARecord() != null)
        {
            // A record element with none of the supported children makes wrapRDARecord throw
            // IllegalArgumentException. That exception leaves this constructor unchecked rather
            // than as a SerializationException.
            recordCbImpl = wrapRDARecord(castorObject.getRDARecord());
        }
    }

    public void marshal(Writer writer) throws SerializationException
    {
        Marshaller marshaller = MarshallingUtility.getMarshaller(writer);
        // Writes a complete XML document rather than a fragment.
        marshaller.setMarshalAsDocument(true);
        // Binds the et prefix to the erptypes namespace, so elements of that namespace are written
        // with that prefix.
        marshaller.setNamespaceMapping("et", "http://drarirex.com/e1/metadata/v1.0/erptypes");
        MarshallingUtility.marshalObject(castorObject, marshaller);
    }

    public IRDARecord getRDARecord()
    {
        // Returns the wrapper kept from the last read or set, not a fresh wrap of castorObject.
        return recordCbImpl;
    }

    public void setRDARecord(IRDARecord record)
    {
        // Both fields change together. The wrapper is kept for getRDARecord, and a new RDARecord
        // holding the wrapper's own object goes into castorObject for marshal. Passing null clears
        // both.
        recordCbImpl = record;
        // createRDARecord needs a record that implements ICastorWrapper and whose object is one of
        // the listed classes. Otherwise the cast throws ClassCastException, or the method throws
        // IllegalArgumentException.
        castorObject.setRDARecord(record == null ? null : createRDARecord(record));
    }

    public NID getReportName()
    {
        // The report name is stored as text and is turned back into an NID on every call.
        return NID.createNIDNoThrow(castorObject.getReport());
    }

    public void setReportName(NID reportName)
    {
        // Stored as the NID's text; null clears the report name.
        castorObject.setReport(reportName == null ? null : reportName.toString());
    }

    public NID getVersionName()
    {
        return NID.createNIDNoThrow(castorObject.getVersion());
    }

    public void setVersionName(NID version)
    {
        // Works like setReportName: null clears the stored version.
        castorObject.setVersion(version == null ? null : version.toString());
    }

    /**
     * The XML form keeps no format number; the value is not stored.
     */
    public void setFormatNum(long val)
    {
    }

    public JdeSpecType getSpecType()
    {
        // Always RDASPEC, whatever kind of record the spec holds.
        return JdeSpecType.RDASPEC;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IRDA", this);
    }

    /**
     * Wraps the one record element the stored record holds.
     */
    private static IRDARecord wrapRDARecord(RDARecord record) throws SerializationException
    {
        // Elements are tried in a fixed order and the first non-null one wins. For example, a
        // record holding both an RDACalc and an RDACell is wrapped only as RDACalculationCbImpl.
        if (record.getRDACalc() != null)
        {
            return new RDACalculationCbImpl(record.getRDACalc());
        }
        if (record.getRDACell() != null)
        {
            return new RDACellCbImpl(record.getRDACell());
        }
        if (record.getRDACellCriterion() != null)
        {
            return new RDACellCriterionCbImpl(record.getRDACellCriterion());
        }
        if (record.getRDAColumnCriterion() != null)
        {
            return new RDAColumnCriterionCbImpl(record.getRDAColumnCriterion());
        }
        if (record.getRDADest() != null)
        {
            return new RDADestinationCbImpl(record.getRDADest());
        }
        if (record.getRDAEROverride() != null)
        {
            return new RDAEROverrideCbImpl(record.getRDAEROverride());
        }
        if (record.getRDAJoin() != null)
        {
            return new RDAJoinCbImpl(record.getRDAJoin());
        }
        if (record.getRDAMap() != null)
        {
            return new RDAMapCbImpl(record.getRDAMap());
        }
        if (record.getRDAMapOverride() != null)
        {
            return new RDAMapOverrideCbImpl(record.getRDAMapOverride());
        }
        if (record.getRDAObject() != null)
        {
            return new RDAObjectCbImpl(record.getRDAObject());
        }
        if (record.getRDAReport() != null)
        {
            return new RDAReportCbImpl(record.getRDAReport());
        }
        if (record.getRDARow() != null)
        {
            return new RDARowCbImpl(record.getRDARow());
        }
        if (record.getRDARowCriterion() != null)
        {
            return new RDARowCriterionCbImpl(record.getRDARowCriterion());
        }
        if (record.getRDASection() != null)
        {
            return new RDASectionCbImpl(record.getRDASection());
        }
        if (record.getRDASectionOverride() != null)
        {
            return new RDASectionOverrideCbImpl(record.getRDASectionOverride());
        }
        if (record.getRDASelect() != null)
        {
            return new RDASelectCbImpl(record.getRDASelect());
        }
        if (record.getRDASort() != null)
        {
            return new RDASortCbImpl(record.getRDASort());
        }
        // TCHeader is wrapped by TCHeaderCbImpl from the table conversion package, the one wrapper
        // here from outside this package.
        if (record.getTCHeader() != null)
        {
            return new TCHeaderCbImpl(record.getTCHeader());
        }
        // Reached for a record with no supported element set. The exception is unchecked, so it
        // does not appear in the SerializationException signatures of the callers.
        throw new IllegalArgumentException("The RDA record holds no supported record element.");
    }

    /**
     * The reverse of wrapRDARecord: builds a new RDARecord on every call, around the object that
     * recordObj wraps.
     */
    private static RDARecord createRDARecord(IRDARecord recordObj)
    {
        RDARecord record = new RDARecord();
        // A record that does not implement ICastorWrapper fails here with ClassCastException,
        // before any type test.
        Object castorObject = ((ICastorWrapper) recordObj).getCastorObject();
        // Each class of object goes to its own setter, so exactly one element of the new record is
        // filled, and an object that came from wrapRDARecord returns to the element it was read
        // from.
        if (castorObject instanceof RDACalc)
        {
            record.setRDACalc((RDACalc) castorObject);
        }
        else if (castorObject instanceof RDACell)
        {
            record.setRDACell((RDACell) castorObject);
        }
        else if (castorObject instanceof RDACellCriterion)
        {
            record.setRDACellCriterion((RDACellCriterion) castorObject);
        }
        else if (castorObject instanceof RDAColumnCriterion)
        {
            record.setRDAColumnCriterion((RDAColumnCriterion) castorObject);
        }
        else if (castorObject instanceof RDADest)
        {
            record.setRDADest((RDADest) castorObject);
        }
        else if (castorObject instanceof RDAEROverride)
        {
            record.setRDAEROverride((RDAEROverride) castorObject);
        }
        else if (castorObject instanceof RDAJoin)
        {
            record.setRDAJoin((RDAJoin) castorObject);
        }
        else if (castorObject instanceof RDAMap)
        {
            record.setRDAMap((RDAMap) castorObject);
        }
        else if (castorObject instanceof RDAMapOverride)
        {
            record.setRDAMapOverride((RDAMapOverride) castorObject);
        }
        else if (castorObject instanceof RDAObject)
        {
            record.setRDAObject((RDAObject) castorObject);
        }
        else if (castorObject instanceof RDAReport)
        {
            record.setRDAReport((RDAReport) castorObject);
        }
        else if (castorObject instanceof RDARow)
        {
            record.setRDARow((RDARow) castorObject);
        }
        else if (castorObject instanceof RDARowCriterion)
        {
            record.setRDARowCriterion((RDARowCriterion) castorObject);
        }
        else if (castorObject instanceof RDASection)
        {
            record.setRDASection((RDASection) castorObject);
        }
        else if (castorObject instanceof RDASectionOverride)
        {
            record.setRDASectionOverride((RDASectionOverride) castorObject);
        }
        else if (castorObject instanceof RDASelect)
        {
            record.setRDASelect((RDASelect) castorObject);
        }
        else if (castorObject instanceof RDASort)
        {
            record.setRDASort((RDASort) castorObject);
        }
        else if (castorObject instanceof TCHeader)
        {
            record.setTCHeader((TCHeader) castorObject);
        }
        else
        {
            // The message names the record through its toString.
            throw new IllegalArgumentException("The RDA record, " + recordObj + ", has no XML form.");
        }
        return record;
    }
}
