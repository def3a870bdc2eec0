/*
 * Models the IDL enum eDetectionGuardTimer as a final class with one shared instance per member,
 * each holding an int code from 0 to 8. from_int turns a code read from a stream back into that
 * shared instance. readResolve uses from_int so that Java deserialization also yields the shared
 * instance, which keeps == comparisons between constants valid.
 */
package sellatix.cms.idl.SonetTopology;

public final class eDetectionGuardTimer implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * The -1 default is replaced in the constructor, so each constant carries its own code.
     */
    private int value = -1;
    public static final int _DGT_0SEC = 0;
    public static final eDetectionGuardTimer DGT_0SEC = new eDetectionGuardTimer(_DGT_0SEC);
    public static final int _DGT_50MSEC = 1;
    public static final eDetectionGuardTimer DGT_50MSEC = new eDetectionGuardTimer(_DGT_50MSEC);
    public static final int _DGT_100MSEC = 2;
    public static final eDetectionGuardTimer DGT_100MSEC = new eDetectionGuardTimer(_DGT_100MSEC);
    public static final int _DGT_500MSEC = 3;
    public static final eDetectionGuardTimer DGT_500MSEC = new eDetectionGuardTimer(_DGT_500MSEC);
    public static final int _DGT_1SEC = 4;
    public static final eDetectionGuardTimer DGT_1SEC = new eDetectionGuardTimer(_DGT_1SEC);
    public static final int _DGT_2SEC = 5;
    public static final eDetectionGuardTimer DGT_2SEC = new eDetectionGuardTimer(_DGT_2SEC);
    public static final int _DGT_3SEC = 6;
    public static final eDetectionGuardTimer DGT_3SEC = new eDetectionGuardTimer(_DGT_3SEC);
    public static final int _DGT_4SEC = 7;
    public static final eDetectionGuardTimer DGT_4SEC = new eDetectionGuardTimer(_DGT_4SEC);
    public static final int _DGT_5SEC = 8;
    public static final eDetectionGuardTimer DGT_5SEC = new eDetectionGuardTimer(_DGT_5SEC);

    public int value()
    {
        return value;
    }

    /**
     * Maps 0..8 to the matching constant, e.g. 4 gives DGT_1SEC. Any other int, such as 9 or -1,
     * throws BAD_PARAM instead of returning null.
     */
    public static eDetectionGuardTimer from_int(int value)
    {
        switch (value)
        {
        case 0:
            return DGT_0SEC;
        case 1:
            return DGT_50MSEC;
        case 2:
            return DGT_100MSEC;
        case 3:
            return DGT_500MSEC;
        case 4:
            return DGT_1SEC;
        case 5:
            return DGT_2SEC;
        case 6:
            return DGT_3SEC;
        case 7:
            return DGT_4SEC;
        case 8:
            return DGT_5SEC;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eDetectionGuardTimer(int i)
    {
        value = i;
    }

    /**
     * Java serialization calls this after reading a copy; it returns the canonical constant with
     * the same code in place of that copy.
     */
    java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
