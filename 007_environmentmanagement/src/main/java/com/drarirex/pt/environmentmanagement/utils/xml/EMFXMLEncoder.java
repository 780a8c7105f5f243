/*
 * Builds an XMLEncoder that knows how to write this project's bean types. The constructor
 * registers a persistence delegate for each type before any object is written. Most types get an
 * EMFDefaultPersistenceDelegate built from that type's getConstructorsGetters(); two types use
 * their own delegates, and GregorianCalendar uses an inline one. Each Class object is loaded by
 * name through loadClass the first time an encoder needs it, then kept in a static field and
 * shared by every later encoder.
 */
package com.drarirex.pt.environmentmanagement.utils.xml;

import com.drarirex.pt.environmentmanagement.HTTP.FileEntityTransferTransaction;
import com.drarirex.pt.environmentmanagement.HTTP.FileListTransferTransaction;
import com.drarirex.pt.environmentmanagement.HTTP.FileTransferMonitorHashXMLEncode;
import com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy;
import com.drarirex.pt.environmentmanagement.hub.HubStateInformationXMLEncode;
import com.drarirex.pt.environmentmanagement.hub.PeerStateInformationSupport;
import com.drarirex.pt.environmentmanagement.hub.StateInformationSupport;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanConstructorInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanNotificationInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanOperationInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanParameterInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.mbeans.Environment;
import com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.Statement;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Modified XMLEncoder
 * 
 */
public class EMFXMLEncoder extends XMLEncoder {
	
    /**
     * Class cache shared by all encoders. Each field stays null until a constructor loads it by
     * name, and later constructors reuse the stored value.
     */
    static Class attributeClass;	
    static Class attributeListClass;
    static Class mBeanAttributeInfoClass;
    static Class mBeanConstructorInfoClass;
    static Class mBeanInfoClass;
    static Class mBeanNotificationInfoClass;
    static Class mBeanOperationInfoClass;
    static Class mBeanParameterInfoClass;
    static Class objectNameClass;
    static Class updateInfoClass;
    static Class disconnectedMBeanProxyClass;
    static Class environmentClass;
    static Class stateInformationSupportClass;
    static Class peerStateInformationSupportClass;
    static Class fileListTransferTransactionClass;
    static Class fileEntityTransferTransactionClass;
    static Class fileTransferMonitorHashClass;
    static Class hubStateInformationClass;
    
	/**
	 * Delegates are registered here, before the caller gets the encoder. An object written before
	 * its type has a delegate would fall back to the default bean encoding.
	 */
	public EMFXMLEncoder(BufferedOutputStream out) {
        // The XML is written to the given stream. Register delegates before the first writeObject
        // call.
        super(out);
        
        // The conditional loads and stores the Class only when the cached field is null, and
        // otherwise reuses it. The getter names from getConstructorsGetters() are turned into
        // property names, for example {"Name", "Value"} becomes {"name", "value"}. Their order
        // must match the parameters of a constructor of that type, because the delegate writes a
        // constructor call with the property values in that order.
        super.setPersistenceDelegate(
        		attributeClass == null? 
        				attributeClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.Attribute"):attributeClass,
        				new EMFDefaultPersistenceDelegate(Attribute.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		attributeListClass == null? 
        				attributeListClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList"):attributeListClass,
        				new EMFDefaultPersistenceDelegate(AttributeList.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		mBeanAttributeInfoClass == null? 
        				mBeanAttributeInfoClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.MBeanAttributeInfo"):mBeanAttributeInfoClass,
        				new EMFDefaultPersistenceDelegate(MBeanAttributeInfo.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		mBeanConstructorInfoClass == null? 
        				mBeanConstructorInfoClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.MBeanConstructorInfo"):mBeanConstructorInfoClass,
        				new EMFDefaultPersistenceDelegate(MBeanConstructorInfo.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		mBeanInfoClass == null? 
        				mBeanInfoClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo"):mBeanInfoClass,
        				new EMFDefaultPersistenceDelegate(MBeanInfo.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		mBeanNotificationInfoClass == null? 
        				mBeanNotificationInfoClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.MBeanNotificationInfo"):mBeanNotificationInfoClass,
        				new EMFDefaultPersistenceDelegate(MBeanNotificationInfo.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		mBeanOperationInfoClass == null? 
        				mBeanOperationInfoClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.MBeanOperationInfo"):mBeanOperationInfoClass,
        				new EMFDefaultPersistenceDelegate(MBeanOperationInfo.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		mBeanParameterInfoClass == null? 
        				mBeanParameterInfoClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.MBeanParameterInfo"):mBeanParameterInfoClass,
        				new EMFDefaultPersistenceDelegate(MBeanParameterInfo.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		objectNameClass == null? 
        				objectNameClass = loadClass("com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName"):objectNameClass,
        				new EMFDefaultPersistenceDelegate(ObjectName.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		updateInfoClass == null? 
        				updateInfoClass = loadClass("com.drarirex.pt.environmentmanagement.mbeans.UpdateInfo"):updateInfoClass,
        				new EMFDefaultPersistenceDelegate(UpdateInfo.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		disconnectedMBeanProxyClass == null? 
        				disconnectedMBeanProxyClass = loadClass("com.drarirex.pt.environmentmanagement.hub.DisconnectedMBeanProxy"):disconnectedMBeanProxyClass,
        				new EMFDefaultPersistenceDelegate(DisconnectedMBeanProxy.getConstructorsGetters()));
        // Environment follows the same pattern. Its getter list decides which constructor the
        // decoder will call when it reads the XML back.
        super.setPersistenceDelegate(
        		environmentClass == null? 
        				environmentClass = loadClass("com.drarirex.pt.environmentmanagement.mbeans.Environment"):environmentClass,
        				new EMFDefaultPersistenceDelegate(Environment.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		stateInformationSupportClass == null? 
        				stateInformationSupportClass = loadClass("com.drarirex.pt.environmentmanagement.hub.StateInformationSupport"):stateInformationSupportClass,
        				new EMFDefaultPersistenceDelegate(StateInformationSupport.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		peerStateInformationSupportClass == null? 
        				peerStateInformationSupportClass = loadClass("com.drarirex.pt.environmentmanagement.hub.PeerStateInformationSupport"):peerStateInformationSupportClass,
        				new EMFDefaultPersistenceDelegate(PeerStateInformationSupport.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		fileListTransferTransactionClass == null? 
        				fileListTransferTransactionClass = loadClass("com.drarirex.pt.environmentmanagement.HTTP.FileListTransferTransaction"):fileListTransferTransactionClass,
        				new EMFDefaultPersistenceDelegate(FileListTransferTransaction.getConstructorsGetters()));
        super.setPersistenceDelegate(
        		fileEntityTransferTransactionClass == null? 
        				fileEntityTransferTransactionClass = loadClass("com.drarirex.pt.environmentmanagement.HTTP.FileEntityTransferTransaction"):fileEntityTransferTransactionClass,
        				new EMFDefaultPersistenceDelegate(FileEntityTransferTransaction.getConstructorsGetters()));
        // FileTransferMonitorHash is named only by string. Its delegate comes from
        // FileTransferMonitorHashXMLEncode rather than from a getter list, so it controls how
        // instances are rebuilt.
        super.setPersistenceDelegate(
				fileTransferMonitorHashClass == null? 
						fileTransferMonitorHashClass = loadClass("com.drarirex.pt.environmentmanagement.HTTP.FileTransferMonitorHash"):fileTransferMonitorHashClass,
						new FileTransferMonitorHashXMLEncode());
        // HubStateInformation also uses its own delegate class instead of constructor properties.
        super.setPersistenceDelegate(
        		hubStateInformationClass == null? 
        				hubStateInformationClass = loadClass("com.drarirex.pt.environmentmanagement.hub.HubStateInformation"):hubStateInformationClass,
        				new HubStateInformationXMLEncode());
        // A calendar is written as the moment it holds: its time zone object can no longer be
        // written by the bean encoder of this Java.
        super.setPersistenceDelegate(GregorianCalendar.class, new PersistenceDelegate() {
        	// Writes a no-argument constructor call. The decoder first creates a calendar for the
        	// current moment in its own default zone; initialize then overwrites that moment.
        	protected Expression instantiate(Object oldInstance, Encoder out) {
        		return new Expression(oldInstance, GregorianCalendar.class, "new", new Object[0]);
        	}
        	// Only one statement is written, so no other field of the calendar is kept. After
        	// decoding, the time zone and lenient setting are the reader's defaults; only the
        	// instant matches. super.initialize is not called, so no other property statements are
        	// produced.
        	protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out) {
        		// getTimeInMillis is boxed into a Long so that Statement can pass it as an
        		// argument to setTimeInMillis(long).
        		out.writeStatement(new Statement(oldInstance, "setTimeInMillis",
        			new Object[] { Long.valueOf(((Calendar) oldInstance).getTimeInMillis()) }));
        	}
        });
	} 
	
	/**
	 * Resolves a class by its fully qualified name. Class.forName uses this class's loader and
	 * runs the class's static initialization.
	 */
	static Class loadClass(String className){
        // A missing class becomes NoClassDefFoundError, which is an Error rather than a checked
        // exception. The encoder's constructor then fails without a throws clause, and callers see
        // it as an unchecked failure.
        try { return Class.forName(className); }
        catch (ClassNotFoundException e){ throw new NoClassDefFoundError (e.getMessage()); }
	}

}
