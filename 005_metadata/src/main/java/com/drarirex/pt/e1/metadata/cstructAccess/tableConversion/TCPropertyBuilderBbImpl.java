package com.drarirex.pt.e1.metadata.cstructAccess.tableConversion;

import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.ITCPropertyBuilder;
import com.drarirex.pt.e1.base.metadata.factory.tble.ITableBuilder;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCProperty;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.CriteriaHeaderBuilderBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.TableBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.tble.TableBuilderBbImpl;

import java.util.Iterator;

/**
 * <dl><dt><b>Builder implementation for objects that describe a tableConversion
 * object's property object.</b></dt>
 * 
 * </dl>
 * <p>
 * </p> 
 *
 */
class TCPropertyBuilderBbImpl implements ITCPropertyBuilder {
   
   /**
    * Iterator held by this object.  Will contain ITCProperty implementation 
    * objects.
    */
   private Iterator myItr;
   
   /**
    * The current property object being built.
    */
   private TCPropertyBbImpl propImpl;

   /**
    * <dl><dt><b>Set the iterator that has all ITCProperty implementation 
    * objects in it.</b></dt>
    * 
    * </dl>
    * <p>
    * </p> 
    * @param itr The iterator object that will be used by this object to create 
    * ITCProperty instances.
    * <br>[IN] - {@link Iterator} of {@link ITCProperty}
    */
   public void setIterator(Iterator itr) {

      // Replacing the iterator keeps the last built property until buildProperty runs again.
      this.myItr = itr;
   }
   
   /**
    * Build an ITCProperty implementation using a prototype pattern.  
    * 
    * <p>
    * </p> 
    * @return The newly built ITCProperty instance.
    * <br>[OUT] - {@link ITCProperty}
    */
   public ITCProperty buildProperty() {

      // Advances to the next prototype. It throws NoSuchElementException when the iterator is
      // exhausted and ClassCastException for an element that is not a TCPropertyBbImpl.
      this.propImpl = (TCPropertyBbImpl)this.myItr.next();
      
      return this.propImpl;
   }
   
   /**
    * Create a table builder for this property.  The property must be a table 
    * property.
    * 
    * <p>
    * </p> 
    * @return The ITableBuilder instance.
    * <br>[OUT] - {@link ITableBuilder}
    */
   public ITableBuilder createTableBuilder() {
      
      // Needs an earlier buildProperty call. A property of any other type makes
      // getTablePropertyValue throw IllegalStateException.
      return new TableBuilderBbImpl((TableBbImpl)this.propImpl
         .getTablePropertyValue());
   }

   /**
    * Create a criteria header builder for this property.  The property must 
    * be a criteria header property.
    * 
    * <p>
    * </p> 
    * @return The ICriteriaHeaderBuilder instance.
    * <br>[OUT] - {@link ICriteriaHeaderBuilder}
    */
   public ICriteriaHeaderBuilder createHeaderBuilder() {
      
      // Needs an earlier buildProperty call. A property that is not a criteria header makes
      // getCriteriaHeaderPropertyValue throw IllegalStateException.
      return new CriteriaHeaderBuilderBbImpl((CriteriaHeaderBbImpl)this
         .propImpl.getCriteriaHeaderPropertyValue());
   }

   /**
    * Fetches the result from this builder.
    * 
    * <p>
    * </p> 
    * @return The result.
    * <br>[OUT] - {@link ITCProperty}
    */
   public ITCProperty fetchResult() {

      // Null before the first buildProperty call.
      return this.propImpl;
   }
}
