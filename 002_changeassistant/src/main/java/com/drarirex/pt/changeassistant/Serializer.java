package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility methods for serialising data.
 */
public abstract class Serializer
{
	/**
	 * Returns the root of a new, empty document. If no parser can be configured, the error is
	 * logged and null is returned instead of throwing.
	 */
	public static Element createRoot( String rootName )
	{
		Element root = null;

		try
		{
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();        
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document document = builder.newDocument();
			root = document.createElement( rootName );
			document.appendChild( root );
		}
		catch( ParserConfigurationException e )
		{
			Logger.caught( e );
		}

		return root; 
	}

	/**
	 * The element is created by the parent's owner document, because DOM nodes can only be
	 * appended within the document that created them. It becomes the parent's last child.
	 */
	public static Element createElement( Element parent, String name )
	{
		Document document = parent.getOwnerDocument();
		Element element = document.createElement( name );
		parent.appendChild( element );
		return element;
	}

	public static Element createElement( Element parent, String name, String value )
	{
		Element element = createElement( parent, name );
		Document document = element.getOwnerDocument();
		Node text = document.createTextNode( value );
		element.appendChild( text );

		return element;
	}

	public static Element createElement( Element parent, String name, int value )
	{
		return createElement( parent, name, String.valueOf( value ) );
	}

	/**
	 * Gets the string value of a child element. We assume that there is one child element
	 * with the given name and one child text node of the child element.
	 * 
	 * @param element the parent element.
	 * @param name the name of the child element whose value is to be fetched.
	 * @return the string contents of the chld element.
	 */
	public static String getChildStringValue( Element element, String name )
	{
		// getElementsByTagName searches all descendants, not only direct children, and only the
		// first match in document order is used. The named element must exist, or child is null.
		Node child = element.getElementsByTagName( name ).item(0);
		if ( child.hasChildNodes() )
		{
			// Only the first child node is read, and its value is trimmed.
			return child.getFirstChild().getNodeValue().trim();
		}
		else
		{
			return "";
		}
	}

	/**
	 * An empty element gives 0. Text that is not an integer throws NumberFormatException.
	 */
	public static int getChildIntValue( Element element, String name )
	{
		String value = getChildStringValue( element, name );
		if ( value != null && value.length() > 0 )
		{
			return Integer.parseInt( value );
		}
		else
		{
			return 0;
		}
	}

}
