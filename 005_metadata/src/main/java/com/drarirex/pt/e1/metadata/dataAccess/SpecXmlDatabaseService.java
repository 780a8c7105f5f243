/*
 * Stores whole specs as rows of a table named after the spec type. forType builds the service for
 * each supported type from its key aliases and a function that pulls the key values out of the
 * spec. toFieldMap fills the key columns and puts the spec into XMLDOC, serialized by the Java
 * serializer and raw-deflated; fromFieldMap and newSpecData inflate XMLDOC and parse it back with
 * ToCastorFactory. newSpecData also keeps the stored bytes and the row's OMW columns beside the
 * parsed spec. The deflate settings in toFieldMap and the inflate settings in read must stay
 * matched, or stored rows become unreadable.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsfn.IBSFN;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.bsvw.BSVWPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures.DSTMPLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.dataStructures.SMRTTMPLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRLINKPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.er.GBRSpecPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRHDRPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.manifest.SpecManifestPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.report.RDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDAText;
import com.drarirex.pt.e1.base.metadata.gbrlink.IGBRLink;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBR;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.rda.IRDA;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDAText;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ToCastorFactory;
import com.drarirex.pt.e1.metadata.common.utilities.GZIPInflaterInputStream;
import com.jdedwards.database.base.JDBException;
import com.jdedwards.database.base.JDBFieldMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * The table of a spec type whose rows hold the spec as XML: one table named like the spec type,
 * with the spec key's columns, the OMW flag columns and XMLDOC, the spec's UTF-8 XML deflated
 * without the zlib header, as SpecDataImpl reads it.
 */
public class SpecXmlDatabaseService extends SpecDatabaseService
{
    /**
     * Alias of the column holding the compressed XML; the constructor always makes it the last
     * field.
     */
    private static final String XMLDOC = "XMLDOC";

    /** The key column values of a spec, in the order of the key's aliases. */
    private interface KeyValues
    {
        /**
         * Must return one value per key alias, in the aliases' order, because toFieldMap indexes
         * this array by alias position; a shorter array throws ArrayIndexOutOfBoundsException.
         */
        Object[] of(IMetaDataObject spec);
    }

    private final JdeSpecType type;
    /**
     * Every key column toFieldMap writes, which may be more than the primary key.
     */
    private final String[] keys;
    /**
     * The leading primary-key-length entries of keys, used by update to find the row.
     */
    private final String[] primaryKey;
    private final String[] fields;
    private final KeyValues values;

    private SpecXmlDatabaseService(JdeSpecType type, String[] keys, KeyValues values)
    {
        // Every key column counts as part of the primary key.
        this(type, keys, keys.length, values);
    }

    /**
     * @param keys the key columns, the primary key's first
     */
    private SpecXmlDatabaseService(JdeSpecType type, String[] keys, int primaryKeyColumns, KeyValues values)
    {
        this.type = type;
        this.keys = keys;
        // copyOf with a shorter length keeps the leading columns: for BUSFUNC, keys FNNM and OBNM
        // with length 1 make FNNM alone the primary key.
        this.primaryKey = Arrays.copyOf(keys, primaryKeyColumns);
        this.values = values;
        OMWFields[] omw = OMWFields.values();
        // Layout is keys, then OMW aliases, then XMLDOC: with 2 keys and 5 OMW flags, fields has 8
        // entries, the flags at 2 to 6 and XMLDOC at 7; copyOf pads with nulls that the loop and
        // the next line fill.
        fields = Arrays.copyOf(keys, keys.length + omw.length + 1);
        for (int i = 0; i < omw.length; i++)
        {
            fields[keys.length + i] = omw[i].getName();
        }
        fields[fields.length - 1] = XMLDOC;
    }

    /**
     * @return the service of a spec type stored as XML rows, or null when it has no table
     */
    static SpecXmlDatabaseService forType(JdeSpecType type)
    {
        switch (type)
        {
            case SVRHDR:
                return new SpecXmlDatabaseService(type, SVRHDRPrimarySpecKey.ALIASES,
                    s -> new Object[] {str(((IASVRHeader) s).getApplicationName())});
            case SVRDTL:
                return new SpecXmlDatabaseService(type, SVRDTLPrimarySpecKey.ALIASES, s -> new Object[] {
                    str(((IASVRDetail) s).getApplicationName()), str(((IASVRDetail) s).getFormName())});
            case BUSVIEW:
                return new SpecXmlDatabaseService(type, BSVWPrimarySpecKey.ALIASES,
                    s -> new Object[] {str(((IBSVW) s).getSzView())});
            case BUSFUNC:
                // The module is the object (OBNM) that BSFNSpecKey2 selects by.
                return new SpecXmlDatabaseService(type, new String[] {"FNNM", "OBNM"}, 1,
                    s -> new Object[] {str(((IBSFN) s).getFunctionName()), str(((IBSFN) s).getModuleName())});
            case GBRSPEC:
                return new SpecXmlDatabaseService(type, GBRSpecPrimarySpecKey.ALIASES,
                    s -> new Object[] {str(((IGBR) s).getEventSpecKey())});
            case GBRLINK:
                return new SpecXmlDatabaseService(type, GBRLINKPrimarySpecKey.ALIASES, s -> {
                    IGBRLink l = (IGBRLink) s;
                    // A missing product type becomes a null column instead of failing; the other
                    // values go through str and num.
                    return new Object[] {l.getProductType() == null ? null : l.getProductType().toInt(),
                        str(l.getApplicationID()), str(l.getVersionID()), str(l.getFormOrSectionID()),
                        num(l.getObjectID()), num(l.getEventID())};
                });
            case SMRTTMPL:
                return new SpecXmlDatabaseService(type, SMRTTMPLPrimarySpecKey.ALIASES, s -> new Object[] {
                    str(((ISmartTemplateHeader) s).getDataStructureTemplateName()),
                    str(((ISmartTemplateHeader) s).getNamedMappingName())});
            case DSTMPL:
                return new SpecXmlDatabaseService(type, DSTMPLPrimarySpecKey.ALIASES,
                    s -> new Object[] {str(((IDSTemplate) s).getDsTemplateName())});
            case FDASPEC:
                return new SpecXmlDatabaseService(type, FDASPECPrimarySpecKey.ALIASES, s -> {
                    IFDARecord r = ((IFDA) s).getFDARecord();
                    // Without a record or key info, the record type and the key element columns
                    // are null, and the row is still written with its application name.
                    IFDARecordKey k = r == null ? null : r.getKeyInfo();
                    return new Object[] {str(((IFDA) s).getApplicationName()),
                        r == null ? null : r.getRecordType().toInt(), k == null ? null : str(k.getKeyElement1()), k == null ? null : num(k.getKeyElement2()),
                        k == null ? null : num(k.getKeyElement3()), k == null ? null : num(k.getKeyElement4())};
                });
            case FDATEXT:
                return new SpecXmlDatabaseService(type, FDATEXTPrimarySpecKey.ALIASES, s -> {
                    IFDAText t = (IFDAText) s;
                    return new Object[] {str(t.getApplicationName()), num(t.getTextId()), str(t.getLanguage())};
                });
            case RDASPEC:
                return new SpecXmlDatabaseService(type, RDASPECPrimarySpecKey.ALIASES, s -> {
                    IRDARecord r = ((IRDA) s).getRDARecord();
                    IRDARecordKey k = r == null ? null : r.getKeyInfo();
                    return new Object[] {str(((IRDA) s).getReportName()), str(((IRDA) s).getVersionName()),
                        r == null ? null : r.getRecordType().toInt(), k == null ? null : num(k.getKeyElement1()),
                        k == null ? null : num(k.getKeyElement2()), k == null ? null : num(k.getKeyElement3()),
                        k == null ? null : num(k.getKeyElement4())};
                });
            case RDATEXT:
                return new SpecXmlDatabaseService(type, RDATEXTPrimarySpecKey.ALIASES, s -> {
                    IRDAText t = (IRDAText) s;
                    return new Object[] {str(t.getReportName()), str(t.getVersionName()), num(t.getTextID()),
                        str(t.getTextLanguage()), str(t.getSystemCode())};
                });
            case MANIFEST:
                return new SpecXmlDatabaseService(type, SpecManifestPrimarySpecKey.ALIASES,
                    s -> new Object[] {str(((ISpecManifest) s).getManifestName())});
            default:
                // Null tells SpecDatabaseServiceLoader that the type has no XML table.
                return null;
        }
    }

    private static String str(Object v)
    {
        // Null stays null, so the column is left empty instead of holding the text "null".
        return v == null ? null : v.toString();
    }

    /** Numbers as the spec keys hold them. */
    private static Long num(Object v)
    {
        // UnsignedInt widens through toLong; any other non-null value is cast to UnsignedShort, so
        // an UnsignedShort of 7 gives 7L.
        if (v instanceof UnsignedInt)
        {
            return ((UnsignedInt) v).toLong();
        }
        return v == null ? null : Long.valueOf(((UnsignedShort) v).toInt());
    }

    protected String getTableName()
    {
        // The table name is the enum constant's name, e.g. FDASPEC for the FDASPEC type.
        return type.name();
    }

    public String[] getFields()
    {
        return fields;
    }

    public String[] getPrimaryKeyAliases()
    {
        return primaryKey;
    }

    public JDBFieldMap toFieldMap(IMetaDataObject spec)
    {
        JDBFieldMap row = new JDBFieldMap();
        // The spec must be of this service's type, because each extractor casts to that type's
        // interface.
        Object[] v = values.of(spec);
        for (int i = 0; i < keys.length; i++)
        {
            row.setValue(keys[i], v[i]);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The nowrap flag writes raw deflate data without the zlib header or checksum, which only
        // an Inflater created with nowrap, as in read, accepts.
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        try
        {
            DeflaterOutputStream out = new DeflaterOutputStream(bytes, deflater);
            SerializerFactory.getJavaSerializer().serialize(spec, out);
            // finish flushes the remaining compressed data into the in-memory buffer; the stream
            // is not closed.
            out.finish();
        }
        catch (Exception e)
        {
            // toFieldMap declares no checked exceptions, so any serializer failure is rethrown
            // unchecked with the spec type in the message.
            throw new IllegalArgumentException("The " + type + " spec cannot be written as XML", e);
        }
        finally
        {
            // The DeflaterOutputStream does not end a deflater it was given, so it is ended here
            // to free its native memory on success and on failure.
            deflater.end();
        }
        // OMW columns are not set here and stay absent from the row.
        row.setValue(XMLDOC, bytes.toByteArray());
        return row;
    }

    protected IMetaDataObject fromFieldMap(JDBFieldMap row)
    {
        try
        {
            // The unchecked rethrow lets unmarshalFromJdbXML map the failure to MARSHAL_EXCEPTION.
            return read((byte[]) row.getValue(XMLDOC));
        }
        catch (SerializationException e)
        {
            throw new IllegalArgumentException("The " + type + " row holds no readable spec", e);
        }
    }

    private IMetaDataObject read(byte[] xmlDoc) throws SerializationException
    {
        // nowrap matches the raw deflate written by toFieldMap.
        Inflater inflater = new Inflater(true);
        // Decodes the inflated bytes with SpecDataImpl.XMLDOC_ENCODING; try-with-resources closes
        // the reader and the streams beneath it.
        try (Reader in = new InputStreamReader(new GZIPInflaterInputStream(new ByteArrayInputStream(xmlDoc), inflater),
            SpecDataImpl.XMLDOC_ENCODING))
        {
            return new ToCastorFactory().createMetaDataObj(in, type);
        }
        catch (IOException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.IO_EXCEPTION, e);
        }
        finally
        {
            // Runs after the reader is closed and frees the inflater's native memory even when
            // parsing fails.
            inflater.end();
        }
    }

    /**
     * The row's spec, read from its inflated XML, with the row's OMW flags and XML document.
     */
    public JDESpecData newSpecData(JDBFieldMap row, JDESpecDBRepository repository) throws JDESpecException
    {
        if (row == null)
        {
            return null;
        }
        // The stored bytes are kept so the spec data holds both the parsed spec and its compressed
        // form.
        byte[] xmlDoc = (byte[]) row.getValue(XMLDOC);
        try
        {
            // A failure to parse or to read the OMW columns becomes JDBj_FETCH_FAILURE tagged with
            // this spec type.
            return new SpecDataImpl(read(xmlDoc), new OMWDataImpl(row), xmlDoc);
        }
        catch (SerializationException | JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.JDBj_FETCH_FAILURE, e, type);
        }
    }
}
