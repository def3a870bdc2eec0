/*
 * Wraps one sNsapAddr as a Streamable so it can be passed by reference, for example as a CORBA out
 * or inout parameter. _read replaces value, and _write encodes it through sNsapAddrHelper, so
 * value must be set before writing.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

  public final class sNsapAddrHolder implements Streamable
  {
      public sNsapAddr value;

      public sNsapAddrHolder()
      {
      }
      public sNsapAddrHolder(sNsapAddr initialValue)
      {
          value = initialValue;
      }
      public TypeCode _type()
      {
          return sNsapAddrHelper.type();
      }
      public void _read(InputStream istream)
      {
          value = sNsapAddrHelper.read(istream);
      }
      public void _write(OutputStream ostream)
      {
          sNsapAddrHelper.write(ostream, value);
      }
  }
