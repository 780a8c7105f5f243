/*
 * Holds one report text record as an RDAText XML object and maps the IRDAText properties onto its
 * fields. It converts between typed values such as NID, UnsignedInt and Language and the strings
 * and numbers stored there. An instance comes either from the reader constructor, which parses a
 * document, or from the factory's builder, which starts an empty one for the caller to fill
 * through the setters. marshal then writes the object back as a full XML document.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.factory.rda.RDATextBuilder;
import com.drarirex.pt.e1.base.metadata.rda.IRDAText;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAText;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.Marshaller;

/**
 * The XML form of a report text record: one text of a report version, by text id and language.
 */
public class RDATextCbImpl implements IRDAText, IMarshaler
{
    /**
     * Registered in ToCastorFactory for RDATEXT. Its builder starts a new, empty text.
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
        {
            return new RDATextCbImpl(reader);
        }

        public Builder createMetadataBuilder()
        {
            return new RDATextBuilder()
            {
                // Null until buildRDAText runs, so calling fetchResult before a build returns
                // null; each later build replaces it.
                private RDATextCbImpl result;

                // The prop argument is not read, so no values are copied from it into the new
                // text.
                public IRDAText buildRDAText(IRDAText prop)
                {
                    result = new RDATextCbImpl();
                    return result;
                }

                public IMetaDataObject fetchResult()
                {
                    return result;
                }
            };
        }
    };

    private RDAText theRDAText;

    public RDATextCbImpl()
    {
        theRDAText = new RDAText();
    }

    public RDATextCbImpl(Reader reader) throws SerializationException
    {
        // No further setup follows, since every getter reads theRDAText directly.
        theRDAText = (RDAText) MarshallingUtility.unmarshalObject(reader, RDAText.class);
    }

    public void marshal(Writer writer) throws SerializationException
    {
        Marshaller marshaller = MarshallingUtility.getMarshaller(writer);
        marshaller.setMarshalAsDocument(true);
        // Unlike RDASpecCbImpl, this method maps no namespace prefix before writing.
        MarshallingUtility.marshalObject(theRDAText, marshaller);
    }

    public NID getReportName()
    {
        return NID.createNIDNoThrow(theRDAText.getReportName());
    }

    public void setReportName(NID reportName)
    {
        theRDAText.setReportName(reportName == null ? null : reportName.toString());
    }

    public NID getVersionName()
    {
        return NID.createNIDNoThrow(theRDAText.getVersionName());
    }

    public void setVersiontName(NID version)
    {
        // Null clears the stored version name.
        theRDAText.setVersionName(version == null ? null : version.toString());
    }

    public UnsignedInt getTextID()
    {
        return new UnsignedInt(theRDAText.getTextID());
    }

    public void setTextID(UnsignedInt idText)
    {
        // A null idText throws NullPointerException here, because toLong is called on it.
        theRDAText.setTextID(idText.toLong());
    }

    /**
     * An unset language reads back as the default language.
     */
    public Language getTextLanguage()
    {
        String language = theRDAText.getLanguage();
        return language == null ? Language.DEFAULT_LANG : new Language(language);
    }

    public void setTextLanguage(Language language)
    {
        // Null and the default language are both stored as no language, so both read back as
        // DEFAULT_LANG. Setting null and then getting the language returns DEFAULT_LANG, not null.
        theRDAText.setLanguage(language == null || Language.DEFAULT_LANG.equals(language) ? null : language.toString());
    }

    public IRDAText.RDATextSystemCode getSystemCode()
    {
        String code = theRDAText.getSystemCode();
        // Unlike the language, an unset system code reads back as null.
        return code == null ? null : new IRDAText.RDATextSystemCode(code);
    }

    public void setSystemCode(IRDAText.RDATextSystemCode sysCode)
    {
        theRDAText.setSystemCode(sysCode == null ? null : sysCode.toString());
    }

    public String getText()
    {
        return theRDAText.getText();
    }

    public void setText(String text)
    {
        theRDAText.setText(text);
    }

    public JdeSpecType getSpecType()
    {
        // Always RDATEXT.
        return JdeSpecType.RDATEXT;
    }

    public String getID()
    {
        return TypeUtils.getObjectID(this);
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IRDAText", this);
    }
}
