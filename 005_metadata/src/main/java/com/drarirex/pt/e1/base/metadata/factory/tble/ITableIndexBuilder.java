/*
 * Declares a builder of one ITableIndex and of ITableIndexCol values.
 */
package com.drarirex.pt.e1.base.metadata.factory.tble;

import com.drarirex.pt.e1.base.metadata.tble.ITableIndex;
import com.drarirex.pt.e1.base.metadata.tble.ITableIndexCol;

public interface ITableIndexBuilder {
    ITableIndex buildIndex();
    ITableIndexCol buildIndexCol();
    ITableIndex fetchResult();
}
