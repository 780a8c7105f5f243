package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/** Helpers the directors use when they copy one form of a spec into another. */
public final class DirectorUtilities {

    private DirectorUtilities() {
    }

    /** Copies a data-base reference (table, dictionary item, instance) from one record into another. */
    public static void copyDBREFs(IDBREF to, IDBREF from) {
        to.setSzTable(from.getSzTable());
        to.setSzDict(from.getSzDict());
        to.setIdInstance(new UnsignedInt(from.getIdInstance()));
    }
}
