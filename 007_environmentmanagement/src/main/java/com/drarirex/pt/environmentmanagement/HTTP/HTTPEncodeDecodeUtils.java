package com.drarirex.pt.environmentmanagement.HTTP;

import com.drarirex.pt.environmentmanagement.utils.EnvmetadataPath;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * This class is a support by encode/decode class for HTTP messages.
 * <P>
 * It will encode or decode an object to an String.  When decoding, it will
 * return an Object.
 * <P>
 */

public class HTTPEncodeDecodeUtils
{
    /**
     * The classes that the hub, its peers and the viewer send each other: the project's own
     * and the JDK values that they carry. Any other class in the stream is refused before an
     * object of it is made.
     */
    private static final ObjectInputFilter MESSAGE_CLASSES = ObjectInputFilter.Config.createFilter(
            "com.drarirex.pt.**;java.lang.Object;java.lang.String;java.lang.Number;java.lang.Integer;java.lang.Boolean;"
            + "java.util.ArrayList;java.util.HashMap;java.util.HashSet;java.util.Map$Entry;java.util.Date;java.util.Calendar;"
            + "java.util.GregorianCalendar;java.util.TimeZone;java.util.SimpleTimeZone;sun.util.calendar.ZoneInfo;!*");

    /**
     * Takes a base64 encoded string and decodes and reincarnates it and returns a
     * generic object reference, so that client apps can cast to whatever they want.
     * @param encoded_ping_interval_value BASE64 Encoded String
     * @return Object a generic object reference
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Object base64DecodeAndReincarnateObject(String encoded_ping_interval_value)
    		throws IOException, ClassNotFoundException
    {
        byte[] decoded_str = Base64.decodeBase64 (encoded_ping_interval_value.getBytes("ASCII"));
        File f=new File(EnvmetadataPath.getEnvmetadataPath()+"envmetadata"+File.separator
                +"scratchpad");
        f.mkdirs();
        File tmpFile = File.createTempFile("dataToServer", "dat",f);

        String tmpFileName = tmpFile.getName();
    		                               
    			         FileOutputStream out = new FileOutputStream(tmpFile.getParent()+
                         File.separator+tmpFileName);
    			         out.write(decoded_str);
    			         out.flush();
    			         out.close();
    			        		
    			         ObjectInputStream in = new ObjectInputStream(
    			        		 new FileInputStream(tmpFile.getParent()+
                                 File.separator+tmpFileName));
            in.setObjectInputFilter(MESSAGE_CLASSES);
            Object obj = in.readObject();
    			         in.close();
    			         tmpFile = new File(tmpFile.getParent()+File.separator+tmpFileName);
            tmpFile.delete();
    			         return obj;            
    }

    
    
    /**
     *  encodes a pingable Agent configuration object into a string that is
     *  returned. this string will be sent to the client 
     *  in an HTTP message.
     * @param o Pingable agent configuration is the object here
     * @return the string that represents the pingable agent configuration object serialized.
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static String base64EncodeAndReturnString(Object o) throws FileNotFoundException, IOException
    {
        String base64EncodedStr = null;
        if ( o != null )
        {
            // OK, need to create temp file
            File f=new File(EnvmetadataPath.getEnvmetadataPath()+"envmetadata"+File.separator
                    +"scratchpad");
            f.mkdirs();
            File tmpFile = File.createTempFile("dataToServer", "dat",f);
            
            String tmpFileName = tmpFile.getName();
            
    			         ObjectOutputStream out = new ObjectOutputStream(
    			        		 new FileOutputStream(tmpFile.getParent()+
                         File.separator+tmpFileName));
    			         out.writeObject(o);
    			         out.flush();
    			         out.close();
    			         
    			        
    			         tmpFile = new File(tmpFile.getParent()+
                         File.separator+tmpFileName);
    			         int iFileSize = (int)tmpFile.length();
    			         byte byteArray[] = new byte[iFileSize];
    			         DataInputStream in = null;
    			         
    			         in = new DataInputStream ( new FileInputStream ( tmpFile ) );
    			         
    			         in.readFully( byteArray );
    			         in.close();
    			         byte base64EncodedString[] = Base64.encodeBase64(byteArray);
    			         base64EncodedStr = new String(base64EncodedString, "ASCII");
    			         tmpFile.delete();
    			         int i = 1;
        }     
        return base64EncodedStr;
    }
    
    
}
