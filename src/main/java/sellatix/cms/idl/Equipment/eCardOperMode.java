/*
 * Defines 18 card operating modes as shared instances, each paired with a public int constant
 * numbered 0 through 17 so the int form can be used in switch statements. from_int maps an integer
 * back to its instance, and readResolve sends Java deserialization through from_int, so a mode
 * read back from a stream is the same object as the constant. eCardOperModeHelper writes the
 * integer to CORBA streams and reads it back through from_int.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eCardOperMode implements IDLEntity
{
    /**
     * Assigned by the constructor for every instance. It is the integer that value() returns, that
     * the helper writes and that readResolve looks up.
     */
    private        int value = -1;
    /**
     * Each underscore-prefixed int must equal the position of the matching name in
     * eCardOperModeHelper's TypeCode list. For example, _OPER_MODE_FCMR_DIST_EXTN is 5, and
     * OPER_MODE_FCMR_DIST_EXTN is sixth in that list.
     */
    public  static final int _OPER_MODE_UNDEFINED = 0;
    public  static final eCardOperMode OPER_MODE_UNDEFINED = new eCardOperMode(_OPER_MODE_UNDEFINED);
    public  static final int _OPER_MODE_MXPMR25G_FCGE = 1;
    public  static final eCardOperMode OPER_MODE_MXPMR25G_FCGE = new eCardOperMode(_OPER_MODE_MXPMR25G_FCGE);
    public  static final int _OPER_MODE_MXPMR25G_MIXED = 2;
    public  static final eCardOperMode OPER_MODE_MXPMR25G_MIXED = new eCardOperMode(_OPER_MODE_MXPMR25G_MIXED);
    public  static final int _OPER_MODE_MXPMR25G_ESCON = 3;
    public  static final eCardOperMode OPER_MODE_MXPMR25G_ESCON = new eCardOperMode(_OPER_MODE_MXPMR25G_ESCON);
    public  static final int _OPER_MODE_FCMR_NO_DIST_EXTN = 4;
    public  static final eCardOperMode OPER_MODE_FCMR_NO_DIST_EXTN = new eCardOperMode(_OPER_MODE_FCMR_NO_DIST_EXTN);
    public  static final int _OPER_MODE_FCMR_DIST_EXTN = 5;
    public  static final eCardOperMode OPER_MODE_FCMR_DIST_EXTN = new eCardOperMode(_OPER_MODE_FCMR_DIST_EXTN);
    public  static final int _OPER_MODE_FCMR_ESCON = 6;
    public  static final eCardOperMode OPER_MODE_FCMR_ESCON = new eCardOperMode(_OPER_MODE_FCMR_ESCON);
    public  static final int _OPER_MODE_ML_HDLC = 7;
    public  static final eCardOperMode OPER_MODE_ML_HDLC = new eCardOperMode(_OPER_MODE_ML_HDLC);
    public  static final int _OPER_MODE_ML_GFP_F = 8;
    public  static final eCardOperMode OPER_MODE_ML_GFP_F = new eCardOperMode(_OPER_MODE_ML_GFP_F);
    public  static final int _OPER_MODE_ML2_MAPPER = 9;
    public  static final eCardOperMode OPER_MODE_ML2_MAPPER = new eCardOperMode(_OPER_MODE_ML2_MAPPER);
    public  static final int _OPER_MODE_ML2_L2L3 = 10;
    public  static final eCardOperMode OPER_MODE_ML2_L2L3 = new eCardOperMode(_OPER_MODE_ML2_L2L3);
    public  static final int _OPER_MODE_DS1E1_DS1_ONLY = 11;
    public  static final eCardOperMode OPER_MODE_DS1E1_DS1_ONLY = new eCardOperMode(_OPER_MODE_DS1E1_DS1_ONLY);
    public  static final int _OPER_MODE_DS1E1_E1_ONLY = 12;
    public  static final eCardOperMode OPER_MODE_DS1E1_E1_ONLY = new eCardOperMode(_OPER_MODE_DS1E1_E1_ONLY);
    public  static final int _OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_FCGEISC = 13;
    public  static final eCardOperMode OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_FCGEISC = new eCardOperMode(_OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_FCGEISC);
    public  static final int _OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_4GFC = 14;
    public  static final eCardOperMode OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_4GFC = new eCardOperMode(_OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_4GFC);
    public  static final int _OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_FCGEISC = 15;
    public  static final eCardOperMode OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_FCGEISC = new eCardOperMode(_OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_FCGEISC);
    public  static final int _OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_4GFC = 16;
    public  static final eCardOperMode OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_4GFC = new eCardOperMode(_OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_4GFC);
    public  static final int _OPER_MODE_ML_802_17_RPR = 17;
    public  static final eCardOperMode OPER_MODE_ML_802_17_RPR = new eCardOperMode(_OPER_MODE_ML_802_17_RPR);

    /**
     * Returns the integer code, such as 13 for OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_FCGEISC. This
     * is exactly the number eCardOperModeHelper.write puts on the wire.
     */
    public int value ()
    {
        return value;
    }

    /**
     * Returns the existing constant rather than a new object, so callers can compare modes with
     * ==. A new mode needs a case here as well as its constants and its TypeCode name, or reading
     * it back will fail.
     */
    public static eCardOperMode from_int (int value)
    {
        switch (value)
        {
            case _OPER_MODE_UNDEFINED: return OPER_MODE_UNDEFINED;
            case _OPER_MODE_MXPMR25G_FCGE: return OPER_MODE_MXPMR25G_FCGE;
            case _OPER_MODE_MXPMR25G_MIXED: return OPER_MODE_MXPMR25G_MIXED;
            case _OPER_MODE_MXPMR25G_ESCON: return OPER_MODE_MXPMR25G_ESCON;
            case _OPER_MODE_FCMR_NO_DIST_EXTN: return OPER_MODE_FCMR_NO_DIST_EXTN;
            case _OPER_MODE_FCMR_DIST_EXTN: return OPER_MODE_FCMR_DIST_EXTN;
            case _OPER_MODE_FCMR_ESCON: return OPER_MODE_FCMR_ESCON;
            case _OPER_MODE_ML_HDLC: return OPER_MODE_ML_HDLC;
            case _OPER_MODE_ML_GFP_F: return OPER_MODE_ML_GFP_F;
            case _OPER_MODE_ML2_MAPPER: return OPER_MODE_ML2_MAPPER;
            case _OPER_MODE_ML2_L2L3: return OPER_MODE_ML2_L2L3;
            case _OPER_MODE_DS1E1_DS1_ONLY: return OPER_MODE_DS1E1_DS1_ONLY;
            case _OPER_MODE_DS1E1_E1_ONLY: return OPER_MODE_DS1E1_E1_ONLY;
            case _OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_FCGEISC: return OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_FCGEISC;
            case _OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_4GFC: return OPER_MODE_MXPMR10DME_PG1_FCGEISC_PG2_4GFC;
            case _OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_FCGEISC: return OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_FCGEISC;
            case _OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_4GFC: return OPER_MODE_MXPMR10DME_PG1_4GFC_PG2_4GFC;
            case _OPER_MODE_ML_802_17_RPR: return OPER_MODE_ML_802_17_RPR;
            // Any code outside 0 to 17, such as -1 or 18, ends here with CORBA's unchecked
            // BAD_PARAM system exception.
            default: throw new BAD_PARAM ();
        }
    }

    /**
     * Protected, and called in this class only by the static field initializers. Another instance
     * with an existing code would not be == to the constant that from_int returns.
     */
    protected eCardOperMode (int value)
    {
        this.value = value;
    }

    /**
     * Java serialization calls this on a freshly read copy and keeps the returned object instead.
     * The copy is replaced by the shared constant with the same code, and an unknown code makes
     * deserialization fail with BAD_PARAM.
     */
    Object readResolve () throws ObjectStreamException
    {
        return from_int (value ());
    }

}
