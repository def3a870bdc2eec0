/*
 * Holder that carries an sPasswordExpr array as an out or inout argument, reading and writing it
 * through tsPasswordExprListHelper.
 */
package sellatix.cms.idl.Security;

/** list of password expressions */
public final class tsPasswordExprListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts null, and _write needs an array; an empty array writes just a zero count.
     */
    public sPasswordExpr value[] = null;

    public tsPasswordExprListHolder ()
    {
    }

    public tsPasswordExprListHolder (sPasswordExpr[] initialValue)
    {
    value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
    return tsPasswordExprListHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
    value = tsPasswordExprListHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
    tsPasswordExprListHelper.write (ostream, value);
    }

}
