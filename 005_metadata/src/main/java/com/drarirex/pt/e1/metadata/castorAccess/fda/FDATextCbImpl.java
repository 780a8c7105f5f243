package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.fda.IFDAText;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAText;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;

/**
 * Static-Castor implementation of the interface for FDAText
 * 
 * This class implements  the FDA Text structure defined in the Castor XML Schema document.
 * 
 * @see IFDAText
 */
public class FDATextCbImpl implements IFDAText, IMarshaler { 

	/** Local copy of the E1Logger. */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATextCbImpl.class.getName());
	
	/**
	 * The default language of the Castor generated object	 */
	private static final String defaultLanguage = (new FDAText()).getLanguage();
	/**
	 * An instance variable that is the Castor generated object 	 */
	private FDAText theFDAText;
	
	//******************************************************************************************************************************
	/**
	 * Constructor for creating a new, empty object using the default factory
	 */
	public FDATextCbImpl() {
		// A new object starts from an empty Castor object, so every getter reads that object's
		// defaults until a setter or unmarshal replaces them.
		super();
		theFDAText = new FDAText();
		if(sE1Logger.isDebug()){
			sE1Logger.debug(25,"FDATextCbImpl called",null,null,null);
		}
	}
	
	//******************************************************************************************************************************
	/**
	 * Constructor for deserializing a static FDA Text Record as an object
	 * 
	 * @param reader  An instance of object Java Reader
	 * @throws SerializationException Cause if the marshaling fails   
	 */
	public FDATextCbImpl(Reader reader) throws SerializationException {
		super();
		if(sE1Logger.isDebug()){
			sE1Logger.debug(25,"FDATextCbImpl(Reader) called",null,null,null);
		}
		// The whole Castor object comes from the reader. If unmarshalling fails, the
		// SerializationException leaves this constructor and no instance is returned.
		unmarshal(reader);
	}
	
    //******************************************************************************************************************************
	/** 
	 * Using the Castor marshaling utilities to serialize the object which contains current class field value as an XML document.
	 *
	 * @param writer An instance of an object Java Writer
	 * @throws SerializationException Cause if the marshaling fails
	 * 
	 * @see IMarshaler#marshal(java.io.Writer)
	 */
	public void marshal(Writer writer) throws SerializationException {
		if(sE1Logger.isDebug()){
			sE1Logger.debug(25,"Begin marshal",null,null,null);
		}
		Marshaller marshaller = MarshallingUtility.getMarshaller(writer);
		// Document mode makes Castor write the XML declaration, so the output is a complete
		// document rather than a fragment.
		marshaller.setMarshalAsDocument(true);
		MarshallingUtility.marshalObject(theFDAText, marshaller);
		if(sE1Logger.isDebug()){
			sE1Logger.debug(25,"End marshal",null,null,null);
		}
	}
	
    //******************************************************************************************************************************
	/**  Private method to unmarshal the object of type Reader.
	 * 
	 * @param reader  An instance of an object Java Reader 
	 * @throws SerializationException Cause if the marshaling fails 
	 */
	private void unmarshal(Reader reader) throws SerializationException
	{ 
		if(sE1Logger.isDebug()){
			sE1Logger.debug(25,"Begin unmarshal",null,null,null);
		}
		
		// The result replaces any earlier Castor object. The cast relies on unmarshalObject
		// returning an instance of the class it was asked for.
		theFDAText = (FDAText)MarshallingUtility.unmarshalObject(reader,FDAText.class);
		if(sE1Logger.isDebug()){
			sE1Logger.debug(25,"Existing unmarshal",null,null,null);
		}
	}
	//******************************************************************************************************************************
	/**
	 * ToString function using reflection
	 * 
	 * @see    Object#toString()
	 * 
	 * @return The class fields dump for debug purpose
	 */
	public String toString()
	{
		// The "IFDAText" label heads the reflective dump, so all implementations of the interface
		// print alike.
		return ReflectionBasedToStringHelper.toString("IFDAText", this);
	}

    //******************************************************************************************************************************
	/**
	 * Will always return JdeSpecType.FDATEXT
	 *	 
	 * @return The Specification type of this object
	 * 
	 * @see IFDAText#getSpecType()
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.FDATEXT;
	}

    //******************************************************************************************************************************
	/**
	 * This is the Castor implementation for Interface getID 
	 * 
	 * @return The object ID of this text record.
	 * 
	 * @see IFDAText#getID()
	 */
	public String getID() {
		return TypeUtils.getObjectID(this);
	}

    //******************************************************************************************************************************
	/** 
	 * Gets the Name of the application that this text record belongs to.
	 * 
	 * @return The application name that this text record belongs to. 
	 * 
	 * @see IFDAText#getApplicationName()
	 */
	public NID getApplicationName() {

		// The name is kept as its string form in the Castor object and is turned back into an NID
		// on each read.
		return NID.createNIDNoThrow(theFDAText.getApplicationName());
	}
	
    //******************************************************************************************************************************
	/**
	 * Sets the application name.
	 * 
	 * @param applicationName The application name that this text record belongs to.	  	
	 */
	public   void setApplicationName(NID applicationName) {

		// A null name is rejected rather than clearing the stored value, so an existing name can
		// only be replaced, never removed.
		if (null != applicationName){
			theFDAText.setApplicationName(applicationName.toString());
		}
		else{
			throw new IllegalArgumentException( "Application name should not be null");
		}
	}

    //******************************************************************************************************************************
	/**
	 * Gets the text ID
	 * 
	 * @return The text ID
	 */
	public UnsignedInt getTextId() {

		// The ID is kept as a long in the Castor object, and each call wraps it in a new
		// UnsignedInt.
		return new UnsignedInt(theFDAText.getTextId());
	}
	
    //******************************************************************************************************************************
	/**
	 * Sets the text ID
	 * 
	 * @param textId The text ID
	 */
	public void setTextId(UnsignedInt textId) {
		
		if (null != textId){
			theFDAText.setTextId(textId.toLong());
		}
		else{
			throw new IllegalArgumentException( "Text Id should not be null");
		}
		
	}

    //******************************************************************************************************************************
	/**
	 * Gets the language for this text object. Default value is Language.DEFAULT_LANG.
	 * 
	 * @return The language for this text object
	 */
	public Language getLanguage() {
		
		// If the stored value equals the generated object's default, the shared
		// Language.DEFAULT_LANG is returned; any other value is wrapped in a new Language.
		Language myLanguage = Language.DEFAULT_LANG;
		if (!defaultLanguage.equals(theFDAText.getLanguage())){
			myLanguage = new Language(theFDAText.getLanguage());
		}
		
		return myLanguage;
	}
	 
    //******************************************************************************************************************************
	/**
	 * Sets the language for this text object.
	 * 
	 * @param language The language for this text object
	 */
	public  void setLanguage(Language language) {

		// Null or an empty language stores the default language; any other accepted language is
		// stored as its string form.
		if (null != language && !defaultLanguage.equals(language.toString()) && language.toString().length()>0){
			theFDAText.setLanguage(language.toString());
		}
		else
			theFDAText.setLanguage(defaultLanguage);
	}
	
	//******************************************************************************************************************************
	/**
	 * Get Text type associated with this record.
	 * 
	 * @return The text type associated with this record
	 * 
	 */
	public char getTextType() {

		// The type is kept as a string and only its first character is returned. With nothing
		// stored, a space is returned.
		if (null != theFDAText.getTextType())
			return theFDAText.getTextType().toCharArray()[0];
		else
			return ' ';
	}

	 
    //******************************************************************************************************************************
	/**
	 * Set Text type associated with this record.
	 * 
	 * @param textType The text type associated with this record
	 * 
	 */
	public void setTextType(char textType) {

		// A char is unsigned, so this passes every character except '\0'. Setting '\0' stores
		// null, and getTextType then returns ' '.
		if (textType > 0){
			theFDAText.setTextType(new Character(textType).toString());
		}
		else{
			theFDAText.setTextType(null);
		}
	}
	

	 
    //******************************************************************************************************************************
	/**
	 * Get The text string.
	 * 
	 * @return The text string
	 * 
	 */
	public String getTextString() {
		// The content is returned as stored, with no trimming or conversion.
		return theFDAText.getContent();
	}

    //******************************************************************************************************************************
	/**
	 * Set The text string.
	 * 
	 * @param textString The text string
	 */
	public void setTextString(String textString) {

		// Null is rejected, but an empty string is accepted and stored.
		if (null != textString)
			theFDAText.setContent(textString);
		else{
			throw new IllegalArgumentException( "Text string should not be null");
		}
	}

	//******************************************************************************************************************************
	/** 
	 *  Factory for creating instances of this class
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {
		// This lets generic metadata code build the object from a reader or get its builder
		// without naming this class.
		public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException 
		{
			return new FDATextCbImpl(reader);
		}
		
		public Builder createMetadataBuilder()
		{
			return new FDATextBuilderCbImpl();
		}
	};
}
