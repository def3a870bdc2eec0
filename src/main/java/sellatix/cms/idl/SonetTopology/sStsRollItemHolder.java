/*
 * Streamable holder for one sStsRollItem. Its public value is replaced by _read and encoded by
 * _write through sStsRollItemHelper, which also provides the type code.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsRollItemHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sStsRollItem  value;

  public sStsRollItemHolder()
  {
  }

  public sStsRollItemHolder( sStsRollItem initial )
  {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sStsRollItemHelper.type();
  }
  
  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    this.value = sStsRollItemHelper.read( in );
  }
  
  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    sStsRollItemHelper.write( out, this.value );
  }
}
