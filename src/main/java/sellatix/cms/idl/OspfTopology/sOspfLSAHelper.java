/*
 * Marshals sOspfLSA for CORBA. nodeId goes as an unsigned long, nodeIp through sIpAddrHelper and
 * areaBorderRouter as a boolean. advList follows as a long count, then each entry written or read
 * by sOspfAdvHelper. Before allocating the array, read rejects a count larger than the bytes the
 * stream reports as available. type() caches a struct TypeCode that nests sOspfAdvHelper's
 * TypeCode in an unbounded sequence, and insert and extract route values through an Any.
 */
package sellatix.cms.idl.OspfTopology;

import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.tNodeIdHelper;

final public class sOspfLSAHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Building this TypeCode calls sOspfAdvHelper.type(), which fills that helper's cache too if
      // it is still empty.
      _type = org.omg.CORBA.ORB.init().create_struct_tc (sOspfLSAHelper.id (), "sOspfLSA",
                            new org.omg.CORBA.StructMember[] {
                                    new org.omg.CORBA.StructMember ("nodeId", tNodeIdHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("nodeIp", sIpAddrHelper.type (), null),
                                    new org.omg.CORBA.StructMember ("areaBorderRouter", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
                                    new org.omg.CORBA.StructMember ("advList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sOspfAdvHelper.type ()), null),
                                    });
    }
    return _type;
   // type ()
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OspfTopology.sOspfLSA that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
   // insert
   }

  public static sellatix.cms.idl.OspfTopology.sOspfLSA extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
   // extract
   }

  public static String id ()
  {
    return "IDL:OspfTopology/sOspfLSA:1.0";
   // id ()
   }

  public static sellatix.cms.idl.OspfTopology.sOspfLSA read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OspfTopology.sOspfLSA value = new sellatix.cms.idl.OspfTopology.sOspfLSA ();
    value.nodeId = istream.read_ulong ();
    value.nodeIp = sIpAddrHelper.read (istream);
    value.areaBorderRouter = istream.read_boolean ();
          { // read/write advList
            // The count is read as a signed long, matching how write sends it.
            int len = istream.read_long ();
            try
            {
              // This is a coarse byte check; for example, a count of 500 with 100 bytes left
              // throws MARSHAL, and an available() of 0 or an IOException skips the check.
              int avail = istream.available ();
              if (avail > 0 && len > avail)
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+avail+" available and trying to assign "+len);
            }
            catch (java.io.IOException e)
            {
            }

            value.advList = new sOspfAdv[len];
            // Entries are decoded one after another, and each one consumes its whole twenty-field
            // layout before the next begins.
            for (int i=0;i<value.advList.length;i++)
            {
              value.advList[i] = sOspfAdvHelper.read (istream);
            }
          }
   return value;
   // read
   }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OspfTopology.sOspfLSA value)
  {
    ostream.write_ulong (value.nodeId);
    sIpAddrHelper.write (ostream, value.nodeIp);
    ostream.write_boolean (value.areaBorderRouter);
          { // read/write advList
            // The count comes from the array length; a null element would reach
            // sOspfAdvHelper.write, which dereferences it to read its fields.
            ostream.write_long (value.advList.length);
            for (int i=0;i<value.advList.length;i++)
            {
              sOspfAdvHelper.write (ostream, value.advList[i]);
            }
          }
   // write
   }

 // sOspfLSAHelper
 }
