/*
 * Adapts an already laid-out CriteriaHeaderBbImpl to the builder interface: createNodeBuilder
 * hands out a node builder that walks the header's existing node array, and addNode does nothing
 * because every node was created with the header.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaNodeBuilder;

public class CriteriaHeaderBuilderBbImpl implements ICriteriaHeaderBuilder 
{
    
    private CriteriaHeaderBbImpl header;
    
    public CriteriaHeaderBuilderBbImpl(CriteriaHeaderBbImpl header)
    {
        this.header = header;
    }
    
    public ICriteriaNodeBuilder createNodeBuilder()
    {
        return new CriteriaNodeBuilderBbImpl(header.getNodes().iterator());
    }

    public void addNode(ICriteriaNode node)
    {
        //nothing to do...
    }

}
