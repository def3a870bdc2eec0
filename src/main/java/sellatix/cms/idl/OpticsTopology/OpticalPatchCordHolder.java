/*
 * Wraps an OpticalPatchCord reference so it can be passed as an out or inout argument. _read and
 * _write move the value through OpticalPatchCordHelper, and _type reports its TypeCode.
 */
package sellatix.cms.idl.OpticsTopology;

public final class OpticalPatchCordHolder
    implements org.omg.CORBA.portable.Streamable
{
    public OpticalPatchCord value;
    public OpticalPatchCordHolder()
    {
    }
    public OpticalPatchCordHolder(OpticalPatchCord initial)
    {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return OpticalPatchCordHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = OpticalPatchCordHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        OpticalPatchCordHelper.write(out, value);
    }
}
