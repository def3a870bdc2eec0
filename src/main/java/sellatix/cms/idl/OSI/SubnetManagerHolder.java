/*
 * Wraps a mutable SubnetManager reference so it can travel as a CORBA out or inout parameter;
 * _read, _write and _type all defer to SubnetManagerHelper.
 */
package sellatix.cms.idl.OSI;

/**
 * Holder for SubnetManager references.
 */

final public class SubnetManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public SubnetManager value;
  public SubnetManagerHolder()
  {
  }
  public SubnetManagerHolder(SubnetManager initial)
  {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type()
  {
    return SubnetManagerHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = SubnetManagerHelper.read(in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    SubnetManagerHelper.write(out, value);
  }
}
