/*
 * Converts one spec table row to a small XML document and back. write emits the table element with
 * one child per non-null column, and read checks the root name against the expected table and
 * gathers each child's text under its alias. Both turn any streaming error into a
 * SerializationException, so callers handle one exception type. Values read back are always
 * strings, which is why RowValues parses text as well as typed values.
 */
package com.drarirex.pt.e1.metadata.dataAccess;

import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.jdedwards.database.base.JDBFieldMap;

import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The XML form of a spec table row: an element named like the table holding one element per
 * column, named by its alias, whose text is the value. A null value has no element.
 */
final class JdbXml
{
    private JdbXml()
    {
    }

    /**
     * The caller owns the Writer: it is flushed here but never closed.
     */
    static void write(Writer writer, String table, JDBFieldMap row) throws SerializationException
    {
        try
        {
            XMLStreamWriter out = XMLOutputFactory.newInstance().createXMLStreamWriter(writer);
            // The declaration only names UTF-8; the characters go to the Writer as they are, so
            // the Writer's own encoding decides the bytes.
            out.writeStartDocument("UTF-8", "1.0");
            out.writeStartElement(table);
            for (Map.Entry<String, Object> e : row.getValues().entrySet())
            {
                // Skipping null values is what makes an absent element read back as an absent
                // column.
                if (e.getValue() != null)
                {
                    out.writeStartElement(e.getKey());
                    // Every value is written as its toString text, so an Integer 42 becomes the
                    // text 42 and reads back as the string "42".
                    out.writeCharacters(e.getValue().toString());
                    out.writeEndElement();
                }
            }
            out.writeEndElement();
            out.writeEndDocument();
            out.flush();
        }
        catch (XMLStreamException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
        }
    }

    static JDBFieldMap read(Reader reader, String table) throws SerializationException
    {
        JDBFieldMap row = new JDBFieldMap();
        try
        {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // DTD processing and external entities are switched off, so the input is read as plain
            // elements only.
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader in = factory.createXMLStreamReader(reader);
            // Moves to the root start tag, skipping whitespace and comments; non-whitespace text
            // before it makes nextTag throw, which becomes MARSHAL_EXCEPTION.
            in.nextTag();
            if (!table.equals(in.getLocalName()))
            {
                // A document for another table is refused, e.g. DDCLMN XML read as POTEXT gives
                // "Expected a POTEXT row, not DDCLMN".
                throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION,
                    "Expected a " + table + " row, not " + in.getLocalName());
            }
            // After getElementText the cursor sits on the child's end tag, so the next nextTag
            // reaches either the next child or the root's end tag, which ends the loop; a child
            // with nested elements makes getElementText throw.
            while (in.nextTag() == XMLStreamReader.START_ELEMENT)
            {
                String alias = in.getLocalName();
                row.setValue(alias, in.getElementText());
            }
        }
        catch (XMLStreamException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
        }
        return row;
    }
}
