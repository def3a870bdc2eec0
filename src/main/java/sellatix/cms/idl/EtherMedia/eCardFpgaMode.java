/*
 * Models a closed set of three modes as a class with one shared instance per int code, so modes
 * can be compared by reference; from_int maps a code back to its instance.
 */
package sellatix.cms.idl.EtherMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eCardFpgaMode implements IDLEntity
{
    /**
     * Receives its code in the constructor, which overwrites the -1, so every instance created
     * here holds 0, 1 or 2.
     */
    private        int __value = -1;

    public static final int _FPGA_UNKNOWN = 0;
    public static final eCardFpgaMode FPGA_UNKNOWN = new eCardFpgaMode(_FPGA_UNKNOWN);
    public static final int _FPGA_ML1_HDLC = 1;
    public static final eCardFpgaMode FPGA_ML1_HDLC = new eCardFpgaMode(_FPGA_ML1_HDLC);
    public static final int _FPGA_ML1_GFP = 2;
    public static final eCardFpgaMode FPGA_ML1_GFP = new eCardFpgaMode(_FPGA_ML1_GFP);

    public int value ()
    {
        return __value;
    }

    /**
     * Maps 0, 1 and 2 to the shared constants; any other int, such as 3 or -1, throws BAD_PARAM.
     */
    public static eCardFpgaMode from_int (int value)
    {
        switch (value)
        {
            case _FPGA_UNKNOWN:
                return FPGA_UNKNOWN;
            case _FPGA_ML1_HDLC:
                return FPGA_ML1_HDLC;
            case _FPGA_ML1_GFP:
                return FPGA_ML1_GFP;
            default:
                throw new BAD_PARAM ();
        }
    }

    protected eCardFpgaMode (int value)
    {
        __value = value;
    }

    /**
     * Replaces a deserialized copy with the shared constant of the same code, so reference
     * comparison still holds after Java serialization.
     */
    Object readResolve () throws ObjectStreamException
    {
        return from_int (value());
    }
}
