/*
 * Describes generated class DSOBJMember as element DSOBJMember in NS, fields from its getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DSOBJMemberDescriptor.
 */
public class DSOBJMemberDescriptor extends BeanClassDescriptor {

    public DSOBJMemberDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJMember.class, "DSOBJMember", NS);
    }

}
