package com.drarirex.pt.environmentmanagement.hub;

import com.drarirex.pt.environmentmanagement.commands.DisconnectedMBeanInvokeCommand;
import com.drarirex.pt.environmentmanagement.commands.DisconnectedMBeanSetAttributeCommand;
import com.drarirex.pt.environmentmanagement.core.Message;
import com.drarirex.pt.environmentmanagement.exceptions.NonConfirmingCommandException;
import com.drarirex.pt.environmentmanagement.jmxaliases.Attribute;
import com.drarirex.pt.environmentmanagement.jmxaliases.AttributeList;
import com.drarirex.pt.environmentmanagement.jmxaliases.MBeanInfo;
import com.drarirex.pt.environmentmanagement.jmxaliases.ObjectName;
import com.drarirex.pt.environmentmanagement.logging.EMFLogger;
import com.drarirex.pt.environmentmanagement.peer.IPeer;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ReflectionException;

/**
 * The <code> DisconnectedMBeanProxy </code> is a proxy about which little information is present except
 * for the Name, MBeanInfo and attributes currently on the proxy.
 * Attribute reads are served from a local cache; invoke and setAttribute
 * are forwarded to the peer as commands.
 */
public class DisconnectedMBeanProxy implements DynamicMBean, Serializable {
    /**
     * Returns the names of the getters to be used when this proxy is converted
     * to XML.
     *
     * @return the names of the getters to be used when this proxy is converted
     * to XML.
     */
    public static String[] getConstructorsGetters() {

        // Listed in the order of the three-argument constructor's parameters. Adding "get" in
        // front of each name gives the getter that supplies that argument.
        String[] retVal = {"ObjectName", "JMXAliasMBeanInfo", "AttributesCache"};
        return retVal;

    }

    /**
     * Constructs a <code> DisconnectedMBeanProxy </code> from a name, an MBeanInfo
     * and an existing attribute cache.
     *
     * @param name
     * @param info
     * @param attributes
     */
    public DisconnectedMBeanProxy(ObjectName name, MBeanInfo info, Map attributes) {

        // The map is used as passed, not copied. The logger, peer and timestamps stay null here,
        // so setAttribute checks the logger before using it.
        m_name = name;
        m_info = info;
        m_attributesCache = attributes;

    }

    /**
     * Creates an instance of a DisconnectedMBeanProxy given a peer object, an
     * object name, an MBeanInfo object and an AttributeList with a set of
     * attributes.
     *
     * @param peer
     * @param name
     * @param info
     * @param attributes
     */
    public DisconnectedMBeanProxy(IPeer peer, ObjectName name, MBeanInfo info, AttributeList attributes) {
        // Only this constructor sets the logger, the peer and both timestamps.
        m_logger = EMFLogger.getInstance("EMF_CATEGORY");
        m_name = name;
        m_info = info;
        m_peer = peer;

        // Entries that are null or have no name are skipped. A repeated name overwrites the
        // earlier entry.
        Iterator iter = attributes.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            Attribute attribute = (Attribute) o;
            if ((attribute != null) && (attribute.getName() != null)) {
                m_attributesCache.put(attribute.getName(), attribute);
            }
        }

        _beanCreationTime = Calendar.getInstance();
        _beanLastUpdateTime = Calendar.getInstance();
        return;
    }

    /**
     * Reads the allocated attribute from a cached version.
     *
     * @param strName
     * @return The cached attribute.
     * @throws AttributeNotFoundException
     * @throws MBeanException
     * @throws ReflectionException
     */
    public Object getAttribute(String strName) throws AttributeNotFoundException, MBeanException, ReflectionException {
        // Returns the cached alias Attribute entry itself, or null when the name was never cached.
        // Nothing is fetched from the peer.
        return m_attributesCache.get(strName);
    }

    /**
     * returns the attributes of the dynamic MBean that this <code> DisconnectedMBeanProxy </code>
     * represents.
     *
     * @return the cached attributes of the dynamic MBean.
     */
    public Map getAttributesCache() {
        return m_attributesCache;
    }

    /**
     * This function is intended to read multiple attributes in one shot.
     *
     * @param astrNames
     * @return An AttributeList of requested MBean attributes.
     */
    public javax.management.AttributeList getAttributes(String[] astrNames) {
        AttributeList list = new AttributeList();
        for (int i = 0; i < astrNames.length; i++) {
            // A name not in the cache gives a null lookup, and that null is still passed to add.
            Attribute attr = (Attribute) m_attributesCache.get(astrNames[i]);
            list.add(attr);
        }

        return list.toJMX();
    }

    /**
     * Gets the attributes on the dynamic MBean
     *
     * @return the attributes of the dynamic MBean.
     */
    public Map getAllAttributes() {
        return m_attributesCache;
    }

    /**
     * Returns the MBeanInfo information for this MBean.
     *
     * @return the standard instance of MBeanInfo
     */
    public javax.management.MBeanInfo getMBeanInfo() {
        return m_info.toJMX();
    }

    /**
     * Returns the MBeanInfo information for this MBean.
     *
     * @return the MBeanInfo information for this Alias MBean.
     */
    public MBeanInfo getJMXAliasMBeanInfo() {
        return m_info;
    }

    // <-- Methods derived from DynamicBean

    /**
     * Sends an operation invocation to the remote peer as a command.
     *
     * @param strName       The name of the method to invoke
     * @param aobjParams    The set of parameters.
     * @param astrSignature The set of
     *                      signatures for each parameter.
     * @return Object None is returned.
     */
    public Object invoke(String strName, Object[] aobjParams, String[] astrSignature) throws MBeanException,
            ReflectionException {

        // form the DisconnectedMBeanInvokeCommand
        DisconnectedMBeanInvokeCommand command = null;
        // If the command cannot be built, nothing is sent and the last-update time is left
        // unchanged.
        try {
            command = new DisconnectedMBeanInvokeCommand(m_name, strName, aobjParams, astrSignature);

        }
        catch (NonConfirmingCommandException ncfex) {
            if (m_logger != null) {
                m_logger.error("NonConfirmingCommandException caught - command not instantiated");
            }
            return null;
        }
        Message msg = Message.makeMessageFromCommand(m_name, m_actualPeerName, command);

        // Send failures are only logged, and the caller gets null either way.
        try {
            m_peer.send(msg);
        }
        catch (Exception ex) {
            if (m_logger != null) {
                m_logger.error("Exception '" + ex.getClass().getName() + "' caught during send");
            }
        }

        // Updated whether or not the send succeeded.
        _beanLastUpdateTime = Calendar.getInstance();
        return null;
    }

    /**
     * Stores the attribute in the local cache and, when both the MBean name
     * and the peer name are known, sends a set-attribute command to the peer.
     *
     * @param attribute The replacement attribute.
     * @throws AttributeNotFoundException
     * @throws InvalidAttributeValueException
     * @throws MBeanException
     * @throws ReflectionException
     */
    public void setAttribute(javax.management.Attribute attribute) throws AttributeNotFoundException,
            InvalidAttributeValueException, MBeanException, ReflectionException {

        // The cache is updated first and keeps the new value even when no command is sent or the
        // send fails.
        m_attributesCache.put(attribute.getName(), new Attribute(attribute.getName(), attribute.getValue()));

        Attribute emf_attr = new Attribute(attribute.getName(), attribute.getValue());

        // Both names are needed to address the message. Otherwise only the local cache changes.
        if ((m_name != null) && (m_actualPeerName != null)) {
            DisconnectedMBeanSetAttributeCommand command = new DisconnectedMBeanSetAttributeCommand(m_name, emf_attr);
            Message msg = Message.makeMessageFromCommand(m_name, m_actualPeerName, command);
            try {
                m_peer.send(msg);
            }
            catch (Exception ex) {
                m_logger.error("Exception '" + ex.getClass().getName() + "' caught during send");
            }
        } else {
            // The logger is null when the object was built by the three-argument constructor or
            // has been deserialized.
            if (m_logger != null) {
                m_logger.debug("Not sending DisconnectedMBeanSetAttributeCommand command to proxy");
            }
        }
    }

    /**
     * Setting several attributes at once is not supported.
     *
     * @param alist the attributes to set
     * @return always null.
     */
    public javax.management.AttributeList setAttributes(javax.management.AttributeList alist) {
        return null;
    }

    /**
     * Obtains the list of MBean attributes.
     *
     * @param server The reference to the MBeanServer.
     * @param name   The name of the MBean.
     * @throws InstanceNotFoundException
     * @throws IntrospectionException
     * @throws ReflectionException
     * @return AttributeList An AttributeList of attributes.
     */
    public static AttributeList getMBeanAttributes(MBeanServer server, ObjectName name) throws InstanceNotFoundException,
            IntrospectionException, ReflectionException {

        // All attribute names are taken from the MBeanInfo and read in one call. The JMX
        // getAttributes call leaves out attributes it cannot read, so the result may be shorter
        // than names.
        javax.management.MBeanInfo info = server.getMBeanInfo(name.toJMX());
        MBeanAttributeInfo[] attribs = info.getAttributes();
        String[] names = new String[attribs.length];
        for (int i = 0; i < attribs.length; i++) {
            names[i] = attribs[i].getName();
        }
        javax.management.AttributeList list = server.getAttributes(name.toJMX(), names);
        AttributeList ret_list = new AttributeList();

        return ret_list.convertFromJMXToAlias(list);

    }

    /**
     * Gets the name of this MBean.
     *
     * @return ObjectName
     */
    public ObjectName getObjectName() {
        return m_name;
    }

    /**
     * _state starts at 0, which is neither IS_UP nor IS_DOWN, until setState is called.
     */
    public boolean isUp() {
        return _state == IS_UP;
    }

    public boolean isDown() {
        return _state == IS_DOWN;
    }

    public void setState(int iState) {
        _state = iState;
    }

    public int getState() {
        return _state;
    }


    // <-- member variables
    private ObjectName m_name;
    private ObjectName m_actualPeerName;
    private MBeanInfo m_info;

    /**
     * Keyed by attribute name. Values are alias Attribute objects.
     */
    private Map m_attributesCache = new HashMap<Object, Object>();

    /**
     * <code> Logger </code> object to be used for dump a log file.
     */
    private transient EMFLogger m_logger;
    /**
     * Transient: after deserialization the peer and the logger are null.
     */
    private transient IPeer m_peer;

    /**
     * The time of creation of the <code> DisconnectedMBeanProxy</code>.
     */
    private java.util.Calendar _beanCreationTime;

    /**
     * The time of the last update to this <code> DisconnectedMBeanProxy </code>,
     * set on creation and on each invoke.
     */
    private java.util.Calendar _beanLastUpdateTime;
    private static final long serialVersionUID = 398879630624853914L;
    /**
     * <code> int </code>that represents the state of the object.
     */
    private int _state;

    /**
     * Static constant that defines the state of the bean as up.
     */
    public static int IS_UP = 1;

    /**
     * Static constant that defines the state of the bean as
     * down.
     */
    public static int IS_DOWN = 2;

}
