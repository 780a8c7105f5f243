package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.persistence.LoggingXMLEncoder;
import com.drarirex.pt.changeassistant.persistence.TemplateAPIContainerPersistenceDelegate;
import com.drarirex.pt.changeassistant.step.Step;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Task extends Authored
{
	public Task(String name)
	{
		super( name );
	}
	
	public void addStep(Step step)
	{
		// -1 means no pending position, so the step is appended. A set index applies to the next
		// step only and is then cleared.
		if (m_insertIndex == -1)
		{
			addStep(step, m_steps.size());
		}
		else
		{
			addStep(step, m_insertIndex);
			m_insertIndex = -1;
		}
	}
	
	public void addStep(final Step step, final int index)
	{
		// Uniqueness is checked against getSteps(), which applies the current filter.
		Utils.assignUniqueName( step, this.getSteps() );
		step.setParent( this );
		// index must be between 0 and the size, or IndexOutOfBoundsException is thrown.
		m_steps.add(index, step);
		step.addObserver(this);
		notifyObservers( step );
	}
	
	public void updateStep(final Step step, final int index)
	{
		System.out.println(m_steps.get(0));
		m_steps.set(index, step);
		notifyObservers( step );
	}

	/**
	 * Delete a particular Step.
	 *
	 * @param step should be a Step contained within this Task.
	 */
	public void deleteStep(final Step step)
	{
		// Observers are notified even if the step was not in this task.
		m_steps.remove(step);
		notifyObservers( step );
	}

	/**
	 * Returns an unmodifiable list of the steps in this task, filtered according
	 * to the filter set using setFilter.
	 */
	public List getSteps()
	{
		// This is a read-only view that follows later changes to m_steps, so it must not be held
		// across edits that are expected to stay hidden.
		List steps = Collections.unmodifiableList(m_steps);
		if (m_filter != null)
		{
			return m_filter.filter(steps); 
		}
		else
		{
			return steps;
		}
	}

	/**
	 * Returns an unmodifiable list of the steps in this task.
	 */
	public List getStepsUnfiltered()
	{
		return Collections.unmodifiableList(m_steps);
	}

	public void setFilter(final IFilter filter)
	{
		m_filter = filter;
	}

	public synchronized void setInsertIndex(final int index)
	{
		m_insertIndex = index;
	}

	public Chapter getParent()
	{
		return m_parent;
	}

	public void setParent(final Chapter chapter)
	{
		m_parent = chapter;
	}

	public boolean insert(final Step step)
	{
		addStep(step);
		return true;
	}

	/** Saves the document this task belongs to; a null name keeps the document's own name. */
	public void save(final String filename) throws XMLEncodingException
	{
		final ITemplate document = m_parent.getParent();
		document.save(filename == null ? document.getName() : filename);
	}

	private int m_insertIndex = -1;
	private IFilter m_filter;
	private Chapter m_parent;
	private List m_steps = new LinkedList();

	// Steps are persisted through getStepsUnfiltered/addStep.
	static
	{
		// Unfiltered, so steps hidden by a filter are still written and re-added in order on
		// decoding.
		LoggingXMLEncoder.registerPersistenceDelegate(
			Task.class,
			new TemplateAPIContainerPersistenceDelegate(
				"getStepsUnfiltered",
				"addStep" ));
	}
}
