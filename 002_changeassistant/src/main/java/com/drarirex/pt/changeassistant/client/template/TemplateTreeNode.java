/*
 * Tree node holding a display name plus either the template, for the root, or the chapter, task or
 * step it stands for.
 */
package com.drarirex.pt.changeassistant.client.template;

import com.drarirex.pt.changeassistant.Authored;
import com.drarirex.pt.changeassistant.Chapter;
import com.drarirex.pt.changeassistant.ITemplate;
import com.drarirex.pt.changeassistant.Task;
import com.drarirex.pt.changeassistant.step.Step;

import javax.swing.tree.DefaultMutableTreeNode;

public class TemplateTreeNode extends DefaultMutableTreeNode
{
	public TemplateTreeNode()
	{
		// The default root shows the label root and has neither a template nor a subject.
		super("root");
	}

	public TemplateTreeNode(String name, ITemplate template)
	{
		// Set the template (only for the root node)
		super(name);
		m_template = template;
	}

	public TemplateTreeNode(String name, Authored subject)
	{
		// Set the subject (not the root node)
		super(name);
		m_subject = subject;
	}

	/**
	 * The chapter, step and task getters all cast the one subject, so callers must pick the getter
	 * matching the node's depth or get a ClassCastException.
	 */
	public Chapter getChapter()
	{
		return (Chapter)this.m_subject;
	}

	public Step getStep()
	{
		return (Step)this.m_subject;
	}

	public Task getTask()
	{
		return (Task)this.m_subject;
	}

	public ITemplate getTemplate()
	{
		return m_template;
	}

	public Authored getSubject()
	{
		return m_subject;
	}

	private Authored m_subject;
    private ITemplate m_template;
}
