package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaHeaderBuilder;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaNodeBuilder;

/**
 * The Header Builder is used to construct a header and all of its child nodes.
 */
public class CriteriaHeaderBuilderCbImpl implements ICriteriaHeaderBuilder {

    /**
     * This is needed for the call to addNode() to work. This supplied
     * during construction.
     */
    private CriteriaHeaderCbImpl header;


    /* constuctors
     */

    /**
     * Construct a new Header Builder
     *
     * @param aHeader ICriteriaHeader which this will add nodes to
     * This is the header which it is building.
     */
    public CriteriaHeaderBuilderCbImpl(CriteriaHeaderCbImpl aHeader) {
        // The header whose node collection addNode() appends to. It is held for the builder's
        // lifetime, so every added node lands in this same header.
        header = aHeader;
    }


    /**
     * Factory method for creation of a Criteria Node Builder
     */
    public ICriteriaNodeBuilder createNodeBuilder() {
        // Each call returns a fresh node builder. That builder never touches the header, so each
        // finished node still has to be passed to addNode().
        return new CriteriaNodeBuilderCbImpl();
    }


    /**
     * Add a node to the ICriteriaHeader which is being built.
     *
     * @param aNode ICriteriaNode which was build with createNodeBuilder()
     */
    public void addNode(ICriteriaNode aNode) {
        header.getNodes().add(aNode);
    }
}
