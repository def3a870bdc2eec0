/*
 * Carries one sStsLoopbackItem in a public value field as a Streamable, delegating its type code,
 * reading and writing to sStsLoopbackItemHelper; _read replaces value with a new object.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsLoopbackItemHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sStsLoopbackItem  value;

  public sStsLoopbackItemHolder()
  {
  }

  public sStsLoopbackItemHolder( sStsLoopbackItem initial )
  {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sStsLoopbackItemHelper.type();
  }
  
  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    this.value = sStsLoopbackItemHelper.read( in );
  }
  
  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    sStsLoopbackItemHelper.write( out, this.value );
  }
}
