/*
 * Streamable wrapper for passing an sGmacLineAdminInfo as an IDL out or inout parameter. Every
 * method defers to sGmacLineAdminInfoHelper, and value starts null under the no-argument
 * constructor, so _write needs it set first.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;

public final class sGmacLineAdminInfoHolder implements org.omg.CORBA.portable.Streamable
{

	public sGmacLineAdminInfo value;
    
	public sGmacLineAdminInfoHolder()
    {
    }

	public sGmacLineAdminInfoHolder(sGmacLineAdminInfo value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sGmacLineAdminInfoHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sGmacLineAdminInfoHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
    	sGmacLineAdminInfoHelper.write(ostream, value);
    }

}
