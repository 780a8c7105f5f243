/*
 * Holds a single table, filled once when the class loads, that maps each record type number to the
 * factory for that type's C-struct object. The wrapping, copying and sizing requests are forwarded
 * to the right entry. Types without an entry stay null. getFactory reports them with a checked
 * exception, while the three forwarding methods turn it into an IllegalArgumentException.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.rda;

import com.drarirex.pt.e1.base.metadata.exception.RecordTypeNotSupportedException;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord.RDARecordType;
import com.drarirex.pt.e1.metadata.cstructAccess.tableConversion.TCHeaderBbImpl;

import java.nio.ByteBuffer;

/**
 * Maps each RDA record type to the factory of its C-struct object.
 */
public final class RDARecordBbFactory
{
    /** One slot per record type, indexed by its number. */
    private static final IRDABbImplFactory[] FACTORIES = new IRDABbImplFactory[RDARecordType.values().length];

    /**
     * Entries are indexed by toInt(), so every toInt() value must stay below values().length or
     * the assignment throws ArrayIndexOutOfBoundsException. The three calculation types share one
     * implementation class through three separate factories.
     */
    static
    {
        FACTORIES[RDARecordType.RDACALC.toInt()] = RDACalculationBbImpl.myFactory;
        FACTORIES[RDARecordType.RDACELLCALC.toInt()] = RDACalculationBbImpl.myCellFactory;
        FACTORIES[RDARecordType.RDAROWCALC.toInt()] = RDACalculationBbImpl.myRowFactory;
        FACTORIES[RDARecordType.RDACELL.toInt()] = RDACellBbImpl.myFactory;
        FACTORIES[RDARecordType.RDACELLCRIT.toInt()] = RDACellCriterionBbImpl.myFactory;
        FACTORIES[RDARecordType.RDACOLUMNCRIT.toInt()] = RDAColumnCriterionBbImpl.myFactory;
        FACTORIES[RDARecordType.RDADEST.toInt()] = RDADestinationBbImpl.myFactory;
        FACTORIES[RDARecordType.RDAEROVERRIDE.toInt()] = RDAEROverrideBbImpl.myFactory;
        FACTORIES[RDARecordType.RDAJOIN.toInt()] = RDAJoinBbImpl.MY_FACTORY;
        FACTORIES[RDARecordType.RDAMAP.toInt()] = RDAMapBbImpl.myFactory;
        FACTORIES[RDARecordType.RDAMAPOVERRIDE.toInt()] = RDAMapOverrideBbImpl.myFactory;
        FACTORIES[RDARecordType.RDAOBJECT.toInt()] = RDAObjectBbImpl.myFactory;
        FACTORIES[RDARecordType.RDAROWCRIT.toInt()] = RDARowCriterionBbImpl.myFactory;
        FACTORIES[RDARecordType.RDASECTION.toInt()] = RDASectionBbImpl.myFactory;
        FACTORIES[RDARecordType.RDASECTIONOVERRIDE.toInt()] = RDASectionOverrideBbImpl.myFactory;
        FACTORIES[RDARecordType.RDASELECT.toInt()] = RDASelectBbImpl.myFactory;
        FACTORIES[RDARecordType.RDASORT.toInt()] = RDASortBbImpl.myFactory;
        FACTORIES[RDARecordType.TCSPEC.toInt()] = TCHeaderBbImpl.myFactory;
        FACTORIES[RDARecordType.RDAREPORT.toInt()] = RDAReportBbImpl.myFactory;
        FACTORIES[RDARecordType.RDAROW.toInt()] = RDARowBbImpl.myFactory;
    }

    private RDARecordBbFactory()
    {
    }

    /**
     * Returns the shared table itself, not a copy. A null entry means that type has no factory.
     */
    public static IRDABbImplFactory[] getFactories()
    {
        return FACTORIES;
    }

    public static IRDABbImplFactory getFactory(RDARecordType aType) throws RecordTypeNotSupportedException
    {
        // A null type and a type with no entry end the same way, with
        // RecordTypeNotSupportedException. For a null type the message shows "null".
        IRDABbImplFactory f = aType == null ? null : FACTORIES[aType.toInt()];
        if (f == null)
        {
            throw new RecordTypeNotSupportedException("The RDA record type, " + aType + ", has no supported factory.");
        }
        return f;
    }

    public static IRDARecord wrapRDARecordBbImpl(ByteBuffer aBuffer, RDARecordType aType) throws SerializationException
    {
        return factory(aType).wrapRDARecordBbImpl(aBuffer);
    }

    /**
     * The type is read from aRecord itself, so a null aRecord throws NullPointerException before
     * any lookup.
     */
    public static IRDARecord createRDARecordBbImpl(ByteBuffer aBuffer, IRDARecord aRecord) throws SerializationException
    {
        return factory(aRecord.getRecordType()).createRDARecordBbImpl(aBuffer, aRecord);
    }

    public static int calcNeededBufferSizeForRDARecord(IRDARecord aRecord, int aStartPos)
    {
        return factory(aRecord.getRecordType()).calcNeededBufferSizeForRDARecord(aRecord, aStartPos);
    }

    /**
     * Turns the checked exception into an unchecked one and keeps the original as its cause, so
     * calcNeededBufferSizeForRDARecord needs no throws clause for it.
     */
    private static IRDABbImplFactory factory(RDARecordType aType)
    {
        try
        {
            return getFactory(aType);
        }
        catch (RecordTypeNotSupportedException e)
        {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
