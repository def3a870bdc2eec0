/*
 * Streamable wrapper for a single sStsPathRoll. _read swaps in a freshly decoded value and _write
 * encodes the current value, both through sStsPathRollHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsPathRollHolder
  implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and mutable; null until it is assigned.
   */
  public sStsPathRoll  value;

  public sStsPathRollHolder()
  {
  }

  public sStsPathRollHolder( sStsPathRoll initial )
  {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sStsPathRollHelper.type();
  }
  
  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    this.value = sStsPathRollHelper.read( in );
  }
  
  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    sStsPathRollHelper.write( out, this.value );
  }
}
