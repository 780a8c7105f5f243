package com.drarirex.pt.changeassistant.step;

/**
 * Class used to pass a runtime error when a step cannot
 * be decoded from XML.
 *
 */
public class XMLDecodingException extends Exception
{

	private String m_implementation;
	private Throwable m_original;
	
	public XMLDecodingException(String implementation, Throwable original)
	{
		// original must not be null, because its message is embedded. Implementation "Copy" with
		// message "bad tag" gives "Step Copy: bad tag".
		super("Step " + implementation +  ": " + original.getMessage(), original);
		m_implementation = implementation;
		m_original = original;
	}
	
	/**
	 * @return the implementation
	 */
	public String getImplementation()
	{
		return m_implementation;
	}
	/**
	 * @return the original
	 */
	public Throwable getOriginal()
	{
		return m_original;
	}

}
