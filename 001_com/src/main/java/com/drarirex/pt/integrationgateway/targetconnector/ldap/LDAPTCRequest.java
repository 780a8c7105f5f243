/*
 * Empty class with no fields or methods, so it carries no request data.
 */
package com.drarirex.pt.integrationgateway.targetconnector.ldap;

public class LDAPTCRequest
{	
}
