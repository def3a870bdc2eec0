/*
 * Boxes one eNodeUpdate so a CORBA out or inout parameter can return a value to the caller; type
 * lookup, reading and writing all go through eNodeUpdateHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eNodeUpdateHolder
   implements Streamable {
  public eNodeUpdate value;           // Type under streaming

  public eNodeUpdateHolder() {}

  public eNodeUpdateHolder( eNodeUpdate that ) {
    value = that;
  }

  public TypeCode _type(){ return eNodeUpdateHelper.type(); }
  /**
   * Overwrites value with the object the helper decodes.
   */
  public void _read( InputStream istream ){ value = eNodeUpdateHelper.read( istream ); }
  public void _write( OutputStream ostream ){ eNodeUpdateHelper.write( ostream, value ); };
}
