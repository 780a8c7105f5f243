package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCInputTableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;

import java.util.Iterator;

/**
 * <dl><dt><b>Builder implementation for objects that describes an 
 * input table to a table conversion. This class uses a prototype pattern to 
 * retrieve the table conversion input table references.</b></dt>
 * 
 * </dl>
 * <p>
 * </p>
 *
 */
class TCInputTableBuilderBbImpl implements ITCInputTableBuilder {
   
   /**
    * Iterator object being held - will be of table conversion input table
    * references.
    */
   private Iterator myItr;
   
   /**
    * Iterator object to hold the sequence info objects
    */
   private Iterator seqInfoItr;
   
   /**
    * The current ITCInputTable implementation being built.
    */
   private TCInputTableBbImpl inputTable;
   
   /**
    * <dl><dt><b>Set the iterator that has all ITCInputTable implementation
    * objects in it.</b></dt>
    * 
    * </dl>
    * <p>
    * </p>
    * @param itr The iterator object that will be used by this object to create 
    * ITCInputTable instances.
    * <br>[IN] - {@link Iterator} of {@link ITCInputTable}
    */
   public void setIterator( Iterator itr ) {
      
      // Replacing the iterator does not clear inputTable or seqInfoItr left from an earlier build.
      this.myItr = itr;
   }
   
   /**
    * Nothing to do.
    */
   public void setTableReference( ITCTable table, int sequenceID ) {
      
      //Do nothing
   }

   /**
    * Create ITCInputTable implementation using a prototype pattern.
    * 
    * <p>
    * </p>
    * @return A ITCInputTable implementation.
    * <br>[OUT] - {@link ITCInputTable}
    */
   public ITCInputTable buildTCInputTable() {
      
      // Each call advances to the next prototype and restarts the sequence iterator for it. An
      // exhausted iterator throws NoSuchElementException, and an element that is not a
      // TCInputTableBbImpl throws ClassCastException.
      this.inputTable = (TCInputTableBbImpl)this.myItr.next();
      
      //Get the sequence information iterator
      this.seqInfoItr = this.inputTable.getSequencing().iterator();
      
      return this.inputTable;
   }
   
   /**
    * Create ISequenceInfo implementation using a prototype pattern.
    * 
    * <p>
    * </p>
    * @return a ISequenceInfo Implementation
    * <br>[OUT] - {@link ISequenceInfo}
    */
   public ISequenceInfo buildSequenceInfo() {
      
      // Only valid after buildTCInputTable. It returns that table's entries in stored order and
      // throws NoSuchElementException past the last one.
      return (ISequenceInfo)this.seqInfoItr.next();
   }  
   
   /**
    * Create a criteria header builder for this table.
    * 
    * <p>
    * </p>
    * @return The ICriteriaHeaderBuilder
    * <br>[OUT] - {@link ICriteriaHeaderBuilder}
    */
   public ICriteriaHeaderBuilder createHeaderBuilder() {
      
      // When the current input table has no criteria header, null is what gets passed to the
      // builder.
      return new CriteriaHeaderBuilderBbImpl(
         (CriteriaHeaderBbImpl)this.inputTable.getCriteriaHeader()
      );
   }
   
   /**
    * Fetches the result from this builder.
    * 
    * <p>
    * </p>
    * @return The input table object constructed.
    * <br>[OUT] - {@link ITCInputTable}
    */
   public ITCInputTable fetchResult() {
      
      // Null until buildTCInputTable has run at least once.
      return this.inputTable;  
   }
}
