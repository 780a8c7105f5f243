/*
 * Supplies fixed rebind credentials to the LDAP library: the DN and password given to the
 * constructor are returned for every host and port requested.
 */
package com.drarirex.pt.integrationgateway.targetconnector.ldap;

import netscape.ldap.LDAPRebind;
import netscape.ldap.LDAPRebindAuth;

public class LDAPTargetConnectorRebind
  implements LDAPRebind
{
  private LDAPRebindAuth m_rebindInfo;

  public LDAPTargetConnectorRebind(String dn, String pw)
  {
    m_rebindInfo = new LDAPRebindAuth(dn, pw);
  }

  public LDAPRebindAuth getRebindAuthentication(String host, int port)
  {
    return m_rebindInfo;
  }
}
