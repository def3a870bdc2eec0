/*
 * Wraps one sRsvpNeighborConfig as a Streamable so it can be passed by reference, for example as a
 * CORBA out or inout parameter. _read replaces value from a stream, and _write encodes it through
 * sRsvpNeighborConfigHelper, so value must be set before writing.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

  public final class sRsvpNeighborConfigHolder implements Streamable
  {
      public sRsvpNeighborConfig value;

      public sRsvpNeighborConfigHolder()
      {
      }
      public sRsvpNeighborConfigHolder(sRsvpNeighborConfig initialValue)
      {
          value = initialValue;
      }
      public TypeCode _type()
      {
          return sRsvpNeighborConfigHelper.type();
      }
      public void _read(InputStream istream)
      {
          value = sRsvpNeighborConfigHelper.read(istream);
      }
      public void _write(OutputStream ostream)
      {
          sRsvpNeighborConfigHelper.write(ostream, value);
      }
  }
