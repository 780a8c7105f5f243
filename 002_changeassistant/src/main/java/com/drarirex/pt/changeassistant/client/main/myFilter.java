/*
 * File chooser filter that matches by a case-insensitive name suffix and always passes
 * directories. The extension is lower-cased once at construction and each name at check time, so
 * extension "XML" matches report.Xml.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter that accepts directories and files ending with the given extension.
 */
class myFilter extends FileFilter
{
    private final frmMain owner;

    myFilter( String description, String extension )
    {
        // Delegates with a null owner; the filter's own methods never read owner.
        this( null, description, extension );
    }

    myFilter( frmMain owner, String description, String extension )
    {
        this.owner = owner;
        m_description = description;
        // extension must be non-null, or toLowerCase throws NullPointerException here.
        m_extension = extension.toLowerCase();
    }

    public String   getExtension( )
    {
        return m_extension;
    }

    public String   getDescription( )
    {
        return m_description;
    }

    public boolean  accept( File f )
    {
		if ( f.isDirectory( ) )
		{
			return true;
		}

            String  name    = f.getName( );
            // The suffix test needs no dot, so extension "xml" also accepts a file named myxml.
            if ( name.toLowerCase( ).endsWith( m_extension ) )
            {
                return true;
            }

            return false;
    }

    String      m_description   = null;
    String      m_extension     = null;
}
