/*
 * Streamable wrapper that lets an sEtherStats travel as an IDL out or inout parameter. _type,
 * _read and _write all delegate to sEtherStatsHelper, and value is null after the no-argument
 * constructor, so it must be set before _write.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;

public final class sEtherStatsHolder implements org.omg.CORBA.portable.Streamable
{

	public sEtherStats value;

    
	public sEtherStatsHolder()
    {
    }

    public sEtherStatsHolder(sEtherStats value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sEtherStatsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sEtherStatsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
    	sEtherStatsHelper.write(ostream, value);
    }

}
