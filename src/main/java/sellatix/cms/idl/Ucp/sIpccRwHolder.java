/*
 * Wraps one sIpccRw as a Streamable so it can be passed by reference, for example as a CORBA out
 * or inout parameter. _read replaces value, and _write encodes it through sIpccRwHelper, so value
 * must be set before writing.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

  public final class sIpccRwHolder implements Streamable
  {
      public sIpccRw value;

      public sIpccRwHolder()
      {
      }
      public sIpccRwHolder(sIpccRw initialValue)
      {
          value = initialValue;
      }
      public TypeCode _type()
      {
          return sIpccRwHelper.type();
      }
      public void _read(InputStream istream)
      {
          value = sIpccRwHelper.read(istream);
      }
      public void _write(OutputStream ostream)
      {
          sIpccRwHelper.write(ostream, value);
      }
  }
