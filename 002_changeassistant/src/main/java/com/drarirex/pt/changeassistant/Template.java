/*
 * Keeps an ordered list of chapters, each chapter holding tasks and each task holding steps, and
 * observes every chapter it adds. Every addition goes through addChapter(chapter, index), which
 * makes the name unique, sets the parent link, inserts the chapter and notifies observers; the
 * other add and insert methods only choose the index. toXML encodes the whole tree with
 * LoggingXMLEncoder and parses the result into a DOM. save stores that DOM in the XML database,
 * and fromXML turns a DOM back into a Template.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.logging.Logger;
import com.drarirex.pt.changeassistant.persistence.LoggingXMLEncoder;
import com.drarirex.pt.changeassistant.persistence.TemplateAPIContainerPersistenceDelegate;
import com.drarirex.pt.changeassistant.step.Step;
import com.drarirex.pt.changeassistant.step.XMLDecodingException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Represents a template. Basically this holds everything
 * in the template, organised as chapters.
 * <P>
 * The template is serialised as XML with LoggingXMLEncoder.
 */

public class Template extends Authored
implements ITemplate
{

	static
	{
		// Registers getChapters and addChapter as the read and add methods that the encoder's
		// delegate uses for this class's chapters.
		LoggingXMLEncoder.registerPersistenceDelegate(
			Template.class,
			new TemplateAPIContainerPersistenceDelegate( 
				"getChapters",
				"addChapter" ));
	}

	public Template( String name )
	{
		super( name );
	}

	public void addChapter( Chapter chapter )
	{
		// An index set by setInsertIndex is used once and then reset to -1; with -1 the chapter is
		// appended.
		if (m_insertIndex == -1)
		{
			this.addChapter( chapter, m_chapters.size() );
		}
		else
		{
			this.addChapter(chapter, m_insertIndex);
			m_insertIndex = -1;
		}
	}

	public void addChapter( Chapter chapter, int index )
	{
		// Naming runs before the insert, so the new chapter is compared only with the chapters
		// already present.
		Utils.assignUniqueName( chapter, getChapters() );
		chapter.setParent( this );
		m_chapters.add( index, chapter );
		chapter.addObserver( this );
		notifyObservers( chapter ); 
	}

	public Chapter createChapter( String name )
	{
		return this.createChapter(name, m_chapters.size());
	}

	public Chapter createChapter(String name, int index)
	{
		Chapter chapter = new Chapter(name);
		this.addChapter(chapter,index);
		return chapter;
	}

	public void delete( Authored toDelete )
	{
		// Searches chapters, then each chapter's tasks, then each task's steps, by identity, and
		// removes only the first match; if nothing matches, nothing changes. Steps are read
		// through getSteps, so a step hidden by the task's filter is not found.
		Iterator iChapter = this.getChapters().iterator();
		while (iChapter.hasNext())
		{
			Chapter chapter = (Chapter)iChapter.next();
			if (chapter == toDelete)
			{
				m_chapters.remove(chapter);
				notifyObservers(chapter);
				return;
			}
			else
			{
				Iterator iTask = chapter.getTasks().iterator();
				while (iTask.hasNext())
				{
					Task task = (Task)iTask.next();
					if (task == toDelete)
					{
						chapter.deleteTask(task);
						return;
					}
					else
					{
						Iterator iStep = task.getSteps().iterator();
						while (iStep.hasNext())
						{
							Step step = (Step)iStep.next();
							if (step == toDelete)
							{
								task.deleteStep(step);
								return;
							}
						}
					}
				}
			}
		}
	}

	public boolean insert( Chapter chapter )
	{
		addChapter( chapter );
		return true;
	}

	/** A task at the root goes into a new chapter of its own name. */
	public boolean insert( Task task )
	{
		createChapter( task.getName() ).addTask( task );
		return true;
	}

	public boolean insertBefore( Chapter chapter, Chapter next )
	{
		// With chapters [A, B, C], insertBefore(X, B) uses index 1 and gives [A, X, B, C].
		addChapter( chapter, m_chapters.indexOf( next ) );
		return true;
	}

	public boolean insertAfter( Chapter chapter, Chapter previous )
	{
		// With [A, B, C], insertAfter(X, B) uses index 2 and gives [A, B, X, C]; if previous is
		// absent, indexOf gives -1 and X goes first.
		addChapter( chapter, m_chapters.indexOf( previous ) + 1 );
		return true;
	}

	public Chapter findChapterContainingStep( Step step )
	{
		// Follows the step's parent task to that task's parent chapter; the template's own chapter
		// list is not searched.
		return step.getParent().getParent();
	}

	public List getChapters()
	{
		return Collections.unmodifiableList( m_chapters );
	}

	public boolean isUpdate()
	{
		return m_update;
	}

	/**
	 * Save the current Template to the XML database under the given name.
	 */
	public void save(final String filename)throws XMLEncodingException
	{
		final Document document = this.toXML();

		try
		{
			// Any failure of the store is logged and rethrown as XMLEncodingException, so the
			// caller learns that the save failed.
			XMLDBAccess.saveDocument("xmldb:xindice-embed:///db/changeassistant/templates", document, filename);
		}
		catch (Exception ex)
		{
			Logger.caught(ex);
			throw new XMLEncodingException("Failed to save to XMLDB", ex);
		}
	}

	public void setUpdate( boolean b )
	{
		m_update = b;
	}

	public void setInsertIndex(final int index)
	{
		m_insertIndex = index;
	}

    /**
     * Serialise the template as XML.
     */
    public Document toXML() throws XMLEncodingException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        LoggingXMLEncoder encoder = 
            new LoggingXMLEncoder( new BufferedOutputStream( out ) );
        encoder.writeObject( this );
        // Closing flushes the buffered stream, so the byte array holds the complete XML before it
        // is turned into a string.
        encoder.close();
        // The bytes are decoded with the platform's default charset.
        String xml = out.toString(); 

        DocumentBuilderFactory builderFactory = 
            DocumentBuilderFactory.newInstance();
        try
        {
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = 
                builder.parse( new InputSource( new StringReader( xml ) ) );
            return document;
        }
        catch( Exception e )
        {
            Logger.caught( e );
            throw new XMLEncodingException( getClass().getName(), e );
        }
    }

	/**
	 * Get the documentation directory
	 */
	public String getDocumentationDirectory()
	{
		return m_documentationDirectory;
	}

	/**
	 * Set the directory that contains possible documentation files
	 */
	public void setDocumentationDirectory(String documentationDirectory)
	{
		m_documentationDirectory = documentationDirectory;
	}

    /**
     * Restores a template from its XML representation.
     * <P>
     * @param document the DOM representation returned by toXML()
     * @throws XMLDecodingException 
     */
    public static Template fromXML( Document document )
        throws XMLDecodingException
    {
        return (Template)XMLEncoding.fromXML( document );
    }

    public void setEnvironment( DatabaseConfiguration environment )
    {
    }

	// special preffix for tree items that are in fact files
	// that are in the template directory.
	public static final String SOFTWAREUPDATEPREFIX = "softwareupdate.";

	// version number
	private static final String TEMPLATE_VERSION = "1.0"; 
	/**
	 * -1 means append; any other value is a one-shot position for the next addChapter(chapter).
	 */
	private int m_insertIndex = -1;
	private List m_chapters = new LinkedList();
	private boolean m_update = false;
	private String m_documentationDirectory; 
}
