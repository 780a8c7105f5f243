package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.factory.ICriteriaNodeBuilder;
import com.drarirex.pt.e1.base.metadata.factory.dsobj.DSOBuilder;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOBuilderCbImpl;

/**
 * The Node Builder is used to construct a node and its child nodes.
 * This is the return type of the CriteriaHeaderBuilderCbImpl.createNodeBuilder() method.
 */

public class CriteriaNodeBuilderCbImpl implements ICriteriaNodeBuilder
{
    /**
     * Handle to builder that does all the work for us
     * We just piggy back on it by making the necessary 
     * calls as it's transitioned through the specification of the RHS.
     */
    private DSOBuilderCbImpl builder;
    
    /**
     * The node from the latest buildCriteriaNode() call. setPredicate, setSubject and fetchResult
     * all act on it, so buildCriteriaNode() must run first.
     */
    private CriteriaNodeCbImpl node;
    
    /* constructors
     */

    /**
     * Construction is done within this package.
     */

    CriteriaNodeBuilderCbImpl()
    {
        builder = new DSOBuilderCbImpl();
    }
    
    /**
     * Construct a Castor CriteriaNode
     *
     * @return a Castor CriteriaNode
     */
    
    public ICriteriaNode buildCriteriaNode()
    {
        // Each call replaces the node, so this builder no longer reaches any node built earlier.
        node = new CriteriaNodeCbImpl();
        return node;
    }
    
    /**
     * Factory method for creation of the DSOBuilder used to build 
     * RHS Objects.
     */
    public DSOBuilder createPredicateDSOBuilder()
    {
       // The predicate and subject factories both return this one builder instance, so the two
       // sides share its state.
       return builder;
    }
    
    /**
     * Factory method for creation of the DSOBuilder used to build 
     * LHS Objects.
     */
    public DSOBuilder createSubjectDSOBuilder()
    {
        return builder;
    }
    
    /**
     * Add a predicate to the ICriteriaNode which is being built.
     */
    public void setPredicate(DataStructObject aPredicate)
    {
        node.setPredicate(aPredicate);
    }
    
    /**
     * Add a subject to the ICriteriaNode which is being built.
     */
    public void setSubject(DataStructObject aSubject)
    {
        node.setSubject(aSubject);
    }
    
    /**
     * Build the complete node
     *
     * @return the ICriteriaNode which was built using this.
     */
    
    public ICriteriaNode fetchResult()
    {
        return node;
    }
}
