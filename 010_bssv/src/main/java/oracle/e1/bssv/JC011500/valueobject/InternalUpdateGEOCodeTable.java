/*
 * Bundles where-fields, new field values and a row count into one object. Both objects start as
 * fresh empty instances, so their getters return non-null objects that a caller can fill in place
 * unless a setter replaced them with null. numberRowsUpdated starts at 0 and stays 0 until
 * setNumberRowsUpdated is called.
 */
package oracle.e1.bssv.JC011500.valueobject;

import java.io.Serializable;

import oracle.e1.bssvfoundation.base.ValueObject;

public class InternalUpdateGEOCodeTable extends ValueObject implements Serializable
{

    private InternalGetGEOCodeTableWhereFields updateWhereFields = new InternalGetGEOCodeTableWhereFields();
    private InternalGEOCodeTable updateFields = new InternalGEOCodeTable();
    private long numberRowsUpdated = 0;
    public InternalUpdateGEOCodeTable()
    {
    }


    public void setUpdateWhereFields(InternalGetGEOCodeTableWhereFields updateWhereFields)
    {
        this.updateWhereFields = updateWhereFields;
    }

    public InternalGetGEOCodeTableWhereFields getUpdateWhereFields()
    {
        return this.updateWhereFields;
    }

    public void setUpdateFields(InternalGEOCodeTable updateFields)
    {
        this.updateFields = updateFields;
    }

    public InternalGEOCodeTable getUpdateFields()
    {
        return this.updateFields;
    }

    public void setNumberRowsUpdated(long numberRowsUpdated)
    {
        this.numberRowsUpdated = numberRowsUpdated;
    }

    public long getNumberRowsUpdated()
    {
        return this.numberRowsUpdated;
    }


}
