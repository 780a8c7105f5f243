package oracle.e1.bssv.JC011500.valueobject;

import oracle.e1.bssvfoundation.base.ValueObject;

/**
 * Internal value object of the JC011500 business services, with the fields that their callers set and read.
 */
public class InternalGetGEOCodeTableWhereFields extends ValueObject {
}
