/*
 * Tells BeanClassDescriptor to map the generated RDAPrintInfo class under the name "RDAPrintInfo"
 * and the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class RDAPrintInfoDescriptor.
 */
public class RDAPrintInfoDescriptor extends BeanClassDescriptor {

    public RDAPrintInfoDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo.class, "RDAPrintInfo", NS);
    }

}
