/*
 * Hands out the header's existing nodes one at a time: each buildCriteriaNode call advances the
 * iterator and remembers that node. The DSO builders wrap that node's own subject or predicate, so
 * values are written into objects that already exist, and the two setters have nothing to do.
 * buildCriteriaNode must be called before either create method; otherwise node is still null.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaNodeBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DSOBuilderBbImpl;

import java.util.Iterator;

public class CriteriaNodeBuilderBbImpl implements ICriteriaNodeBuilder
{
    private Iterator nodeItr;
    private CriteriaNodeBbImpl node;
    
    CriteriaNodeBuilderBbImpl(Iterator nodeItr)
    {
        this.nodeItr = nodeItr;
    }
    
    /**
	 * Advances to the next existing node and returns it.
	 */
	public ICriteriaNode buildCriteriaNode()
    {
        // Once the header's nodes are used up, the iterator's next throws NoSuchElementException,
        // so no more nodes can be built than the header was created with.
        node = (CriteriaNodeBbImpl)nodeItr.next();
        
        return node;
    }

    public DSOBuilder createPredicateDSOBuilder()
    {
        return new DSOBuilderBbImpl( node.getPredicate() );
    }

    public DSOBuilder createSubjectDSOBuilder()
    {
        return new DSOBuilderBbImpl( node.getSubject() );
    }
    
    public void setPredicate(DataStructObject predicate)
    {
        //nothing to do
    }

    public void setSubject(DataStructObject subject)
    {
        //nothing to do
    }

    /**
     * Returns the node most recently built.
     */
    public ICriteriaNode fetchResult()
    {
        return node;        
    }
}
