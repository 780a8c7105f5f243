/*
 * Wraps a generated Castor JdeLogFont behind IJdeLogFont, passing font fields through as shorts or
 * UnsignedByte values. A static block reads the defaults of several fields once from a freshly
 * built JdeLogFont. The matching setters compare each new value with that default: a differing
 * value is stored, while an equal one is deleted so the field stays absent. Width and escapement
 * drop a value of zero instead, and orientation and character set are stored whatever their value.
 * All reads and writes go straight to the one wrapped object, which getCastorObject returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;

public class JdeLogFontCbImpl implements IJdeLogFont, ICastorWrapper
{
    /**
     * Defaults are cached per class and filled once in the static block below; width, escapement,
     * orientation and character set have no entry because their setters never compare against a
     * default.
     */
    private static final short default_height;
    private static final short default_weight;
    private static final short default_flag;
    private static final short default_outPrecision;
    private static final short default_clipPrecision;
    private static final short default_quality;
    private static final short default_pitchAndFamily;
    private static final String default_faceName;
    private JdeLogFont jdeLogFont;
   
    
    static
    {
        // get the default values from a fresh jdeLogFont
        {
            // A throwaway instance used only to read its initial field values; dropping the
            // reference afterwards leaves nothing held by the class.
            JdeLogFont default_jdeLogFont = new JdeLogFont();
            default_height = default_jdeLogFont.getHeight();
            default_weight = default_jdeLogFont.getWeight();
            default_flag = default_jdeLogFont.getFlag();
            default_outPrecision = default_jdeLogFont.getOutPrecision();
            default_clipPrecision = default_jdeLogFont.getClipPrecision();
            default_quality = default_jdeLogFont.getQuality();
            default_pitchAndFamily = default_jdeLogFont.getPitchAndFamily();
            default_faceName = default_jdeLogFont.getFaceName();
            default_jdeLogFont = null;
        }
    }
    
    public JdeLogFontCbImpl()
    {
        // Starts with a fresh generated object, so its fields begin at the same defaults the
        // static block recorded.
        this.jdeLogFont = new JdeLogFont();
    }

    /**
     * constructor
     * @param jdeLogFont
     */
    public JdeLogFontCbImpl(JdeLogFont jdeLogFont)
    {
        // Wraps the given object without copying it, and it must be non-null since every accessor
        // dereferences it.
        this.jdeLogFont = jdeLogFont;
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getHeight()
     */
    public short getHeight()
    {
        return this.jdeLogFont.getHeight();
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setHeight(short)
     */
    public void setHeight(short height)
    {
        // Only non-default heights are kept: passing the value recorded in default_height deletes
        // the field instead of writing it.
        if (JdeLogFontCbImpl.default_height != height)
        {
            this.jdeLogFont.setHeight(height);
        }
        else
        {
            this.jdeLogFont.deleteHeight();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getWidth()
     */
    public short getWidth()
    {
        return this.jdeLogFont.getWidth();
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setWidth(short)
     */
    public void setWidth(short width)
    {
        this.jdeLogFont.setWidth(width);
        
        // Width has no cached default, so 0 is set and then deleted, while for example 12 stays
        // stored.
        if (width == 0)
        {
            this.jdeLogFont.deleteWidth();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getEscapement()
     */
    public short getEscapement()
    {
        return this.jdeLogFont.getEscapement();
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setEscapement(short)
     */
    public void setEscapement(short escapement)
    {
        this.jdeLogFont.setEscapement(escapement);
        
        // Same zero rule as setWidth: 0 is set and then deleted.
        if (escapement == 0)
        {
            this.jdeLogFont.deleteEscapement();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getOrientation()
     */
    public short getOrientation()
    {
        return this.jdeLogFont.getOrientation();
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setOrientation(short)
     */
    public void setOrientation(short orientation)
    {
        // Always stored, with no default or zero check.
        this.jdeLogFont.setOrientation(orientation);
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getWeight()
     */
    public short getWeight()
    {
        return this.jdeLogFont.getWeight();
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setWeight(short)
     */
    public void setWeight(short weight)
    {
        // Same default comparison as setHeight, made against default_weight.
        if (JdeLogFontCbImpl.default_weight != weight)
        {
            this.jdeLogFont.setWeight(weight);
        }
        else
        {
            this.jdeLogFont.deleteWeight();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getFlags()
     */
    public UnsignedByte getFlags()
    {
        // The flag is held as a short and wrapped in a new UnsignedByte on each read.
        return new UnsignedByte(this.jdeLogFont.getFlag());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setFlags(UnsignedByte)
     */
    public void setFlags(UnsignedByte flags)
    {
        // Comparison and storage both use the short form of the UnsignedByte, and a value equal to
        // default_flag deletes the field.
        if (JdeLogFontCbImpl.default_flag != flags.toShort())
        {
            this.jdeLogFont.setFlag(flags.toShort());
        }
        else
        {
            this.jdeLogFont.deleteFlag();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getCharSet()
     */
    public UnsignedByte getCharSet()
    {
        return new UnsignedByte(this.jdeLogFont.getCharSet());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setCharSet(UnsignedByte)
     */
    public void setCharSet(UnsignedByte charset)
    {
        // Character set is always written, with no default check.
        this.jdeLogFont.setCharSet(charset.toShort());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getOutPrecision()
     */
    public UnsignedByte getOutPrecision()
    {
        return new UnsignedByte(this.jdeLogFont.getOutPrecision());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setOutPrecision(UnsignedByte)
     */
    public void setOutPrecision(UnsignedByte outPrecision)
    {
        // Deleted when equal to default_outPrecision, otherwise stored.
        if (JdeLogFontCbImpl.default_outPrecision != outPrecision.toShort())
        {
            this.jdeLogFont.setOutPrecision(outPrecision.toShort());
        }
        else
        {
            this.jdeLogFont.deleteOutPrecision();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getClipPrecision()
     */
    public UnsignedByte getClipPrecision()
    {
        return new UnsignedByte(this.jdeLogFont.getClipPrecision());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setClipPrecision(UnsignedByte)
     */
    public void setClipPrecision(UnsignedByte clipPrecision)
    {
        // Deleted when equal to default_clipPrecision, otherwise stored.
        if (JdeLogFontCbImpl.default_clipPrecision != clipPrecision.toShort())
        {
            this.jdeLogFont.setClipPrecision(clipPrecision.toShort());
        }
        else
        {
            this.jdeLogFont.deleteClipPrecision();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getQuality()
     */
    public UnsignedByte getQuality()
    {
        return new UnsignedByte(this.jdeLogFont.getQuality());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setQuality(UnsignedByte)
     */
    public void setQuality(UnsignedByte quality)
    {
        // Deleted when equal to default_quality, otherwise stored.
        if (JdeLogFontCbImpl.default_quality != quality.toShort())
        {
            this.jdeLogFont.setQuality(quality.toShort());
        }
        else
        {
            this.jdeLogFont.deleteQuality();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getPitchAndFamily()
     */
    public UnsignedByte getPitchAndFamily()
    {
        return new UnsignedByte(this.jdeLogFont.getPitchAndFamily());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setPitchAndFamily(UnsignedByte)
     */
    public void setPitchAndFamily(UnsignedByte pitchAndFamily)
    {
        // Deleted when equal to default_pitchAndFamily, otherwise stored.
        if (JdeLogFontCbImpl.default_pitchAndFamily != pitchAndFamily.toShort())
        {
            this.jdeLogFont.setPitchAndFamily(pitchAndFamily.toShort());
        }
        else
        {
            this.jdeLogFont.deletePitchAndFamily();
        }
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#getLFFaceName()
     */
    public LFFaceName getLFFaceName()
    {
        return new LFFaceName(this.jdeLogFont.getFaceName());
    }

    /*
     * @see com.drarirex.pt.e1.base.metadata.IJdeLogFont#setLFFaceName(LFFaceName)
     */
    public void setLFFaceName(LFFaceName faceName)
    {
        // A null name and a name equal to default_faceName both end up as a null face name; any
        // other name is stored as its string.
        if ((faceName != null))
        {
            if (JdeLogFontCbImpl.default_faceName.equals(faceName.toString()) == false)
            {
                this.jdeLogFont.setFaceName(faceName.toString());
            }
            else
            {
                this.jdeLogFont.setFaceName(null);
            }
        }
        else
        {
            this.jdeLogFont.setFaceName(null);
        }
    }

    /*
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject()
    {
        // Returns the wrapped object itself, carrying every change made through this wrapper.
        return this.jdeLogFont;
    }
}
