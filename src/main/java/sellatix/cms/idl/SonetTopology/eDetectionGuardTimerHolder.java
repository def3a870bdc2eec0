/*
 * Holds an eDetectionGuardTimer for use as a CORBA out or inout argument; reading, writing and the
 * TypeCode all come from eDetectionGuardTimerHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class eDetectionGuardTimerHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.SonetTopology.eDetectionGuardTimer value = null;

    public eDetectionGuardTimerHolder()
    {
    }

    public eDetectionGuardTimerHolder(sellatix.cms.idl.SonetTopology.eDetectionGuardTimer initialValue)
    {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = eDetectionGuardTimerHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        // value must be non-null here, because the helper calls value() on it to get the code.
        eDetectionGuardTimerHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return eDetectionGuardTimerHelper.type();
    }
}
