/*
 * Resolves service configuration values by preferring entries in a service-constants.properties
 * file in the JVM working directory over the service property store reached through
 * ServicePropertyAccess. The two-argument lookup reloads the file on every call and no state is
 * kept between calls. It falls back to ServicePropertyAccess only when the file is absent or lacks
 * the key, and it turns file read failures into ServicePropertyException. The three-argument
 * overload wraps it and substitutes a default for null or blank results.
 */
package com.fenvetec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;
import oracle.e1.bssvfoundation.util.ServicePropertyAccess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class implements service constants.
 * Values from a property file in the working directory override the JDE service property values.
 */
public class JDEAtinaOverrideServicesConstants {
    private static final Logger logger = LoggerFactory.getLogger(JDEAtinaOverrideServicesConstants.class);
    /**
     * Resolved against user.dir, so which file is read depends on the directory the JVM was
     * started from.
     */
    protected static final String PROPERTY_FILE = "service-constants.properties";

    public static String getSvcPropertyValue(IContext iContext, String sParamName, String sParamDefault) throws ServicePropertyException {

        String sReturnValue = getSvcPropertyValue(iContext, sParamName);
        
        // Whitespace-only values count as missing, so a file entry "KEY=   " yields sParamDefault
        // rather than the spaces.
        if(sReturnValue == null || sReturnValue.trim().equals("")){
            sReturnValue = sParamDefault;
        }

        return sReturnValue;
    }



    public static String getSvcPropertyValue(IContext iContext, String sParamName) throws ServicePropertyException {
        
        String sWorkingDir = System.getProperty("user.dir");

        Properties prop = new Properties();
        File propertyFile = new File(sWorkingDir + "/" + PROPERTY_FILE);
        
        logger.info("JDEAtinaOverrideServicesConstants - Parameter to process: [" + sParamName + "] Property File: " + propertyFile.getAbsolutePath());
        
        boolean bParamFound = false;
        String sReturnValue = "";
        
        if(propertyFile.exists()){
   
            try (FileInputStream inputStream = new FileInputStream(propertyFile.getAbsolutePath())) {
                
                prop.load(inputStream);
                
                // Presence is tested rather than the value, so a line "KEY=" counts as found,
                // returns "" and suppresses the fallback.
                if(prop.containsKey(sParamName)){
                    
                    sReturnValue = prop.getProperty(sParamName);
                    bParamFound = true;
                    
                }
                
            } catch (FileNotFoundException ex) {
                logger.error(ex.getMessage(), ex);
                // FileInputStream can still raise this after exists() passed, for example when the
                // file cannot be opened for reading.
                throw new ServicePropertyException(iContext, ex.getMessage());
            } catch (IOException ex) {
                logger.error("JDEAtinaOverrideServicesConstants - ERROR Getting Value from JDE: [" + sParamName + "]:  " + ex.getMessage(), ex);
                throw new ServicePropertyException(iContext, ex.getMessage());
            }
            
        }


        if(!bParamFound){
            // The result may be null here, which the three-argument overload replaces with its
            // default.
            sReturnValue = ServicePropertyAccess.getSvcPropertyValue(iContext, sParamName);
            if(sReturnValue != null){
                logger.info("JDEAtinaOverrideServicesConstants - Value from JDE: [" + sParamName + "] = " + sReturnValue);
            }else{
                logger.info("JDEAtinaOverrideServicesConstants - Value from JDE: [" + sParamName + "] = NULL");
            }
        }else{
            logger.info("JDEAtinaOverrideServicesConstants - Value from property file: [" + sParamName + "] = " + sReturnValue);
        }

        return sReturnValue;
    }
    
    
    public static void main(String[] args) throws ServicePropertyException {
        
        // Looks up the key DEMO with a null context and prints the resolved value.
        System.out.print(getSvcPropertyValue(null, "DEMO"));
    }

}
