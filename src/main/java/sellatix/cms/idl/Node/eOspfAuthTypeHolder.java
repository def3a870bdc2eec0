/*
 * Boxes one eOspfAuthType for CORBA out and inout parameters; the Streamable methods hand the
 * boxed value to eOspfAuthTypeHelper for its TypeCode and its wire form.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eOspfAuthTypeHolder
   implements Streamable {
  public eOspfAuthType value;         // Type under streaming

  public eOspfAuthTypeHolder() {}

  public eOspfAuthTypeHolder( eOspfAuthType that ) {
    value = that;
  }

  public TypeCode _type(){ return eOspfAuthTypeHelper.type(); }
  public void _read( InputStream istream ){ value = eOspfAuthTypeHelper.read( istream ); }
  /**
   * A null value fails with NullPointerException inside the helper.
   */
  public void _write( OutputStream ostream ){ eOspfAuthTypeHelper.write( ostream, value ); };
}
