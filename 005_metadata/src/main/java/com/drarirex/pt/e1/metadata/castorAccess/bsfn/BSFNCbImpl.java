/*
 * Wraps a generated Castor-bound business function record, exposing its fields as typed metadata
 * values and converting between XML and that record. Instances come from the static factory,
 * either empty or by unmarshalling a Reader, and marshal writes the record back out. Getters build
 * value objects from the record's strings. Most setters store null for null or empty input, and
 * the location enum is stored as null when it equals the generated default. getOLInfo joins module
 * and function name into a key and looks up extra info through a database access factory, caching
 * results in a static map shared by every instance.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsfn;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.jdedwards.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFNOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SourceFileName;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.BSFNCSibflocnType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BSFNCbImpl implements IBSFN, ICastorWrapper, IMarshaler
{

    /**
     * Registered by ToCastorFactory for BUSFUNC: the Reader path parses XML into a new wrapper,
     * and the builder path starts from an empty one.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory() {

            public IMetaDataObject createMetadataObject(Reader src)
            throws SerializationException
            {
                return new BSFNCbImpl(src);
            }

            public Builder createMetadataBuilder()
            {
                return new BSFNBuilderCbImpl();
            }
        };

    /**
     * Shared by all instances and keyed by module name and function name. A null value is stored too, so a
     * module whose lookup came back incomplete is not queried again.
     */
    private static Map olInfoMap = Collections.synchronizedMap(new HashMap());
    /**
     * The generated record that every accessor reads and writes. unmarshal replaces it wholesale,
     * and getCastorObject hands it out.
     */
    private BSFN thisBSFN;
    private static final E1Logger sE1Logger = 
                                JdeLog.getE1Logger(BSFNCbImpl.class.getName());

    //Start by defining the defaults
    private static BSFNCSibflocnType default_CSiblocn = null;
    
    /**
     * Each constructor first refreshes the static default from a throwaway record, so the location
     * getter and setter have a value to compare against. The shared field is reassigned on every
     * construction, whichever instance does it.
     */
    public BSFNCbImpl()
    {
        BSFN tmpBSFN = new BSFN();

        //A freshly created BSFN holds the default value for the location enum
        default_CSiblocn = tmpBSFN.getCSibflocn();

        thisBSFN = new BSFN();
    }

    /**
     * Unlike the no-argument constructor, this one never creates the working record with new; all
     * of its contents come from the parsed XML.
     */
    public BSFNCbImpl(Reader src) throws SerializationException
    {

        BSFN tmpBSFN = new BSFN();

        //A freshly created BSFN holds the default value for the location enum
        default_CSiblocn = tmpBSFN.getCSibflocn();

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "BSFNCbImpl(Reader) called", null, null, null);
        }
        unmarshal(src);
    }

    public void marshal(Writer dest) throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "BSFN Entering marshal", null, null, null);
        }
        MarshallingUtility.marshalObject(thisBSFN, MarshallingUtility.getMarshaller(dest));
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "BSFN Exiting marshal", null, null, null);
        }
    }

    private void unmarshal(Reader src) throws SerializationException
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "BSFN Entering unmarshal", null, null, null);
        }
        // Replaces the record outright with the parsed one; parse failures surface as
        // SerializationException from the utility.
        thisBSFN = (BSFN) MarshallingUtility.unmarshalObject(src, BSFN.class);
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "BSFN Existing unmarshal", null, null, null);
        }
    }

    public FunctionName getFunctionName()
    {
        // The name is trimmed before wrapping, while the source file name below is passed through
        // untrimmed.
        return new FunctionName(thisBSFN.getSzFcnName().trim());
    }

    public void setFunctionName(FunctionName fcnName)
    {
        thisBSFN.setSzFcnName(fcnName.toString());
    }

    public SourceFileName getLibraryName()
    {
        return new SourceFileName(thisBSFN.getSzSourceFileName());
    }

    public void setLibraryName(SourceFileName libName)
    {
        thisBSFN.setSzSourceFileName(libName.toString());
    }

    public NID getModuleName()
    {
        // Trimmed before the NID is created, so surrounding whitespace in the stored author field
        // does not become part of the module name. The DS template name getter below does the
        // same.
        return NID.createNIDNoThrow(thisBSFN.getSzAuthor().trim());
    }

    public void setModuleName(NID moduleName)
    {
        thisBSFN.setSzAuthor(moduleName.toString());
    }

    public FcnBriefDesc getFcnBriefDesc()
    {
        FcnBriefDesc rtnValue;
        // Only null is checked, so a stored empty string still yields a non-null FcnBriefDesc.
        if (thisBSFN.getSzFcnBriefDesc() != null)
        {
            rtnValue = new FcnBriefDesc(thisBSFN.getSzFcnBriefDesc());
        }
        else
        {
            rtnValue = null;
        }
        return rtnValue;
    }

    public void setFcnBriefDesc(FcnBriefDesc fcnBriefDesc)
    {
        // Null or empty input is stored as null, so after setting an empty description, the getter
        // returns null rather than an empty wrapper.
        if (fcnBriefDesc != null && fcnBriefDesc.toString().length() > 0)
        {
            thisBSFN.setSzFcnBriefDesc(fcnBriefDesc.toString());
        }
        else
        {
            thisBSFN.setSzFcnBriefDesc(null);
        }
    }

    public SystemCode getSystemCode()
    {
        SystemCode rtnValue = null;
        String sysCode = thisBSFN.getSystemCode();
        // Unlike the other optional fields, a missing system code becomes an empty SystemCode
        // instead of null.
        if (sysCode != null)
        {
            rtnValue = new SystemCode( sysCode );
        }
        else
        {
            rtnValue = new SystemCode("");
        }
        return rtnValue;
    }

    public void setSystemCode(SystemCode systemCode)
    {
        String sysCode = null;
        // Same normalisation as the description: null or empty input is stored as null, which
        // getSystemCode then reads back as an empty code.
        if (systemCode != null && systemCode.toString().length() > 0)
        {
            sysCode = systemCode.toString();
        }
        thisBSFN.setSystemCode(sysCode);
    }

    /**
     * The category getters return null for a missing value, and their setters store null for null
     * or empty input, the same as the description.
     */
    public Category getCatObject()
    {
        Category rtnValue = null;
        if (thisBSFN.getCatObject() != null)
        {
            rtnValue = new Category(thisBSFN.getCatObject());
        }
        return rtnValue;
    }

    public void setCatObject(Category category)
    {
        if (category != null && category.toString().length() > 0)
        {
            thisBSFN.setCatObject(category.toString());
        }
        else
        {
            thisBSFN.setCatObject(null);
        }
    }

    public Category getCatEvent()
    {
        Category rtnValue = null;
        if (thisBSFN.getCatEvent() != null)
        {
            rtnValue = new Category(thisBSFN.getCatEvent());
        }
        return rtnValue;
    }

    public void setCatEvent(Category category)
    {
        if (category != null && category.toString().length() > 0)
        {
            thisBSFN.setCatEvent(category.toString());
        }
        else
        {
            thisBSFN.setCatEvent(null);
        }
    }

    public NID getDsTemplateName()
    {
        return NID.createNIDNoThrow(thisBSFN.getSzDsTmplName().trim());
    }

    public void setDsTemplateName(NID tmplName)
    {
        thisBSFN.setSzDsTmplName(tmplName.toString());
    }

    /**
     * The stored enum's text is parsed as a short and mapped through Types.getEnumFromNum. For
     * example, a stored value whose text is "1" becomes getEnumFromNum(1), and a missing value is
     * read as the default location.
     */
    public Types getBSFNLocation()
    {
        BSFNCSibflocnType tmpType = thisBSFN.getCSibflocn();

        //Fall back to the default location when none is set
        if (null == tmpType)
        {
                tmpType = default_CSiblocn;
        }
        
        return Types.getEnumFromNum(Short.parseShort(tmpType.toString()));
    }

    public void setBSFNLocation(Types value)
    {
        // The Types value is converted to its short and then to text to find the generated
        // constant. If that is the same constant as the default, null is stored instead, and since
        // the getter maps null back to the default, both states read the same.
        BSFNCSibflocnType value2 = BSFNCSibflocnType.fromValue( value.toShort() + "");
        if (default_CSiblocn == value2)
        {
                value2 = null;
        }
        thisBSFN.setCSibflocn(value2);
    }

    public UnsignedShort getWOrdinal()
    {
        // Stored as an int in the record and wrapped as UnsignedShort only on read; the setter
        // converts back with toInt.
        return new UnsignedShort(thisBSFN.getWOrdinal());
    }

    public void setWOrdinal(UnsignedShort ordinal)
    {
        thisBSFN.setWOrdinal(ordinal.toInt());
    }

    /**
     * Cached per module and function name, so the user and language of the first call decide the result every
     * later caller sees. Incomplete results stay cached as null.
     */
    public IBSFNOLInfo getOLInfo(UserLoginInfo user, String languagePreference)
    {
        // Key example: module ABC and function F1 give "ABC|F1". Both parts come from the trimming
        // getters, so padded stored values map to the same key.
        String olInfoKey = this.getModuleName().toString() + "|" + this.getFunctionName().toString();
        if (olInfoMap.containsKey(olInfoKey))
        {
            return (IBSFNOLInfo)olInfoMap.get(olInfoKey);
        }
        else
        {
            // Only reached on a cache miss; the user and language are passed through to the
            // database lookup.
            IBSFNOLInfo olInfo = com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory.createBSFNOLInfo(this.getModuleName().toString(),
                                                                       this.getFunctionName().toString(),
                                                                       user,
                                                                       languagePreference);
            // All four fields must be present, or the whole result is discarded, so callers get
            // either a complete object or null.
            if (olInfo == null || 
                olInfo.getCategoryEvent() == null || 
                olInfo.getCategoryObject() == null || 
                olInfo.getFunctionBriefDesc() == null ||
                olInfo.getSystemCode() == null)
            {
                //Something is missing in the data.  Null out the new value...
                olInfo = null;
            }
            olInfoMap.put(olInfoKey, olInfo);
            return olInfo;
        }
    }

    public JdeSpecType getSpecType()
    {
        // Fixed type tag, matching the BUSFUNC slot that this class's factory fills in
        // ToCastorFactory.
        return JdeSpecType.BUSFUNC;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    public Object getCastorObject()
    {
        // Returns the live record rather than a copy, so changes made through it show up in this
        // wrapper's getters and in marshal output.
        return thisBSFN;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IBSFN", this);
    }
}
