/*
 * Creates the gateway manager by reflection, using the class named by the ig.gatewayManagerClass
 * property, or GatewayManager when that property is absent or empty. Callers receive an Object and
 * cast it to GatewayManagerInterface, as main does. Every failure is reported as a
 * GeneralFrameworkException with catalog entry 10307 and a parameter describing the cause.
 */
package com.drarirex.pt.integrationgateway.framework;

import com.drarirex.pt.integrationgateway.common.GeneralFrameworkException;
import com.drarirex.pt.integrationgateway.common.IntegrationGatewayProperties;
import com.drarirex.pt.integrationgateway.common.MessageCatalogEntry;

public class GatewayManagerFactory
{

    /**
     * Fallback class name, used when the property is missing or empty.
     */
    public static final String defaultGatewayManger =
        "com.drarirex.pt.integrationgateway.framework.GatewayManager";

    public Object createGatewayManager() throws GeneralFrameworkException
    {
        String gmClassName =
            IntegrationGatewayProperties.getIGProp("ig.gatewayManagerClass");
        // A value of only spaces passes this check, trims to an empty name and ends in the
        // ClassNotFoundException branch.
        if (gmClassName == null || gmClassName.length() == 0)
        {
            gmClassName =
                GatewayManagerFactory.defaultGatewayManger;
        }

        gmClassName = gmClassName.trim();

        // A new instance is created on every call; the class needs an accessible no-argument
        // constructor.
        try
        {

//          create an instance of the configured GatewayManager class
            return Class.forName(gmClassName).newInstance();

        }
        catch (InstantiationException instexception)
        {
            String[] parms = { gmClassName + " can not be instantiated" };

            throw new GeneralFrameworkException("GatewayManagerFactory" +
                ":createGatewayManager() - "
                + "Gatewaymanger class can not be instantiated. Check ig.defaultGatewayManger property in integrationgateway.properties file.",
                new MessageCatalogEntry(10307, parms),
                instexception);

        }
        catch (IllegalAccessException illegalException)
        {
            String[] parms =
                {
                    "An IllegalAccessException is thrown when application "
                        + "is trying to create an instance of "
                        + gmClassName };

            throw new GeneralFrameworkException("GatewayManagerFactory" +
                ":createGatewayManager() - " +
                "An IllegalAccessException is thrown when application is trying to "
                + "create an instance of GatewayManger Class. Check ig.defaultGatewayManger property in integrationgateway.properties file.",
                new MessageCatalogEntry(10307, parms),
                illegalException);

        }
        catch (ClassNotFoundException cfe)
        {
            String[] parms = { gmClassName + " class not found" };

            throw new GeneralFrameworkException("GatewayManagerFactory" +
                ":createGatewayManager() - Gatewaymanager class not found. Check ig.defaultGatewayManger property in integrationgateway.properties file.",
                new MessageCatalogEntry(10307, parms),
                cfe);

        }
        catch (Exception te)
        {
            // Catches any remaining exception from loading or constructing the class, such as one
            // thrown by its constructor.
            te.printStackTrace();
            String[] parms =
                {
                    "Error occured while creating an instance of GatewayManger() "
                        + gmClassName };

            throw new GeneralFrameworkException("GatewayManagerFactory" +
                ":createGatewayManager - Error occured while creating an instance of GatewayManger",
                new MessageCatalogEntry(10307, parms),
                te);
        }
    }

    /**
     * Manual check: prints the configured class name, then sends a PropertiesIntrospection request
     * through the created manager; the response is discarded and any Throwable is printed.
     */
    public static void main(String[] args)
    {

        try
        {

            System.out.println(IntegrationGatewayProperties
                .getIGProp("ig.gatewayManagerClass"));
            IBRequest request = new IBRequest();
            request.setConnectorClassName("PropertiesIntrospection");
            request.setOperationName("PropertiesIntrospection");
            request.setRequestingNode("sadf");

            GatewayManagerFactory fact = new GatewayManagerFactory();
            GatewayManagerInterface gm =
                (GatewayManagerInterface) fact.createGatewayManager();
            gm.connect(request);
        }
        catch (Throwable te)
        {
            te.printStackTrace();
        }
    }

}
