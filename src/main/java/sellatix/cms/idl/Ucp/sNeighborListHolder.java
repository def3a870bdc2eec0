/*
 * Wraps an sNeighbor array as a Streamable so it can be passed by reference, for example as a
 * CORBA out or inout parameter. _read replaces value from a stream, and _write encodes it through
 * sNeighborListHelper, so value must be set beforehand.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

  public final class sNeighborListHolder implements Streamable
  {
      public sNeighbor[] value;

      public sNeighborListHolder()
      {
      }
      public sNeighborListHolder(sNeighbor[] initialValue)
      {
          value = initialValue;
      }
      public TypeCode _type()
      {
          return sNeighborListHelper.type();
      }
      public void _read(InputStream istream)
      {
          value = sNeighborListHelper.read(istream);
      }
      public void _write(OutputStream ostream)
      {
          sNeighborListHelper.write(ostream, value);
      }
  }
