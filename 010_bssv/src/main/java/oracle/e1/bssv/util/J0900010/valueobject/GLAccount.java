package oracle.e1.bssv.util.J0900010.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the J0900010 business services, with the fields that their callers set and read.
 */
public class GLAccount extends ValueObject {
}
