/*
 * Declares what a template must offer: adding, creating and listing chapters, tracking an update
 * flag and a fixed flag, encoding itself as an XML document and saving to a file, and registering
 * observers.
 */
package com.drarirex.pt.changeassistant;

import java.util.List;
import java.util.Observer;

import org.w3c.dom.Document;

public interface ITemplate {

	abstract void addChapter(Chapter c);
	
	abstract Chapter createChapter(String id);
	
	abstract Chapter createChapter(String id, int insertIndex);
	
	abstract List getChapters();
	
	abstract String getName();
	
	abstract boolean isUpdate();
	
	abstract void setUpdate(boolean status);
	
	abstract Document toXML() throws XMLEncodingException;
	
	/**
	 * Both save and toXML report encoding failures as the checked XMLEncodingException, so every
	 * caller must handle it.
	 */
	abstract void save(String filename) throws XMLEncodingException;

	abstract void delete(Authored a);
	
	abstract void setEnvironment(DatabaseConfiguration d);
	
	abstract void setInsertIndex(int index);
	
	abstract void addObserver(Observer ob);
	
	abstract String getDocumentationDirectory();
	
	abstract void setDocumentationDirectory(String s);
	
	abstract boolean isNameValid();

	abstract void setFixed(boolean fixed);

	abstract void setName(String str);
    	
}
