package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDATextSegment;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Implementation of FDATextSegment
 *
@see IFDATextSegment
@see FDAText   
*/
public class FDATextSegmentCbImpl implements IFDATextSegment, IMarshaler, ICastorWrapper
{
		/*
         * The default font point size (ten times the point size)  */
		private static final int defaultFontSize = 120;
		/**
		 * Setting clickable to this value deletes the attribute instead of storing it.
		 */
		private static final boolean defaultClickable = false;
		private static final boolean defaultTextSegmentGuideWidth = false;
		
		/** Local copy of the E1Logger. */
		private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATextSegmentCbImpl.class.getName());
		
		/**	The Default logical font object which is implemented using Castor   */
		private JdeLogFontCbImpl jdeLogFontCbImpl;
		
		/**	The FDA text segment using Castor generated code  */
		private FDATextSegment theTextSegment;
		
	//******************************************************************************************************************************
		/**
		 * Constructor for creating a new, empty object using the default factory
		 * 
		 */
		
		public FDATextSegmentCbImpl()
		{
			// This delegates to the Castor-object constructor, so the font wrapper is set up in
			// one place for both paths.
			this(new FDATextSegment());
			if(sE1Logger.isDebug()){
				sE1Logger.debug(25, "FDATextSegmentCbImpl called", null, null, null);
			}
		}
		
	//******************************************************************************************************************************
		/**
		 * Constructor for creating an IFDATextSegment based on the values of the given object
		 * 
		 * @param reader  An instance of object Java Reader
		 * @throws SerializationException Cause if the marshaling fails   
		 */
		public FDATextSegmentCbImpl(Reader reader) throws SerializationException {
			super();
			if(sE1Logger.isDebug()){
				sE1Logger.debug(25, "FDATextSegmentCbImpl(Reader) called", null, null, null);
			}
			// A null reader is rejected inside unmarshal before Castor is called.
			unmarshal(reader);
		}
		
	//******************************************************************************************************************************
		/**
		 * Constructor for creating an IFDATextSegment based on the Castor generated object
		 * 
		 * @param textSegment The castor generated object
		 */
		public FDATextSegmentCbImpl(FDATextSegment textSegment)
		{
			if (sE1Logger.isDebug()) sE1Logger.debug(25, "new FDATextSegmentCbImpl(FDATextSegment)",null,null,null);
			// The given object is kept by reference, not copied: changes made through this wrapper
			// show up in it, and changes to it show up here. A null argument fails with
			// NullPointerException during font setup.
			theTextSegment = textSegment;
			// This may add an empty JdeLogFont to the object passed in.
			createJdeLogicalFont();
		}
		
	//******************************************************************************************************************************
		/**
		 * Marshal FDATextSegmentCbImpl to an XML stream.
		 * 
		 * @param  writer java.io.Writer
		 * 
		 * @see IMarshaler#marshal(java.io.Writer)
		 * 
		 * @see java.io.Writer
		 */
		public void marshal(Writer writer) throws	SerializationException 
		{
			if(sE1Logger.isDebug()){
				sE1Logger.debug(25, "Begin marshal", null, null, null);
			}
			// Unlike FDATextCbImpl, this does not switch on document mode. It uses the marshaller
			// as getMarshaller returns it.
			MarshallingUtility.marshalObject(theTextSegment,MarshallingUtility.getMarshaller(writer));
			if(sE1Logger.isDebug()){
				sE1Logger.debug(25, "End marshal", null, null, null);
			}
		}
		
	//******************************************************************************************************************************
		/**
		 * Unmarshal XML from java.io.Reader to FDATextSegmentCbImpl.
		 * 
		 * @param  reader  java.io.Reader
		 * 
		 * @throws    SerializationException If unmarshaling fails
		 * 
		 * @see java.io.Reader 
		 */	
		
		private void unmarshal(Reader reader) throws SerializationException
		{
			
			if(sE1Logger.isDebug()){
				sE1Logger.debug(25, "Begin unmarshal", null, null, null);
			}
			// The check comes before any Castor call so a null reader gives a clear
			// IllegalArgumentException, which is also logged as severe.
			if (reader == null) { 
				sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);			
				throw new IllegalArgumentException("Input reader should not be null");		
			} 
			theTextSegment = (FDATextSegment)MarshallingUtility.unmarshalObject(reader,FDATextSegment.class);
			// This must follow the unmarshal. The font wrapper is tied to the Castor object, and
			// after the reader constructor it would otherwise still be null, so getJdeLogicalFont
			// would return null.
			createJdeLogicalFont(); 
			if(sE1Logger.isDebug()){
				sE1Logger.debug(25, "Existing unmarshal", null, null, null);
			}
	   }
		
	//******************************************************************************************************************************
		/**
		 * ToString function using reflection
		 * 
		 * @return The class fields dump for debug purpose
		 * @see    Object#toString()
		 */
		public String toString()
		{
			return ReflectionBasedToStringHelper.toString("IFDATextSegment", this);
		}
	//******************************************************************************************************************************
		/**
		 * Gets the generated object 
		 * 
		 * @return The Castor generated object
		 */
		public Object getCastorObject()
		{
			// This returns the live Castor object, not a copy. Changes made directly to it bypass
			// the null and default checks in the setters.
			return this.theTextSegment;
		}
		
	//******************************************************************************************************************************
		/**
		 *  This method will create the JDELogicalfont implemented by Castor object
		 * 
		 */ 		
		private void createJdeLogicalFont()
		{
			// A font element is created when the segment has none, so the wrapper is never built
			// on null and getJdeLogicalFont never returns null after construction.
			if (null == theTextSegment.getJdeLogFont())
				theTextSegment.setJdeLogFont(new JdeLogFont());
			
			jdeLogFontCbImpl = new JdeLogFontCbImpl(theTextSegment.getJdeLogFont());
		}
		
	//******************************************************************************************************************************
		/**
		 * Returns the type of the specification. For this class it is always JdeSpecType.FDASPEC
		 * 
		 * @return The Guaranteed value of JdeSpecType.FDASPEC
		 * 
		 * @see   IFDATextSegment#getSpecType()
		 */
		public JdeSpecType getSpecType()
		{
			return JdeSpecType.FDASPEC;
		}


	//******************************************************************************************************************************
		/**
		 * Returns the type of the FDA record. For this class in always DR_TEXTSEGMENT
		 * 
		 * @return The Guaranteed value of DR_TEXTSEGMENT
		 * 
		 * @see   IFDARecord#getRecordType()
		 */
		public FDARecordTypes getRecordType() 
		{
			return FDARecordTypes.DR_TEXTSEGMENT;
		}
	//******************************************************************************************************************************
		/**
		 * Creates the keyinformation object. The key elements are read from this instance on each call.
		 * 
		 * @return The generated key information object
		 * 
		 * @see   IFDARecord#getKeyInfo()
		 */
		public IFDARecordKey getKeyInfo()
		{
			// The key reads through this instance on every call, so changes made with setters
			// after getKeyInfo also show in a key already handed out.
			return new IFDARecordKey()
			{
				public NID getKeyElement1()
				{
					return getFormName();
				}							
				
				public UnsignedInt getKeyElement2()
				{
					return getTextBlockControlObjectId();
				}					
				
				public UnsignedShort getKeyElement3()
				{
				
					// Text segments have no third key part, so element 3 is always zero. The key
					// order is form name, text block control ID, zero, segment ID.
					return UnsignedShort.ZERO_VALUE;
				}					
				
				public UnsignedInt getKeyElement4()
				{
					return getSegmentId();
				}					
			};
		}

	      /**
	       * Gets the name of the form to which this text segment applies
	       * 
	       * @return The name of the form to which this text segment applies
	       *
	       * @see IFDATextSegment#getFormName()
	       */
	      public NID getFormName()
	      {
	    	  // The form name is kept as a string in the Castor object and turned back into an NID
	    	  // on each read.
	    	  return NID.createNIDNoThrow(theTextSegment.getFormName());
	      }
	      
		/** 

		 * Sets the name of the form to which this text segment applies*
		 * @param formName The name of the form to which this text segment applies
		 * @throws IllegalArgumentException If the given value is null
		 */
		public void setFormName(NID formName)
		{
			// A null name is rejected instead of clearing the stored value, because the form name
			// is the first key element.
			if (null != formName) 
			{ 
				theTextSegment.setFormName(formName.toString());
			}
			else
			{
				throw new IllegalArgumentException("Form name should not be null");
			}
		}

	    //******************************************************************************************************************************
		/* 
		 * Gets the text block control ID *
		 * @return The text block control ID
		 * @see IFDATextSegment#getTextBlockControlObjectId()
		 */
		public  UnsignedInt getTextBlockControlObjectId()
		{
			// Each call returns a new UnsignedInt built from the stored long.
			return new UnsignedInt(theTextSegment.getTextBlockControlObjectId());
		}

	    //******************************************************************************************************************************
		/** 
		 * Sets the text block control ID *
		 * @param controlObjectID  The text block control ID
		 * @see IFDATextSegment#setTextBlockControlObjectId(UnsignedInt)
		 */
		public void setTextBlockControlObjectId(UnsignedInt controlObjectID)
		{
			// Null is rejected because this ID is the second key element. The value is stored as a
			// long.
			if (null != controlObjectID)
				theTextSegment.setTextBlockControlObjectId(controlObjectID.toLong());
			else
				throw new IllegalArgumentException("Text Block Control Id should not be null");
		}

	    //******************************************************************************************************************************
		/** 
		 * Gets the segment ID *
		 * @return The segment ID
		 * @see IFDATextSegment#getSegmentId() 
		 */
		public UnsignedInt getSegmentId()
		{
			return  new UnsignedInt(theTextSegment.getSegmentId());
		}

	    //******************************************************************************************************************************
		/**
		 * Sets the segment ID *
		 * @param segmentId The segment ID
		 * @see IFDATextSegment#setSegmentId(UnsignedInt)
		 */
		public void setSegmentId(UnsignedInt segmentId)
		{
			if ( null != segmentId )
				theTextSegment.setSegmentId(segmentId.toLong());
			else
				throw new IllegalArgumentException("Segment Id should not be null");
		}

		    //******************************************************************************************************************************
			/**
			 * Gets the text segment's Jde logical font object.*
			 * @return The text segment's Jde logical font object.
			 * @see IFDATextSegment#getJdeLogicalFont()  
			 */
			public IJdeLogFont getJdeLogicalFont()
			{
				// This is the wrapper made at construction or given to setJdeLogicalFont. Neither
				// path leaves it null.
				return jdeLogFontCbImpl;
			}
	    //******************************************************************************************************************************
		/*
		 * Returns the text segment's Jde logical font object *
		 * 
		 * @return The text segment's Jde logical font object.
		 * @see IFDATextSegment#setJdeLogicalFont() 
		 */
		public IJdeLogFont setJdeLogicalFont()
		{
			return jdeLogFontCbImpl;
		}
	    //******************************************************************************************************************************
		/**
		 * Sets the JdeLogFont that should be used for the static text segment*
		 * @param jdeLogicalFont The JdeLogFont that should be used for the static text segment
		 * @see IFDATextSegment#setJdeLogicalFont(JdeLogFontCbImpl)  
		 */
		 public void setJdeLogicalFont(JdeLogFontCbImpl jdeLogicalFont)
	     {
	  		if ( null != jdeLogicalFont)
			{ 	 
	 			// The wrapper and the Castor font are replaced together so that getJdeLogicalFont
	 			// and the marshalled output refer to the same font. The cast expects the wrapper's
	 			// Castor object to be a JdeLogFont.
	 			jdeLogFontCbImpl = jdeLogicalFont;
	 			theTextSegment.setJdeLogFont((JdeLogFont)jdeLogicalFont.getCastorObject());
			}
	 		else
	 			throw new IllegalArgumentException("JdeLogFont should not be null");
	     }
	     
	    //******************************************************************************************************************************
		 /**
		  * Gets the font point size for this static text segment, expressed as ten times the normal point size property. *
		  * For example, a font point size of 140 (14 times 10) is equivalent to 14-point text. <p> 
		  * 
		  * The default value is 120, or 12-point text.
		  * 
		  * @return The font point size for this static text segment
		  * @see IFDATextSegment#getFontPointSize()
		  */
		 public int getFontPointSize()
		 {
			 return theTextSegment.getFontPointSize();
		 }
   
	    //******************************************************************************************************************************
		 /** 
		  * Sets the font point size for this static text segment, express as ten times the normal point size
		  * property.  For example, a font point size of 140 (14 times 10) is equivalent to 14-point text. 
		  * 
		  * The default value is 120, or 12-point text.
		  *
		  * @param fontPointSize The font point size for this static text segment
		  * @see IFDATextSegment#setFontPointSize(int)
		  */
		 public void setFontPointSize(int fontPointSize)
		 {
			// The default size is never stored. Setting 120 (12-point) deletes the attribute,
			// while 140 is stored as 140. Any other value, including 0, is stored as given.
			if (fontPointSize != defaultFontSize)
				theTextSegment.setFontPointSize(fontPointSize);
			else
				theTextSegment.deleteFontPointSize();
		 }

	    //******************************************************************************************************************************
		 /**
		  * Gets the segment color attribute value*
		  * 
		  * @return The segment color attribute value 
		  * @see IFDATextSegment#getSegmentColor()  
		  */
		public UnsignedInt getSegmentColor()
		{
			return new UnsignedInt(theTextSegment.getSegmentColor());
		}

	    //******************************************************************************************************************************
		/**
		 * Sets the segment color attribute value *
		 * A value of 0 removes the attribute.
		 * 
		 * @param segmentColor The segment color attribute value
		 * @see IFDATextSegment#setSegmentColor(UnsignedInt) 
		 */
		public void setSegmentColor(UnsignedInt segmentColor)
		{
	    	// The value is stored first and then read back. A result of 0 deletes the attribute,
	    	// so a zero color is never written out.
	    	theTextSegment.setSegmentColor(DataTypeUtilities.unsignedIntToLong(segmentColor));
	    	if (theTextSegment.getSegmentColor() == 0)
	    		theTextSegment.deleteSegmentColor();
		}

	    //******************************************************************************************************************************
		/**
		 * Gets the clickable attribute value
		 * 
		 * The default value is false.
		 * @return The clickable attribute value 
		 * @see IFDATextSegment#getClickable() 
		 */
		 public boolean getClickable()
		 {
			 return theTextSegment.getClickable();
		 }

	    //******************************************************************************************************************************
		/**
		 * Sets the clickable attribute value
		 * 
		 * The default value is false.
		 * 
		 * @param clickable The clickable attribute value
		 * @see IFDATextSegment#setClickable(boolean) 
		 */
		 public void setClickable(boolean clickable)
		 {
			 // The value is stored and then deleted again when it equals the default false, so
			 // only true stays as an explicit attribute.
			 theTextSegment.setClickable(clickable);
			 if (clickable == defaultClickable)
				 theTextSegment.deleteClickable();
		 }

	    //******************************************************************************************************************************
		 /**
		  * Gets the text segment FDA text ID
		  * 
		  * @return The text segment FDA text ID
		  * @see IFDATextSegment#getFDATextId()
		  */
		 public UnsignedInt getFDATextId()
		 {
			 return new UnsignedInt(theTextSegment.getFDATextId());
		 }

	    //******************************************************************************************************************************
		 /**
		  * Sets the text segment FDA text ID
		  * 
		  * @param fdaTextID The text segment FDA text ID
		  * @see IFDATextSegment#setFDATextId(UnsignedInt)
		  */
		 public void setFDATextId(UnsignedInt fdaTextID)
		 {
			// Null is rejected instead of clearing the reference to the FDA text.
			if (null != fdaTextID)
				theTextSegment.setFDATextId(fdaTextID.toLong());
			else
				throw new IllegalArgumentException("FDAText Id should not be null");
		 }

	//******************************************************************************************************************************
}
