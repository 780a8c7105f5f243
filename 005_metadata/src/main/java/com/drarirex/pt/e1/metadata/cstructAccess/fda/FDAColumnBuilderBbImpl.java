package com.drarirex.pt.e1.metadata.cstructAccess.fda;

import com.drarirex.pt.e1.base.metadata.factory.fda.FDARecordBuilder;
import com.drarirex.pt.e1.base.metadata.fda.IFDAColumn;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;

/**
 * Builder over an existing FDA column record.
 */
public class FDAColumnBuilderBbImpl extends FDARecordBuilder {

   /**
    * Public constructor that takes a IFDAColumn object to modify
    */
   public FDAColumnBuilderBbImpl( IFDAColumn theFDAColumn ) {
      // The column passed in is stored by the base class, and buildFDARecord returns what it
      // holds.
      this.setFDARecord( theFDAColumn );
   }
   
   // Typesafe cast of the object returned from the super-class.
   private IFDAColumn getFDAColumn() {
      return (IFDAColumn)this.fetchResult();
   }
   
   public IFDARecord buildFDARecord() {
      return this.fetchResult();
   }
}
