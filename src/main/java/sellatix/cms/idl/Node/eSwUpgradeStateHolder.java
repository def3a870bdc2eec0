/*
 * Boxes one eSwUpgradeState for CORBA out and inout parameters, forwarding TypeCode, read and
 * write to eSwUpgradeStateHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eSwUpgradeStateHolder
   implements Streamable {
  public eSwUpgradeState value;       // Type under streaming

  public eSwUpgradeStateHolder() {}

  public eSwUpgradeStateHolder( eSwUpgradeState that ) {
    value = that;
  }

  public TypeCode _type(){ return eSwUpgradeStateHelper.type(); }
  public void _read( InputStream istream ){ value = eSwUpgradeStateHelper.read( istream ); }
  /**
   * Sends value's code, e.g. 2 for SWUP_ACTIVATE; a null value throws NullPointerException.
   */
  public void _write( OutputStream ostream ){ eSwUpgradeStateHelper.write( ostream, value ); };
}
