package com.drarirex.pt.changeassistant.packager;

import java.util.Vector;

/**
 * A named element in a tree of filter elements.
 * 
 */
public class FilterMapElement {

    /**
     * A node in a name tree. Children are kept in insertion order, and duplicate names are
     * allowed.
     */
    private String m_name = null;
    private Vector m_children = new Vector();
    private FilterMapElement m_parent = null;
    private int m_level = 0;

    /**
     * Sets the parent.
     * 
     * @param elem -
     *            <code>FilterMapElement</code>
     */
    private void setParent(FilterMapElement elem) {
        m_parent = elem;
    }

    /**
     * Sets the level.
     * 
     * @param level
     *            int
     */
    private void setLevel(int level) {
        m_level = level;
    }

    /**
     * Gets the level.
     * 
     * @return m_level -
     *         <code>int</code>
     */
    public int getLevel() {
        return m_level;
    }

    /**
     * Default constructor.
     * 
     * @param name -
     *            <code>String</code>
     */
    public FilterMapElement(String name) {
        m_name = name;
    }

    /**
     * Override equals.
     * 
     * @param o
     *            Object
     * @return value boolean
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof FilterMapElement) {
            // Equality uses the name only, ignoring parent, level and children. getChild relies on
            // this through indexOf.
            return m_name.equals(((FilterMapElement) o).m_name);
        } else {
            return false;
        }
    }

    /**
     * Answers if the element has children.
     * 
     * @return boolean
     */
    public boolean hasChildren() {
        if (m_children.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds a child.
     * 
     * @param elem
     *            FilterMapElement
     * @return value boolean
     */
    public boolean addChild(FilterMapElement elem) {
        if (elem == null) {
            return false;
        }
        elem.setParent(this);
        // The level is the parent's level plus one at the time of adding, e.g. root 0 gives child
        // 1. It is not updated if the parent is later added under another element.
        elem.setLevel(m_level + 1);
        return m_children.add(elem);
    }

    /**
     * Adds a child
     * 
     * @param name -
     *            <code>String</code>
     * @return boolean
     */
    public boolean addChild(String name) {
        if (name == null) {
            return false;
        }
        FilterMapElement elem = new FilterMapElement(name);
        return addChild(elem);
    }

    /**
     * Gets a child.
     * 
     * @param name -
     *            <code>String</code>
     * @return m_children -
     *         <code>FilterMapElement</code>
     */
    public FilterMapElement getChild(String name) {
        // The lookup uses a new element with the given name as the key; with duplicate names, the
        // first child added is returned.
        int index = m_children.indexOf(new FilterMapElement(name));
        if (index > -1) {
            return (FilterMapElement) m_children.get(index);
        }
        return null;
    }

    /**
     * Gets a parent.
     * 
     * @return m_parent -
     *         <code>FilterMapElement</code>
     */
    public FilterMapElement getParent() {
        return m_parent;
    }

    /**
     * Test method. Use for calling from the command line
     * 
     * @param args
     *            String array
     */
    public static void main(String[] args) {

        FilterMapElement test = new FilterMapElement("project");

        test.addChild("rowset");
        test.addChild("row");

        boolean check = test.equals(new FilterMapElement("project"));
        check = test.equals(new String("project"));
        check = test.equals(null);

        check = test.hasChildren();

        test.getChild("rowset");
    }
}
