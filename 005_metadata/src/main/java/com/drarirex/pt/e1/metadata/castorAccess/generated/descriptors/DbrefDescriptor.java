/*
 * Maps the generated Dbref class under the name "Dbref" with ERPTYPES, not the NS constant most
 * siblings pass.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class DbrefDescriptor.
 */
public class DbrefDescriptor extends BeanClassDescriptor {

    public DbrefDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.Dbref.class, "Dbref", ERPTYPES);
    }

}
