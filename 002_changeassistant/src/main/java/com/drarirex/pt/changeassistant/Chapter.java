/*
 * Keeps an ordered list of tasks for one chapter, together with its parent template, an optional
 * task filter and an optional user-defined task. Every add ends in addTask(Task, int), which makes
 * the name unique, sets the task's parent, inserts it, subscribes this chapter to the task and
 * notifies observers, so later task changes bubble up through Authored.update. Readers get
 * unmodifiable views: getTasks applies the filter and getTasksUnfiltered does not. A paste sets a
 * one-shot insert index before calling addTask.
 */
package com.drarirex.pt.changeassistant;

import com.drarirex.pt.changeassistant.persistence.LoggingXMLEncoder;
import com.drarirex.pt.changeassistant.persistence.TemplateAPIContainerPersistenceDelegate;
import com.drarirex.pt.changeassistant.step.Step;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Chapter objects are used to hold a collection of
 * Task objects. This shows up as nested tasks in the 
 * explorer tree.
 *
 */
public class Chapter extends Authored {

	/**
	 * Persistence reads the list through getTasksUnfiltered, so filtered-out tasks are still
	 * saved. On load it rebuilds the chapter by calling addTask for each task, which also
	 * re-parents and re-observes them.
	 */
	static
	{
		// Register accessor and mutator used over the task list
		// when persisting chapters
		LoggingXMLEncoder.registerPersistenceDelegate(Chapter.class,
			new TemplateAPIContainerPersistenceDelegate("getTasksUnfiltered", "addTask"));
	}
    
    /**
     * Constructs a new chapter with the specified name.
     * @param name the name of this Chapter.
     */
    public Chapter(String name) {
        super(name);
    }
    
    /**
     * Adds a task object to this chapter.
     *
     * @param _task the task object to add. 
     */
    public void addTask(Task _task) {
    	// -1 means append. A set index is used by exactly one call and then reset. For example,
    	// after setInsertIndex(2) the next task goes to position 2 and the one after that is
    	// appended at the end.
    	if (m_insertIndex == -1) {
    		addTask(_task, m_tasks.size());
    	}
    	else {
    		addTask(_task, m_insertIndex);
    		m_insertIndex = -1;
    	}
    }
    
    public void addTask(Task _task, int _index) {
        // Uniqueness is checked against getTasks, which is the filtered view whenever a filter is
        // set.
        Utils.assignUniqueName(_task, this.getTasks());
        _task.setParent(this);
        // LinkedList.add throws IndexOutOfBoundsException for an index below 0 or above the
        // current size; in that case the parent has already been set but nothing was inserted.
        m_tasks.add(_index, _task);
        _task.addObserver(this);
        notifyObservers(_task);
    }
    
    public void updateTask(Task _task, int _index) {
    	// Replaces the entry in place without renaming, re-parenting or observing the new task, so
    	// the caller must have done those steps already.
    	m_tasks.set(_index, _task);
    	notifyObservers(_task);
    }    
    
    /** Creates a new task and adds it to this chapter.
     * 
     * @param _name is the name of the Task.
     * @return Returns the task that was created and added.
     */
    public Task createTask(String _name) {
        return createTask(_name, m_tasks.size());
    }
    
    public Task createTask(String _name, int _index) {
        
        Task task = new Task(_name);
        addTask(task, _index);
        return task;
    }

    /**
     * Gets the list of all task objects of this chapter.
     * 
     * @return the list of all task objects of this chapter.
     */
	public List getTasks() {
		
		List tasks = Collections.unmodifiableList(m_tasks);
		// The filter receives an unmodifiable list, so it has to build its own result instead of
		// removing entries.
		if (m_taskfilter != null)
			return m_taskfilter.taskfilter(tasks);
		return tasks;
	}
    
	public List getTasksUnfiltered() {
		return Collections.unmodifiableList(m_tasks);
	}

    /** Used for copy and paste. Should be set to the index of the thing
     *  you want to insert a task before. */
	public synchronized void setInsertIndex(int index) {
		m_insertIndex = index;
	}

	public void deleteTask(Task task) {
		m_tasks.remove(task);
		notifyObservers(task);
	}

	/**
     * @return Returns the parent.
     */
    public ITemplate getParent() {
        return m_parent;
    }

    public void setTaskFilter(ITaskFilter _taskfilter)
    {
    	m_taskfilter = _taskfilter;
    }
    
    
    /**
     * @param _parent The parent to set.
     */
    public void setParent(ITemplate _parent) {
        m_parent = _parent;
    }
    
    public boolean insert(Task _task) {
        addTask(_task);
        return true;
    }

    public boolean insertTaskAfter(Task _task, Task _previous) {
        // indexOf returns -1 when _previous is absent, which makes the index 0. In that case the
        // task is inserted at the front rather than rejected.
        addTask(_task, m_tasks.indexOf(_previous) + 1);
        return true;
    }

    public Task findTaskContainingStep(Step step) {
        return step.getParent();
    }

    /** The task of a job's chapter that takes the steps the user adds. */
    public boolean hasUserDefinedTask() {
        return m_userDefinedTask != null;
    }

    public Task getUserDefinedTask() {
        return m_userDefinedTask;
    }

    /**
     * Only stores the reference: the task is not added to m_tasks, named or observed here.
     */
    public void addUserDefinedTask(Task _task) {
        m_userDefinedTask = _task;
    }

    private Task m_userDefinedTask;

    /** Used for copy and paste so we know where to add the list of tasks when we paste them. */
    private int m_insertIndex = -1;

    
    private ITemplate m_parent = null;
    private List m_tasks = new LinkedList();
	private ITaskFilter m_taskfilter;
}
