/*
 * Carries an OchncCircuits reference as an out or inout argument. _read and _write delegate
 * marshalling to OchncCircuitsHelper, and the no-argument constructor leaves value null.
 */
package sellatix.cms.idl.OpticsTopology;

final public class OchncCircuitsHolder
    implements org.omg.CORBA.portable.Streamable
{
    public OchncCircuits value;

    public OchncCircuitsHolder()
    {
    }

    public OchncCircuitsHolder(OchncCircuits initialValue)
    {
        this.value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return OchncCircuitsHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        this.value = OchncCircuitsHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        OchncCircuitsHelper.write(o, this.value);
    }
}
