/*
 * Tells BeanClassDescriptor to map the generated FDAPCKey class under the name "FDAPCKey" and the
 * NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class FDAPCKeyDescriptor.
 */
public class FDAPCKeyDescriptor extends BeanClassDescriptor {

    public FDAPCKeyDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.FDAPCKey.class, "FDAPCKey", NS);
    }

}
