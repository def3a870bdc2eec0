/*
 * Wraps one sNeighbor as a Streamable so it can be passed by reference, for example as a CORBA out
 * or inout parameter. _read replaces value from a stream, and _write encodes it through
 * sNeighborHelper, so value must be set first.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

  public final class sNeighborHolder implements Streamable
  {
      public sNeighbor value;

      public sNeighborHolder()
      {
      }
      public sNeighborHolder(sNeighbor initialValue)
      {
          value = initialValue;
      }
      public TypeCode _type()
      {
          return sNeighborHelper.type();
      }
      public void _read(InputStream istream)
      {
          value = sNeighborHelper.read(istream);
      }
      public void _write(OutputStream ostream)
      {
          sNeighborHelper.write(ostream, value);
      }
  }
