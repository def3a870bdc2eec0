/*
 * Boxes one eSwUpgradeActivity so CORBA out and inout parameters can return a value; type lookup,
 * decoding and encoding go through eSwUpgradeActivityHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eSwUpgradeActivityHolder
   implements Streamable {
  public eSwUpgradeActivity value;    // Type under streaming

  public eSwUpgradeActivityHolder() {}

  public eSwUpgradeActivityHolder( eSwUpgradeActivity that ) {
    value = that;
  }

  public TypeCode _type(){ return eSwUpgradeActivityHelper.type(); }
  /**
   * Decoding a code above 6 throws BAD_PARAM before value is touched.
   */
  public void _read( InputStream istream ){ value = eSwUpgradeActivityHelper.read( istream ); }
  public void _write( OutputStream ostream ){ eSwUpgradeActivityHelper.write( ostream, value ); };
}
