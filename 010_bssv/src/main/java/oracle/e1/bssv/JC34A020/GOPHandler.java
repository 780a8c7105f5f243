/*
 * Turns SAX parse events into two lists: Item objects, one per m:item element, and RefValue
 * objects, one per xs:decimal or xs:string element. On each start tag it clears the text buffer;
 * for the recognised m: output elements it copies the href attribute onto the current Item, and
 * for xs:decimal and xs:string it records the id attribute on the current RefValue. characters
 * appends text to temp, and on each end tag that buffered text becomes the element's value.
 * Finished objects are appended to their lists and the current reference is set to null.
 */
package oracle.e1.bssv.JC34A020;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GOPHandler extends DefaultHandler {
	/**
	 * Starts as a ready Item so values arriving before any m:item start tag still have a target;
	 * once an m:item ends it stays null until the next m:item start creates a new one.
	 */
	Item item = new Item();
	RefValue refvalue = new RefValue();
	/**
	 * Text buffer shared by startElement, characters and endElement; only startElement resets it,
	 * so it holds the characters seen since the most recent start tag.
	 */
	String temp = "";
	List<Item> itemList = new ArrayList<Item>();
	List<RefValue> refvalueList = new ArrayList<RefValue>();
	public GOPHandler() {
		super();
	}
	public void startDocument() throws SAXException {
	}
	public void endDocument() throws SAXException {
	}
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
	throws SAXException
	{
		temp = "";
		if (qName.equalsIgnoreCase("m:item") && item == null) {
			item = new Item();
		}
		if (qName.equalsIgnoreCase("m:arrivaldateOut")) {
			// The href is stored at the start tag and the text later in endElement, so each output
			// element fills two separate Item fields; if the attribute is absent, getValue returns
			// null and null is stored.
			temp = attributes.getValue("href");
			item.setszArrivalDateOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:arrivalsetnameOut")) {
			temp = attributes.getValue("href");
			item.setSzArrivalSetNameOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:errorcodeOut")) {
			temp = attributes.getValue("href");
			item.setszErrorCodeOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:errortextOut")) {
			temp = attributes.getValue("href");
			item.setszErrorTextOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:grouparrivaldateOut")) {
			temp = attributes.getValue("href");
			item.setszGroupArrivalDateOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:groupshipdateOut")) {
			temp = attributes.getValue("href");
			item.setszGroupShipDateOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:identifierOut")) {
			temp = attributes.getValue("href");
			item.setszIdentifierOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:inventoryitemnameOut")) {
			temp = attributes.getValue("href");
			item.setszInventoryItemNameOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:quantityuomOut")) {
			temp = attributes.getValue("href");
			item.setszQuantityUOMOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:requestitemnameOut")) {
			temp = attributes.getValue("href");
			item.setszRequestItemNameOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:requesteddatequantityOut")) {
			temp = attributes.getValue("href");
			item.setszRequestedDateQuantityOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:sessionId")) {
			temp = attributes.getValue("href");
			item.setszSessionIdRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:sourceorganizationcodeOut")) {
			temp = attributes.getValue("href");
			item.setszSourceOrganizationCodeOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:shipdateOut")) {
			temp = attributes.getValue("href");
			item.setszShipDateOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:shipsetnameOut")) {
			temp = attributes.getValue("href");
			item.setszShipSetNameOutRefValue(temp);
		}
		if (qName.equalsIgnoreCase("m:shipmethodOut")) {
			temp = attributes.getValue("href");
			item.setszShipMethodOutRefValue(temp);
		}
		// The id goes onto the current RefValue; this handler never matches these ids against the
		// href values kept on Items.
		if (qName.equalsIgnoreCase("xs:decimal")) {
			temp = attributes.getValue("id");
			if (refvalue == null) {
				refvalue = new RefValue();
			}
			refvalue.setszRefValueId(temp);
		}
		if (qName.equalsIgnoreCase("xs:string")) {
			temp = attributes.getValue("id");
			if (refvalue == null) {
				refvalue = new RefValue();
			}
			refvalue.setszRefValueId(temp);
		}
		// Clearing again drops any attribute value put into temp above, so the element's text
		// starts empty rather than with the href or id.
		temp = "";
	}
	/* event handler for end element */
	public void endElement(final String uri, final String localName, final String qName) throws SAXException {
		// Names are compared ignoring case but including their prefix, so M:ITEM matches while a
		// different prefix such as n:item does not.
		if (qName.equalsIgnoreCase("m:arrivaldateOut")) {
			item.setszArrivalDateOut(temp);
		}
		if (qName.equalsIgnoreCase("m:arrivalsetnameOut")) {
			item.setSzArrivalSetNameOut(temp);
		}
		if (qName.equalsIgnoreCase("m:errorcodeOut")) {
			item.setszErrorCodeOut(temp);
		}
		if (qName.equalsIgnoreCase("m:errortextOut")) {
			item.setszErrorTextOut(temp);
		}
		if (qName.equalsIgnoreCase("m:grouparrivaldateOut")) {
			item.setszGroupArrivalDateOut(temp);
		}
		if (qName.equalsIgnoreCase("m:groupshipdateOut")) {
			item.setszGroupShipDateOut(temp);
		}
		if (qName.equalsIgnoreCase("m:identifierOut")) {
			item.setszIdentifierOut(temp);
		}
		if (qName.equalsIgnoreCase("m:inventoryitemnameOut")) {
			item.setszInventoryItemNameOut(temp);
		}
		if (qName.equalsIgnoreCase("m:quantityuomOut")) {
			item.setszQuantityUOMOut(temp);
		}
		if (qName.equalsIgnoreCase("m:requestitemnameOut")) {
			item.setszRequestItemNameOut(temp);
		}
		if (qName.equalsIgnoreCase("m:requesteddatequantityOut")) {
			item.setszRequestedDateQuantityOut(temp);
		}
		if (qName.equalsIgnoreCase("m:sessionId")) {
			item.setszSessionId(temp);
		}
		if (qName.equalsIgnoreCase("m:shipdateOut")) {
			item.setszShipDateOut(temp);
		}
		if (qName.equalsIgnoreCase("m:shipsetnameOut")) {
			item.setszShipSetNameOut(temp);

		}
		if (qName.equalsIgnoreCase("m:shipmethodOut")) {
			item.setszShipMethodOut(temp);
		}
		if (qName.equalsIgnoreCase("xs:decimal")) {
			// For example, xs:string with id r1 whose text arrives as "A" then "B" yields a
			// RefValue with id r1 and value AB in refvalueList; nulling refvalue makes the next
			// xs:decimal or xs:string start build a fresh object.
			refvalue.setszStringValue(temp);
			refvalueList.add(refvalue);
			refvalue = null;
		}
		if (qName.equalsIgnoreCase("xs:string")) {
			refvalue.setszStringValue(temp);
			refvalueList.add(refvalue);
			refvalue = null;
		}
		if (qName.equalsIgnoreCase("m:item")) {
			itemList.add(item);
			// Nulling item after adding it keeps later events from overwriting the Item already in
			// the list.
			item = null;
		}
		if (qName.equalsIgnoreCase("m:sourceorganizationcodeOut")) {
			item.setszSourceOrganizationCodeOut(temp);
		}
	}  
	public void characters(final char[] ch, final int start, final int length) throws SAXException {
		// SAX may split one text run across several calls, so the pieces are concatenated rather
		// than replacing temp.
		temp =  temp + new String(ch, start, length);
	}
	public void setItem(Item item)
	{
		this.item = item;
	}
	public Item getItem()
	{
		return item;
	}
	public void setTemp(String temp)
	{
		this.temp = temp;
	}
	public String getTemp()
	{
		return temp;
	}
	/**
	 * The handler adds to whatever list object it currently holds, so replacing a list through
	 * these setters changes where later parse events write.
	 */
	public void setItemList(List<Item> itemList)
	{
		this.itemList = itemList;
	}
	public List<Item> getItemList()
	{
		return itemList;
	}
	public void setRefValueList(List<RefValue> refvalueList)
	{
		this.refvalueList = refvalueList;
	}
	public List<RefValue> getRefValueList()
	{
		return refvalueList;
	}
}
