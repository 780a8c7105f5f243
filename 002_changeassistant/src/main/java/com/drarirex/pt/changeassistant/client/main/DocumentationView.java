/*
 * JTextPane subclass whose getPage always returns null, reporting no page.
 */
package com.drarirex.pt.changeassistant.client.main;

import java.net.URL;

import javax.swing.JTextPane;

class DocumentationView extends JTextPane {
	public URL getPage() {
		return null;
	}
}
