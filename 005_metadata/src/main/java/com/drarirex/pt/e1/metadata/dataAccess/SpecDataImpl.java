package com.drarirex.pt.e1.metadata.dataAccess;

import com.jdedwards.base.logging.E1Logger;
import com.jdedwards.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.OMWData;
import com.drarirex.pt.e1.metadata.common.utilities.GZIPInflaterInputStream;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.zip.Inflater;

/**
 * Stores the XML definition of a JDE spec.
 *
 */
public class SpecDataImpl implements JDESpecData {
	/**
	 * (Static) Implementation of the logging interface.
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SpecDataImpl.class.getName());

	/**
	 * Indicates if detail logging is required. Detail logging includes 
	 * dumping the XML specification out to the trace.
	 */	
	private static final boolean DETAIL_LOGGING = Boolean.getBoolean("com.oracle.jde.e1.metadata.DETAIL_LOGGING");

	/**
	 * The encoding of the XML doc found in a SPECREPOSITORY row.
	 */
	static final String XMLDOC_ENCODING = "UTF8";
	
	/**
	 * The meta data spec object.
	 */
	private IMetaDataObject mMetaDataObject;
	/**
	 * The contents of columns SPECREPOSITORY.OMWDser, SPECREPOSITORY.RevisionVersion 
	 * for the spec.
	 */
	private OMWData mOmwData;
	/**
	 * The contents of column SPECREPOSITORY.XMLdoc for a spec.
	 */
	private byte[] mXmlDoc;
	/**
	 * The result of converting {@link #mXmlDoc} into a String.
	 */
	private String mXmlString; 
	
	/**
	 * Constructor for an empty SPECREPOSITORY.XMLdoc column value.
	 * 
	 * @param meta the Spec object
	 * @param dataSer the spec's OMW data
	 */
	public SpecDataImpl(IMetaDataObject meta, OMWData dataSer) {
		// The XML document stays null, so toString() returns the default Object text, and the
		// detail log shows that text instead of XML.
		mMetaDataObject = meta;
		mOmwData = dataSer;
		logState();
	}

	/**
	 * Constructor.
	 * 
	 * @param meta the Spec object
	 * @param dataSer the spec's OMW data
	 * @param data the gzipped XML document
	 */
	public SpecDataImpl(IMetaDataObject meta, OMWData dataSer, byte[] data) {
		mMetaDataObject = meta;
		mOmwData = dataSer;
		// The array is kept by reference and only decompressed on the first toString() call, so
		// changes the caller makes to it before then show up in the XML.
		mXmlDoc = data;
		logState();
	}

	/**
	 * Log information about the last created object.
	 * 
	 * Note: Actual XML spec is dumped to the Trace Log only if the detail logging 
	 * feature is on. Refer to {@link SpecDataImpl#DETAIL_LOGGING} for more information.
	 */
	private void logState() {
		// We want to know what specs we have.
		if (sE1Logger.isApp()) {
			StringBuffer msg = new StringBuffer(286);
			msg.append("SpecDataImpl (JDESpecData) created - Spec Object : ");	
			msg.append(mMetaDataObject);	
			sE1Logger.app(25, msg.toString(), null, null, null);
		}
		// However, the XML is very verbose and is only needed for debugging.
		if (sE1Logger.isDebug() && DETAIL_LOGGING) {
			StringBuffer msg = new StringBuffer(286);
			msg.append("SpecDataImpl (JDESpecData) created - XML : ");	
			// Appending this calls toString(), which decompresses the whole document. Guarding on
			// both debug level and the system property keeps that cost off otherwise, and the text
			// is then cached for later calls.
			msg.append(this);	
			sE1Logger.debug(25, msg.toString(), null, null, null);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData#getMetaDataObject()
	 */
	public IMetaDataObject getMetaDataObject() {
		return mMetaDataObject;
	}

	/**
	 * {@inheritDoc}
	 */
	public OMWData getOMWData() {
		return mOmwData;
	}

	/**
	 * Returns the underlying spec XML.
	 * 
	 * The raw XML is the value stored in the OMW tables column 
	 * SPECREPOSITORY.XMLdoc which is a gzipped character stream (UTF-8 encoded).  
	 * For debugging, this method can be used to dump at runtime the 
	 * <b>contents of the underlying XML</b>.
	 * If no XML document is held, the default Object representation is returned.
	 * 
	 * @return the spec's XML
	 */
	public String toString() {
		String specString;

		if (mXmlDoc != null) {
			// If we already created the string, reuse it.
			if (null == mXmlString) {
				try {
					ByteArrayInputStream bytesIS = new ByteArrayInputStream(mXmlDoc, 0, mXmlDoc.length);

					// Set Inflator expectation of a nowrap char stream.
					Inflater inflator = new Inflater(true);
					// The Inflater is created in nowrap mode, so it expects raw deflate data
					// without a zlib header or checksum. It is owned here and released with end()
					// below.
					InputStream gzipIS = new GZIPInflaterInputStream(bytesIS, inflator);
					Reader specReader = new BufferedReader(new InputStreamReader(gzipIS, XMLDOC_ENCODING));
					// Guesstimating at 5x initial buffer size.
					StringWriter stringWriter = new StringWriter(mXmlDoc.length * 5);
					// The StringWriter starts at five chars per compressed byte, e.g. a 2,000-byte
					// column gives an initial capacity of 10,000. It still grows if the text is
					// larger.
					Writer writer = new BufferedWriter(stringWriter);
					try {
						// Decompress the bytes
						char[] charBuffer = new char[256];
						int numRead;
						while (-1 != (numRead = specReader.read(charBuffer))) {
							writer.write(charBuffer, 0, numRead);
						}
						// Flush before reading the StringWriter. Otherwise text still held in the
						// BufferedWriter would be missing from the result.
						writer.flush();
						mXmlString = stringWriter.getBuffer().toString();
					} catch (IOException e) {
						// On a read error mXmlString stays null, so this call returns null and the
						// next call tries to decompress again.
						sE1Logger.severe(25, "Failed to create XML String from GZIPped spec.", null, null, e);
					} finally {
						try {
							specReader.close();
						} catch (IOException ignore) {
							sE1Logger.severe(25, "Error closing " + specReader, null, null, ignore);
						}
						try {
							gzipIS.close();
						} catch (IOException ignore) {
							sE1Logger.severe(25, "Error closing " + gzipIS, null, null, ignore);
						}
						// Runs even after a failed read, so the Inflater's native memory is freed
						// once both streams are closed.
						inflator.end();
					}
				} catch (UnsupportedEncodingException ueErr) {
					StringBuffer msg = new StringBuffer(286);
					msg.append("Unable to create a UTF-16 String from "); 
					msg.append(XMLDOC_ENCODING); 
					msg.append(" encoded byte array.");
					sE1Logger.severe(25, msg.toString(), null, null, ueErr);
				}
			}
			// Null here means decompression failed; otherwise the cached string is returned.
			specString = mXmlString;
		} else {
			specString = super.toString();
		}

		return specString;
	}
}
