/*
 * Wraps an sIpcc array as a Streamable so it can be passed by reference, for example as a CORBA
 * out or inout parameter. _read replaces value from a stream, and _write encodes value through
 * sIpccListHelper, so value must be set before writing.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

  public final class sIpccListHolder implements Streamable
  {
      public sIpcc[] value;

      public sIpccListHolder()
      {
      }
      public sIpccListHolder(sIpcc[] initialValue)
      {
          value = initialValue;
      }
      public TypeCode _type()
      {
          return sIpccListHelper.type();
      }
      public void _read(InputStream istream)
      {
          value = sIpccListHelper.read(istream);
      }
      public void _write(OutputStream ostream)
      {
          sIpccListHelper.write(ostream, value);
      }
  }
