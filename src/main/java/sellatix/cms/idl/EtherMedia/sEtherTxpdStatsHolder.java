/*
 * Streamable wrapper that carries an sEtherTxpdStats as an IDL out or inout parameter. _type,
 * _read and _write delegate to sEtherTxpdStatsHelper. _read replaces value with a new object, and
 * value must be non-null before _write.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.TypeCode;

public final class sEtherTxpdStatsHolder implements org.omg.CORBA.portable.Streamable
{

	public sEtherTxpdStats value;
    
	public sEtherTxpdStatsHolder()
    {
    }

	public sEtherTxpdStatsHolder(sEtherTxpdStats value)
    {
        this.value = value;
    }

    public TypeCode _type()
    {
        return sEtherTxpdStatsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream istream)
    {
        value = sEtherTxpdStatsHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream)
    {
    	sEtherTxpdStatsHelper.write(ostream, value);
    }

}
