package oracle.e1.bssv.JP300000.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP300000 business services, with the fields that their callers set and read.
 */
public class Processing extends ValueObject {
}
