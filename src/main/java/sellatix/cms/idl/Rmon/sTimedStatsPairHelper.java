/*
 * Converts sTimedStatsPair to and from CORBA streams and Any values. type() builds its struct
 * TypeCode once, with both members reusing the sTimedStats TypeCode, and caches it; insert and
 * extract go through write and read, which move the two fields in the same fixed order.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sTimedStatsPairHelper
{
  /**
   * Cached struct TypeCode, null until type() first runs.
   */
  private static TypeCode  _type  = null;

  // type method

  public static TypeCode type()
  {
    //IT IS NOT THREAD SAFE
    if (_type == null)
    {
      ORB orb = ORB.init();
      _type = orb.create_struct_tc(id(), "sTimedStatsPair", 
          new StructMember[]
                         {
              new StructMember("txStat",                                       sTimedStatsHelper.type(), null),
              new StructMember("rxStat",                                       sTimedStatsHelper.type(), null)
                         });
    }

    return _type;
  }

  // insert and extract methods
  public static void insert(Any any, sTimedStatsPair s) 
  {
    // Marshals the pair into a scratch stream and loads those bytes back into the Any.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  public static sTimedStatsPair extract(Any any) 
  {
    return read(any.create_input_stream());

  }

  // id method
  public static String id()       
  {
    return "IDL:Rmon/sTimedStatsPair:1.0";
  }

  // read and write methods
  public static sTimedStatsPair read(InputStream in)
  {
    sTimedStatsPair s = new sTimedStatsPair();

    // txStat comes first, mirroring write; a changed order on one side would swap the two stats.
    s.txStat = sTimedStatsHelper.read(in);
    s.rxStat = sTimedStatsHelper.read(in);

    return s;
  }
  public static void write(OutputStream out, sTimedStatsPair s)
  {
    sTimedStatsHelper.write(out, s.txStat);
    sTimedStatsHelper.write(out, s.rxStat);

  }
}
