/*
 * Carries one General reference as a Streamable value, typed, read and written entirely through
 * GeneralHelper so its wire form matches the helper's.
 */
package sellatix.cms.idl.Lmp;

public final class GeneralHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * _read replaces this field and _write sends its current content.
     */
    public General value;

    public GeneralHolder()
    {
    } // ctor

    public GeneralHolder(General initial)
    {
        value = initial;
    } // ctor

    public org.omg.CORBA.TypeCode _type()
    {
        return GeneralHelper.type();
    } // _type

    public void _read(org.omg.CORBA.portable.InputStream stream)
    {
        value = GeneralHelper.read(stream);
    } // read

    public void _write(org.omg.CORBA.portable.OutputStream stream)
    {
        GeneralHelper.write(stream, value);
    } // write

} // class GeneralHolder
