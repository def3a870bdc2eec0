/*
 * Carries a SystemId byte array as an out or inout parameter; reading, writing and the TypeCode
 * all go through SystemIdHelper, so the 6-byte bound applies in both directions.
 */
package sellatix.cms.idl.OSI;

//
// IDL:OSI/SystemId:1.0
//
final public class SystemIdHolder implements org.omg.CORBA.portable.Streamable
{
    public byte[] value;

    public SystemIdHolder ()
    {
    }
	
    public SystemIdHolder(byte[] initial)
    {
        this.value = initial;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return SystemIdHelper.type ();
    }
	
    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = SystemIdHelper.read (istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
        SystemIdHelper.write (ostream, value);
    }

}
