/*
 * Chooses, for each IRDARecord.RDARecordType, the builder that creates a new record of that type
 * in XML object form. Every call returns a new builder.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDARecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.metadata.castorAccess.tableConversion.TCBuilderCbImpl;

/**
 * Hands out the builder that makes a new XML-form record of each RDA record type.
 */
public class ToCastorRDARecordBuilderDirectorFactory extends RDARecordBuilderDirectorFactory
{
    public RDARecordBuilder createRDARecordBuilder(IRDARecord.RDARecordType type)
    {
        // A null type makes this switch throw NullPointerException before any case is tried.
        switch (type)
        {
            case RDACALC:
                // RDACALC, RDACELLCALC and RDAROWCALC share one builder class. The type passed in
                // is the only difference between these three cases.
                return new RDACalculationBuilderCbImpl(type);
            case RDACELLCALC:
                return new RDACalculationBuilderCbImpl(type);
            case RDAROWCALC:
                return new RDACalculationBuilderCbImpl(type);
            case RDACELL:
                // Each remaining type gets its own builder, constructed without arguments.
                return new RDACellBuilderCbImpl();
            case RDACELLCRIT:
                return new RDACellCriterionBuilderCbImpl();
            case RDACOLUMNCRIT:
                return new RDAColumnCriterionBuilderCbImpl();
            case RDADEST:
                return new RDADestinationBuilderCbImpl();
            case RDAEROVERRIDE:
                return new RDAEROverrideBuilderCbImpl();
            case RDAJOIN:
                return new RDAJoinBuilderCbImpl();
            case RDAMAP:
                return new RDAMapBuilderCbImpl();
            case RDAMAPOVERRIDE:
                return new RDAMapOverrideBuilderCbImpl();
            case RDAOBJECT:
                return new RDAObjectBuilderCbImpl();
            case RDAREPORT:
                return new RDAReportBuilderCbImpl();
            case RDAROW:
                return new RDARowBuilderCbImpl();
            case RDAROWCRIT:
                return new RDARowCriterionBuilderCbImpl();
            case RDASECTION:
                return new RDASectionBuilderCbImpl();
            case RDASECTIONOVERRIDE:
                return new RDASectionOverrideBuilderCbImpl();
            case RDASELECT:
                return new RDASelectBuilderCbImpl();
            case RDASORT:
                return new RDASortBuilderCbImpl();
            case TCSPEC:
                // TCSPEC is built by TCBuilderCbImpl from the table conversion package, not by a
                // builder from this package.
                return new TCBuilderCbImpl();
            default:
                // Any other record type ends here, including constants added to the enum later,
                // until a case is added for them.
                throw new IllegalArgumentException("The RDA record type, " + type + ", has no supported builder.");
        }
    }
}
