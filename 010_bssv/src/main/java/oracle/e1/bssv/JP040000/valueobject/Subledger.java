package oracle.e1.bssv.JP040000.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Value object of the JP040000 business services, with the fields that their callers set and read.
 */
public class Subledger extends ValueObject {
}
