/*
 * Builds castor-backed DataStructObjects step by step. One of the buildDSO overloads creates the
 * current object through DataStructObjectCbFactory and stores it in dsoObject. The add and set
 * methods then fill that object in, and fetchResult hands it back. Those later calls cast
 * dsoObject to the concrete kind they need (struct, expression or ER reference) and turn a failed
 * cast into an Error, so a buildDSO call of the matching kind must come first. Nested parts are
 * made by fresh builders from the createNewBuilderFor methods, each with its own state, and their
 * results can then be attached through the add methods.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleLogFont;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.OperationHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilderDirectorFactory;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IERParamBuilder;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.IGBRParamBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IERParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.ERParamBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRParamBuilderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRRecordCbImpl;

/**
 * Builds the DataStructObject from the information given.
 */
public class DSOBuilderCbImpl implements DSOBuilder
{
  /**
   * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#fetchResult()
   */
  public DataStructObject fetchResult()
  {
    // Returns whatever the latest buildDSO call stored; before any build call this is null, and
    // the add methods change this same object rather than a copy.
    return this.dsoObject;
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#buildDSO(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
   */
  public DataStructObject buildDSO(DataStructObject mostSpecificDSO)
  {
    // Picks the creation path from the runtime type of the template: literals need their literal
    // kind and item data carried over, structs need their struct type, and every other kind is
    // created from its record type alone.
    if (mostSpecificDSO instanceof DSOLiteral)
    {
      this.buildDSOLiteral(mostSpecificDSO);
    }
    else if (mostSpecificDSO instanceof DSOStruct)
    {
      // Only the struct type is taken from the template; the members of the template struct are
      // not copied here and can be added afterwards through the add methods.
      this.dsoObject = DataStructObjectCbFactory.createDataStructObjectCBImpl(
        mostSpecificDSO.getDSOType(), null, ((DSOStruct)mostSpecificDSO).getStructType());
    }
    else
    {
      this.dsoObject = DataStructObjectCbFactory.createDataStructObjectCBImpl(
        mostSpecificDSO.getDSOType(), null, null);
    }
    
    return this.dsoObject;     
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#buildDSO(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType)
   */
  public DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType recordType)
  {
    // Creates a fresh object for the record type and makes it the current object, replacing any
    // earlier one.
    this.dsoObject = DataStructObjectCbFactory.createDataStructObjectCBImpl(recordType);
    return this.dsoObject;
  }
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#buildDSO(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject.DataStructObjectRecordType, com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral.LiteralType, com.drarirex.pt.e1.base.metadata.dsobj.DSOStruct.StructType)
   */
  public DataStructObject buildDSO(DataStructObject.DataStructObjectRecordType recordType, DSOLiteral.LiteralType litType, DSOStruct.StructType structType)
  {
	  // Lets the caller give the literal and struct kinds directly when there is no template
	  // object; both are passed to the factory unchanged.
	  this.dsoObject = DataStructObjectCbFactory.createDataStructObjectCBImpl(recordType, litType, structType);
	  return this.dsoObject;
  }
  
  /**
   * Builds a DSOLiteral object of the correct Literal type.
   *
   * @param literal The literal to copy.
   */
  private void buildDSOLiteral(DataStructObject literal)
  {
    // The literal kind is derived from the template, so the new object has the same literal kind
    // as the one being copied.
    DSOLiteral.LiteralType litType = DSOLiteral.LiteralType.getTypeOfLiteral((DSOLiteral)literal);
    this.dsoObject = DataStructObjectCbFactory.createDataStructObjectCBImpl(literal.getDSOType(), litType, null);
    
    // Only item literals have extra data copied; for any other literal kind the new object holds
    // just what the factory gave it.
    if (litType == DSOLiteral.LiteralType.LITERALTYPE_ITEM)
    {
      DSOLiteralItem item = (DSOLiteralItem)literal;
      // This cast relies on the factory returning a DSOLiteralItemCbImpl when asked for
      // LITERALTYPE_ITEM.
      DSOLiteralItemCbImpl impl = (DSOLiteralItemCbImpl)this.dsoObject;
      
      JdeEVDT evdt = item.getDataType();
      impl.setDataType(evdt);
      
      // setDataType has already run, so the item is marked as struct-typed before setStructLiteral
      // is called; an IllegalCallException from either struct call below is turned into an Error.
      if (evdt == JdeEVDT.StructType)
      {
        try
        {
          Object obj = item.getStructLiteral();
          
          // A new, empty castor wrapper of the same struct kind is set; the values inside the
          // template's struct literal are not copied over.
          if (obj instanceof EventRuleDDOverrides)
          {
            impl.setStructLiteral(new EventRuleDdOverridesCbImpl());
          }
          else if (obj instanceof EventRuleLogFont)
          {
            impl.setStructLiteral(new EventRuleLogFontCbImpl());
          }
          else
          {
            // Only the two struct kinds handled above are accepted; any other, including a null
            // struct literal, stops the build with an Error.
            throw new Error("Unsupported structure type - " + obj);
          }
        }
        catch (IllegalCallException e)
        {
          e.printStackTrace();
          throw new Error("litObj was set to accept struct types but it did not allow setting of a struct.");
        }
      }
    }
  }

	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForDSOStruct()
	 */
	public DSOBuilder createNewBuilderForDSOStruct() {
		// Returns a separate builder with its own current object, so a nested member can be built
		// without replacing this builder's dsoObject.
		return new DSOBuilderCbImpl();
	}
  
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addDSOBJToStruct(com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject)
	 */
	public void addDSOBJToStruct(DataStructObject dsoObject) {
		// Requires the current object to be a DSOStructCbImpl; the given object is set through
		// setDSObject, unlike addDSOToDSOStruct, which appends to the struct's object list.
		this.getDSOStruct().setDSObject(dsoObject);
	}
	
	/**
	 * Returns the current object as a DSOStructCbImpl; throws an Error if it is not one.
	 */
	private DSOStructCbImpl getDSOStruct() {
		// A failed cast is turned into an Error that names the actual class of the current object.
		try {
			return (DSOStructCbImpl)this.dsoObject;
		} catch(ClassCastException ex) {
			String name = this.dsoObject == null ? "this.dsoStruct is null!" : this.dsoObject.getClass().getName();
			throw new Error("Current DataStructObject must be of type DSOStructCbImpl!. Not : " + name);
		}
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForOpHdrs()
	 */
	public OperationHeaderBuilder createNewBuilderForOpHdrs() {		
		return new OperationHeaderBuilderCbImpl();
	}
	
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addOpHeader(com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader)
	 */
	public void addOpHeader(OperationHeader opHeader) {
		// The current object must be a DSOExpressionCbImpl whose data is an
		// ExpressionHeaderCbImpl, and the header must be an OperationHeaderCbImpl; any other class
		// makes one of the casts throw.
		ExpressionHeaderCbImpl expHeaderImpl = (ExpressionHeaderCbImpl) this.getDSOExpression().getData();
		expHeaderImpl.setOperation((OperationHeaderCbImpl)opHeader);
	}

  /**
   * Returns the current object as a DSOExpressionCbImpl; throws an Error if it is not one.
   */
  private DSOExpressionCbImpl getDSOExpression()
  {
    try
    {
      return (DSOExpressionCbImpl)this.dsoObject;
    }
    catch (ClassCastException ex)
    {
      String name = this.dsoObject == null ? "this.dsoStruct is null!" : this.dsoObject.getClass().getName();
      throw new Error("Current DataStructObject must be of type DSOExpressionCbImpl!. Not : " + name);
    }
  }
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForERParams()
	 */
	public IERParamBuilder createNewBuilderForERParams() {
		// Returns a castor-backed builder for ER parameters, whose results can be added with
		// addERParamToDSOStruct.
		return new ERParamBuilderCbImpl();
	}
	
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForStructTxtSubArgs()
	 */
	public DSOBuilder createNewBuilderForStructTxtSubArgs() {
		return new DSOBuilderCbImpl();
	}
  
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#createNewBuilderForGBRParams()
	 */
	public IGBRParamBuilder createNewBuilderForGBRParams() {
		// Returns a castor-backed builder for GBR parameters, whose results can be added with
		// addGBRParamToDSOStruct.
		return new GBRParamBuilderCbImpl();
	}
  
	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addDSOToDSOStruct(DataStructObject)
	 */
	public void addDSOToDSOStruct(DataStructObject dsObj) {
		// Appends through the collection returned by getObjects; no check for duplicates is made
		// here.
		this.getDSOStruct().getObjects().add(dsObj);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addERParamToDSOStruct(com.drarirex.pt.e1.base.metadata.gbrspec.IERParam)
	 */
	public void addERParamToDSOStruct(IERParam erParam) {
		// ER parameters go into the same object collection as plain DataStructObjects.
		this.getDSOStruct().getObjects().add(erParam);
	}

	/**
	 * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#addGBRParamToDSOStruct(com.drarirex.pt.e1.base.metadata.gbrspec.IGBRParam)
	 */
	public void addGBRParamToDSOStruct(IGBRParam gbrParam) {
		this.getDSOStruct().getObjects().add(gbrParam);
	}

  /**
   * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#getGBRRecordFactory()
   */
  public GBRRecordBuilderDirectorFactory getGBRRecordFactory()
  {
    // A new castor-targeted factory is created on each call; nothing is cached in this builder.
    return GBRRecordBuilderDirectorFactory.createToCastorFactory();
  }
  
  
  /**
   * @see com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder#setRecordInERRef(IGBRRecord)
   */
  public void setRecordInERRef(IGBRRecord record)
  {
    // Both casts must hold: the record must be a GBRRecordCbImpl, and the current object must be a
    // DSOERRefCbImpl.
    this.getDSOERRef().setData((GBRRecordCbImpl)record);
  }
  
  /**
   * Returns the current object as a DSOERRefCbImpl; throws an Error if it is not one.
   */
  private DSOERRefCbImpl getDSOERRef()
  {
    try
    {
      return (DSOERRefCbImpl)this.dsoObject;
    }
    catch (ClassCastException ex)
    {
      String name = this.dsoObject == null ? "this.dsoStruct is null!" : this.dsoObject.getClass().getName();
      throw new Error("Current DataStructObject must be of type DSOERRefCbImpl!. Not : " + name);
    }
  }
	
  /** This is the object that will be built during the build process. */
  private DataStructObject dsoObject;
}
