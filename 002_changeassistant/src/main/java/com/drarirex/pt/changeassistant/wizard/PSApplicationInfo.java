/*
 * Public-field record of languages, unicode flag, license group and code, release label and tools
 * release.
 */
package com.drarirex.pt.changeassistant.wizard;

public class PSApplicationInfo
{
	public String[] languages;

	public boolean unicode;

	public String licenseGroup;

	public String licenseCode;

	public String releaseLabel;

	public String toolsRel;
}
