/*
 * Builds a criteria header by adding nodes that its own node builders make.
 */
package com.drarirex.pt.e1.base.metadata.factory;

import com.drarirex.pt.e1.base.metadata.ICriteriaNode;

public interface ICriteriaHeaderBuilder {
    void addNode(ICriteriaNode aNode);
    ICriteriaNodeBuilder createNodeBuilder();
}
