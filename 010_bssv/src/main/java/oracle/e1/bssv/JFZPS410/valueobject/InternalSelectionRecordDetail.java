/*
 * Carries one detail row of a selection record as a flat set of nullable fields prefixed FFZPS411,
 * each with a matching getter and setter. Keys, amounts and numbers are MathNumeric, codes and
 * identifiers are String, and dates are java.util.Date, with the update time held apart from its
 * date. Nothing is derived, validated or defaulted. Each setter stores the given reference as is,
 * so objects passed in remain shared with the caller.
 */
package oracle.e1.bssv.JFZPS410.valueobject;

import java.io.Serializable;
import java.util.Date;

import oracle.e1.bssvfoundation.base.ValueObject;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * SelectionRecordDetail value object
 */
public class InternalSelectionRecordDetail extends ValueObject implements Serializable
{
    /** Select Record Unique Key ID */
    private MathNumeric FFZPS411_UKID = null;
    
    /** Order number, Document (Voucher , Invoice, ...) */
    private MathNumeric FFZPS411_DOC = null;
    
    /** Document Type */
    private String FFZPS411_DCT = null;
    
    /** Company Key */
    private String FFZPS411_KCO = null;
    
    /** Payment Number or Item Number (when Amount To Apply is used) */
    private String FFZPS411_SFX = null;
    
    /** Payment Number External */
    private MathNumeric FFZPS411_SFXE = null;
    
    /** Company */
    private String FFZPS411_CO = null;
    
    /** Date, G/L Date */
    private Date FFZPS411_DGL = null;
    
    /** Date Invoiced */
    private Date FFZPS411_IVD = null;
    
    /** Business Unit */
    private String FFZPS411_MCU = null;
    
    /** Object Account */
    private String FFZPS411_OBJ = null;
    
    /** Subsidiary Account */
    private String FFZPS411_SUB = null;
    
    /** Address Number */
    private MathNumeric FFZPS411_AN8 = null;
    
    /** UserReservedCode */
    private String FFZPS411_URCD = null;
    
    /** UserReservedReference */
    private String FFZPS411_URRF = null;
    
    /** UserReservedDate */
    private Date FFZPS411_URDT = null;
    
    /** UserReservedAmount as in Base Curency */
    private MathNumeric FFZPS411_URAB = null;
    
    /** UserReservedAmount as in Foreign Currency */
    private MathNumeric FFZPS411_URAT = null;
    
    /** Program ID */
    private String FFZPS411_PID = null;
    
    /** User ID */
    private String FFZPS411_USER = null;
    
    /** Job Number */
    private String FFZPS411_JOBN = null;
    
    /** Date updated */
    private Date FFZPS411_UPMJ = null;
    
    /** Time of day */
    private MathNumeric FFZPS411_UPMT = null;
    
    /**
     * Leaves every field null; a row read back from an unset object returns null from every
     * getter.
     */
    public InternalSelectionRecordDetail()
    {
    }

        /**
         * Accepts null; a caller that needs a key must check the getter result itself.
         */
        public void setFFZPS411_UKID(MathNumeric FFZPS411_UKID)
        {
            this.FFZPS411_UKID = FFZPS411_UKID;
        }
    
        public MathNumeric getFFZPS411_UKID()
        {
            return FFZPS411_UKID;
        }

    public void setFFZPS411_DOC(MathNumeric FFZPS411_DOC)
    {
        this.FFZPS411_DOC = FFZPS411_DOC;
    }

    public MathNumeric getFFZPS411_DOC()
    {
        return FFZPS411_DOC;
    }

    public void setFFZPS411_DCT(String FFZPS411_DCT)
    {
        this.FFZPS411_DCT = FFZPS411_DCT;
    }

    public String getFFZPS411_DCT()
    {
        return FFZPS411_DCT;
    }

    public void setFFZPS411_KCO(String FFZPS411_KCO)
    {
        this.FFZPS411_KCO = FFZPS411_KCO;
    }

    public String getFFZPS411_KCO()
    {
        return FFZPS411_KCO;
    }

    /**
     * Kept as a String while the external payment number below is a MathNumeric, so the two cannot
     * be compared directly without conversion.
     */
    public void setFFZPS411_SFX(String FFZPS411_SFX)
    {
        this.FFZPS411_SFX = FFZPS411_SFX;
    }

    public String getFFZPS411_SFX()
    {
        return FFZPS411_SFX;
    }

    public void setFFZPS411_SFXE(MathNumeric FFZPS411_SFXE)
    {
        this.FFZPS411_SFXE = FFZPS411_SFXE;
    }

    public MathNumeric getFFZPS411_SFXE()
    {
        return FFZPS411_SFXE;
    }
    
    public void setFFZPS411_CO(String FFZPS411_CO)
    {
        this.FFZPS411_CO = FFZPS411_CO;
    }

    public String getFFZPS411_CO()
    {
        return FFZPS411_CO;
    }

    /**
     * java.util.Date is mutable and stored by reference, so changing the passed Date afterwards
     * also changes this record's G/L date; the same holds for every Date setter here.
     */
    public void setFFZPS411_DGL(Date FFZPS411_DGL)
    {
        this.FFZPS411_DGL = FFZPS411_DGL;
    }

    public Date getFFZPS411_DGL()
    {
        return FFZPS411_DGL;
    }

    /**
     * The invoice date and the G/L date are set independently; no ordering between them is
     * checked.
     */
    public void setFFZPS411_IVD(Date FFZPS411_IVD)
    {
        this.FFZPS411_IVD = FFZPS411_IVD;
    }

    public Date getFFZPS411_IVD()
    {
        return FFZPS411_IVD;
    }

    public void setFFZPS411_MCU(String FFZPS411_MCU)
    {
        this.FFZPS411_MCU = FFZPS411_MCU;
    }

    public String getFFZPS411_MCU()
    {
        return FFZPS411_MCU;
    }

    public void setFFZPS411_OBJ(String FFZPS411_OBJ)
    {
        this.FFZPS411_OBJ = FFZPS411_OBJ;
    }

    public String getFFZPS411_OBJ()
    {
        return FFZPS411_OBJ;
    }

    public void setFFZPS411_SUB(String FFZPS411_SUB)
    {
        this.FFZPS411_SUB = FFZPS411_SUB;
    }

    public String getFFZPS411_SUB()
    {
        return FFZPS411_SUB;
    }

    /**
     * The address number is stored as given, with no lookup or validation.
     */
    public void setFFZPS411_AN8(MathNumeric FFZPS411_AN8)
    {
        this.FFZPS411_AN8 = FFZPS411_AN8;
    }

    public MathNumeric getFFZPS411_AN8()
    {
        return FFZPS411_AN8;
    }

    public void setFFZPS411_URCD(String FFZPS411_URCD)
    {
        this.FFZPS411_URCD = FFZPS411_URCD;
    }

    public String getFFZPS411_URCD()
    {
        return FFZPS411_URCD;
    }

    public void setFFZPS411_URRF(String FFZPS411_URRF)
    {
        this.FFZPS411_URRF = FFZPS411_URRF;
    }

    public String getFFZPS411_URRF()
    {
        return FFZPS411_URRF;
    }

    public void setFFZPS411_URDT(Date FFZPS411_URDT)
    {
        this.FFZPS411_URDT = FFZPS411_URDT;
    }

    public Date getFFZPS411_URDT()
    {
        return FFZPS411_URDT;
    }
    
    /**
     * The base and foreign reserved amounts are independent fields; nothing here converts one into
     * the other or keeps them consistent.
     */
    public void setFFZPS411_URAB(MathNumeric FFZPS411_URAB)
    {
        this.FFZPS411_URAB = FFZPS411_URAB;
    }

    public MathNumeric getFFZPS411_URAB()
    {
        return FFZPS411_URAB;
    }

    public void setFFZPS411_URAT(MathNumeric FFZPS411_URAT)
    {
        this.FFZPS411_URAT = FFZPS411_URAT;
    }

    public MathNumeric getFFZPS411_URAT()
    {
        return FFZPS411_URAT;
    }

    /**
     * Program, user and job identifiers are free strings with no length limit enforced here.
     */
    public void setFFZPS411_PID(String FFZPS411_PID)
    {
        this.FFZPS411_PID = FFZPS411_PID;
    }

    public String getFFZPS411_PID()
    {
        return FFZPS411_PID;
    }

    public void setFFZPS411_USER(String FFZPS411_USER)
    {
        this.FFZPS411_USER = FFZPS411_USER;
    }

    public String getFFZPS411_USER()
    {
        return FFZPS411_USER;
    }

    public void setFFZPS411_JOBN(String FFZPS411_JOBN)
    {
        this.FFZPS411_JOBN = FFZPS411_JOBN;
    }

    public String getFFZPS411_JOBN()
    {
        return FFZPS411_JOBN;
    }

    /**
     * The update date and the time of day set by the next setter are separate fields, so a caller
     * must set both to record a full timestamp.
     */
    public void setFFZPS411_UPMJ(Date FFZPS411_UPMJ)
    {
        this.FFZPS411_UPMJ = FFZPS411_UPMJ;
    }

    public Date getFFZPS411_UPMJ()
    {
        return FFZPS411_UPMJ;
    }

    /**
     * The time is a MathNumeric, not part of the Date above; its format is not checked here.
     */
    public void setFFZPS411_UPMT(MathNumeric FFZPS411_UPMT)
    {
        this.FFZPS411_UPMT = FFZPS411_UPMT;
    }

    public MathNumeric getFFZPS411_UPMT()
    {
        return FFZPS411_UPMT;
    }
        
        
 }
