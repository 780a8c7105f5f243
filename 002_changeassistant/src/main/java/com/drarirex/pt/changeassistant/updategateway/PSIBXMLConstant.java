/*
 * Holds only string constants, grouped by comments into update package, environment, maintenance
 * log, status and sub-root tag sections. The class has no state or methods, so callers use it
 * through static references. Several constants under different names share one value, so a match
 * against one also matches the other, and changing one value does not change its twin.
 */
package com.drarirex.pt.changeassistant.updategateway;

public class PSIBXMLConstant
{

		//Update Package
		public static final String UPDATE				= "UPDATE";
		/**
		 * UPDATE_ID here and ATTR_UPDATE_ID further down are separate constants that hold the same
		 * string.
		 */
		public static final String UPDATE_ID				= "UPDATE_ID";
		
		
		public static final String PACKAGE					= "PACKAGE";
		/**
		 * Same value as ATTR_NAME under LANGUAGES, so "NAME" keeps both meanings even if only one
		 * of them is edited.
		 */
		public static final String PACKAGE_NAME				= "NAME";
		public static final String PACKAGE_DESCR			= "DESCR";
		/**
		 * Same value as ATTR_SIZE under HOSTS.
		 */
		public static final String PACKAGE_SIZE				= "SIZE";
		public static final String PACKAGE_POSTED_DATE		= "POSTED_DATE";
		public static final String PACKAGE_URL				= "URL";
		

		//Environment Info
		public static final String ENVIRONMENT			= "ENVIRONMENT";
		
		/**
		 * The ATTR_ prefix is only a naming convention here, and the values themselves carry no
		 * prefix.
		 */
		public static final String ATTR_CUSTOMER_ID			= "CUSTOMER_ID";
		public static final String ATTR_DATETIME			= "DATETIME";
		public static final String ATTR_TIMEZONE			= "TIMEZONE";
		public static final String ATTR_GUID				= "GUID";
		public static final String ATTR_MAINTLOG_VALID		= "MAINTLOG_VALID";
		public static final String ATTR_SHORTNAME			= "SHORTNAME";
		public static final String ATTR_LONGNAME			= "LONGNAME";
		public static final String ATTR_SYSTEMTYPE			= "SYSTEMTYPE";

		public static final String DESCRIPTION				= "DESCRIPTION";
		public static final String APPLICATION				= "APPLICATION";
		
		public static final String ATTR_LICENSE_GROUP				= "LICENSE_GROUP";
		public static final String ATTR_LICENSE_CODE				= "LICENSE_CODE";
		public static final String ATTR_UNICODE_ENABLED				= "UNICODE_ENABLED";
		public static final String ATTR_RELEASE_LABEL				= "RELEASELABEL";
		public static final String ATTR_TOOLSREL				= "TOOLSREL";
		
		public static final String LANGUAGES				= "LANGUAGES";
		/**
		 * LANGUAGE_CD has no ATTR_ prefix, unlike the attribute-style names around it.
		 */
		public static final String LANGUAGE_CD				= "LANGUAGE_CD";
		public static final String ATTR_NAME				= "NAME";
		
		public static final String HOSTS				= "HOSTS";
		public static final String ATTR_SIZE				= "SIZE";
		public static final String HOST					= "HOST";
		
		public static final String ATTR_OS				= "OS";
		
		public static final String SERVER				= "SERVER";
		public static final String ATTR_COUNT				= "COUNT";
		
		public static final String SOFTWARE				= "SOFTWARE";
		
		
		public static final String MAINTENANCE_LOG				= "MAINTENANCE_LOG";
		public static final String ATTR_UPDATE_ID				= "UPDATE_ID";
		public static final String ATTR_FIXOPRID				= "FIXOPRID";
		public static final String ATTR_MAINTLOGTYPE			= "MAINTLOGTYPE";
		
		
		//Status
		public static final String STATUS				= "STATUS";
		/**
		 * Inside the STATUS section, CODE and MESSAGE line up with the code and message fields of
		 * PSStatusMsg.
		 */
		public static final String STATUS_CODE				= "CODE";
		public static final String STATUS_MESSAGE				= "MESSAGE";

		//SubRootTags
		public static final String APPSERVER = "APP";
		
		/**
		 * The sub-root tag values are short forms that differ from their constant names, for
		 * example WEBSERVER holds "WEB".
		 */
		public static final String FILESERVER = "FILE";
		
		public static final String PRCS = "PRCS";
		
		public static final String WEBSERVER = "WEB";
		
}
