/*
 * Tells BeanClassDescriptor to map the generated ERLogFont class under the name "ERLogFont" and
 * the NS constant.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

/**
 * Class ERLogFontDescriptor.
 */
public class ERLogFontDescriptor extends BeanClassDescriptor {

    public ERLogFontDescriptor() {
        super(com.drarirex.pt.e1.metadata.castorAccess.generated.ERLogFont.class, "ERLogFont", NS);
    }

}
