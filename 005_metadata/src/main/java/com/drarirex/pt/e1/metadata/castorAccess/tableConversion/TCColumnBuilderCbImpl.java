package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCColumnBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;

/**
 * This class represents a temporary location for information necessary to build an
 * ITCColumn object.
 *
 */
class TCColumnBuilderCbImpl implements ITCColumnBuilder {
    private TCColumnCbImpl columnImpl;
    /**
     * This property builder is shared by every column that this builder creates.
     */
    private TCPropertyBuilderCbImpl propBuilder = new TCPropertyBuilderCbImpl();

    /**
     * Constructor.
     */
    TCColumnBuilderCbImpl() {
    }

    /**
     * @return The TCColumnCbImpl object.
     * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCColumnBuilder#buildTCColumn()
     */
    public ITCColumn buildTCColumn() {
        // Each call replaces the current column. addProperty and fetchResult act only on the
        // newest one.
        columnImpl = new TCColumnCbImpl();
        return columnImpl;
    }

    /**
     * @return The ITCPropertyBuilder used to build the associated ITC elements.
     * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCColumnBuilder#getPropertyBuilder()
     */
    public ITCPropertyBuilder getPropertyBuilder() {
        return propBuilder;
    }

    /**
     * @param property
     * @see com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCColumnBuilder#addProperty(com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty)
     */
    public void addProperty(ITCProperty property) {
        // buildTCColumn must have run first. Before that columnImpl is null and this throws
        // NullPointerException.
        columnImpl.getProperties().add(property);
    }

    /**
	 * Returns a reference to the most recently built object.
	 *
	 * @return The built ITCColumn object.
	 */
    public ITCColumn fetchResult() {
        return columnImpl;
    }

}
