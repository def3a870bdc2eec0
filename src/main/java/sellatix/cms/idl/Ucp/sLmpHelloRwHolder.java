/*
 * Wraps one sLmpHelloRw as a Streamable so it can be passed by reference, for example as a CORBA
 * out or inout parameter. _read replaces value, and _write encodes it through sLmpHelloRwHelper,
 * so value must be set before writing.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

  public final class sLmpHelloRwHolder implements Streamable
  {
      public sLmpHelloRw value;

      public sLmpHelloRwHolder()
      {
      }
      public sLmpHelloRwHolder(sLmpHelloRw initialValue)
      {
          value = initialValue;
      }
      public TypeCode _type()
      {
          return sLmpHelloRwHelper.type();
      }
      public void _read(InputStream istream)
      {
          value = sLmpHelloRwHelper.read(istream);
      }
      public void _write(OutputStream ostream)
      {
          sLmpHelloRwHelper.write(ostream, value);
      }
  }
