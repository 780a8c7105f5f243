package com.adventnet.snmp.snmp2.agent;

import com.adventnet.utils.agent.utils;

import java.util.Vector;

public class NativeSnmpTrap
{



 public  String enterprise = null;
 public  int specificType;
 public  int genericType;
 public  long timeTicks;
 public  Vector trapVector;

/**
 * traps are sent with these parameters
 *  @param enterprise   enterprise OID associated with the trap
 * 
 * @param genericType   generic trap type (cannot be Null)
 * 
 * @param timeTicks   number of timeTicks since the last reset of the agent
 *               in which the trap is generated
 * 
 * @param trapVector   contains the NativeSnmpVar data that has to be send as a VarBind
 * in the Trap PDU
 * 
 * @exception Throws AgentSnmpException if the passed enterprise OID is not Valid,
 *				if genericType is not within the range of 0-6 for the snmp enterprise OID
 *				or if the vector does not hold NativeSnmpVar instances
 * 
 */

public NativeSnmpTrap(String enterprise,int genericType,long timeTicks,Vector trapVector)
                                                                    throws AgentSnmpException 
{
	int [] oid = null;

        this.enterprise = enterprise;
        this.timeTicks = timeTicks ;
        this.trapVector =trapVector;

	try 
	{
		oid = utils.stringToIntArray(enterprise);
	}
	catch(Exception e)
	{
		throw new
		  AgentSnmpException("Invalid enterprise String");
	}
	// A parse that throws and one that returns null both end in the same exception.
	if (oid == null)
	{
		throw new
		  AgentSnmpException("Invalid enterprise String");
	}

        // Only an enterprise of exactly 1.3.6.1.2.1.11 takes genericType as given, checked to 0-6,
        // with specific 0. Any other enterprise gets generic 6, and the passed value becomes the
        // specific type: enterprise 1.3.6.1.4.1 with 3 gives generic 6, specific 3.
        if (OIDequalsSnmp(oid)) {
            if (genericType < 0 || genericType > 6)
            {
                throw new
                  AgentSnmpException("Generic Trap Index should be between 0-6");
            }
            this.genericType = genericType;
            this.specificType = 0;
        }
        else 
        {
            this.genericType = 6;
            this.specificType = genericType;
        }
        if (trapVector != null)
        {
            // Only the first element is type-checked; a later element of another type makes
            // getElementAt return null for that index.
            if( trapVector.size() > 0 && !(trapVector.elementAt(0) instanceof NativeSnmpVar))
            {
		throw new AgentSnmpException("Vector Element should be NativeSnmpVar Instance "); 
            }
        }
    }


 /**
  * Lengths must match, so a longer OID under this prefix is not treated as the standard
  * enterprise.
  */
 private boolean OIDequalsSnmp(int[] oid) {
     int[]  SnmpOID = {1, 3, 6, 1, 2, 1, 11} ;
     if(SnmpOID.length != oid.length)
     {
       return false;
     }
     for(int i =0;i<oid.length;i++)
     {
     if(oid[i] != SnmpOID[i])
     {
      return false;
        }
    }
    return true;
	 
 }

 public String getEnterprise()
 {
	return enterprise;
 }

 /**
  * Puts the generic and the specific trap type into the first element of each array.
  */
 public void getTrapIndex(int[] generic, int[] specific) 
 {
	specific[0] = specificType;
	generic[0] = genericType;
 }


 public long timeTicks()
 {
	return timeTicks;
 }


/**
 *
 * @return The size of the NativeSnmpVar vector.
 * @return zero if the vector is not initialized.
 */

 public int varBindSize()
 {
	 if(trapVector == null) 
	   return 0;
         utils.messageTrace("trapVector Size = " + trapVector.size());
	return trapVector.size();
 }


/**
 *
 * @return NativeSnmpVar at the specified location.
 * @return Null if the trapVector is not initialized or if the element
 *         is not instanceof NativeSnmpVar
 */

 public NativeSnmpVar getElementAt(int index)
  {
    if(trapVector == null)
	     return null;
    NativeSnmpVar elementAtIndex = null;
    try
    {
       elementAtIndex = (NativeSnmpVar)trapVector.elementAt(index);
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
	return null;
    }
    catch (ClassCastException e)
    {
	return null;
    }
    return elementAtIndex;
 }

}
