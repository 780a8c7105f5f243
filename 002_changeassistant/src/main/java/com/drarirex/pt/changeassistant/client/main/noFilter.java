/*
 * Keeps myFilter's description and lower-cased extension, which getDescription and getExtension
 * still return, while its accept ignores both.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.io.File;

/**
 * A file filter that accepts every file.
 */
class noFilter extends myFilter {
    private final frmMain owner;

    noFilter( frmMain owner, String description, String defaultExtension )
    {
        // defaultExtension must be non-null, because myFilter lower-cases it.
        super( owner, description, defaultExtension );
        this.owner = owner;
    }

    public boolean  accept( File f )
    {
        return true;
    }
}
