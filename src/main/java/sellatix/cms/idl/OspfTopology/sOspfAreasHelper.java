/*
 * Marshals sOspfAreas as a struct with a single sequence member. write puts the array length as a
 * long, followed by the elements as unsigned longs. read takes the length, checks it against the
 * bytes the stream reports as available, allocates the array and fills it in one bulk call. type()
 * caches the matching TypeCode, and insert and extract pass values through an Any by way of write
 * and read.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfAreasHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 makes the sequence unbounded.
      _type = org.omg.CORBA.ORB.init().create_struct_tc (sOspfAreasHelper.id (), "sOspfAreas",
                            new org.omg.CORBA.StructMember[] {
                                    new org.omg.CORBA.StructMember ("ospfAreaList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5))), null),
                                    });
    }
    return _type;
   // type ()
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OspfTopology.sOspfAreas that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
   // insert
   }

  public static sellatix.cms.idl.OspfTopology.sOspfAreas extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
   // extract
   }

  public static String id ()
  {
    return "IDL:OspfTopology/sOspfAreas:1.0";
   // id ()
   }

  public static sellatix.cms.idl.OspfTopology.sOspfAreas read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OspfTopology.sOspfAreas value = new sellatix.cms.idl.OspfTopology.sOspfAreas ();
          { // read/write ospfAreaList
            int len = istream.read_long ();
            try
            {
              // available() counts bytes rather than elements, so this only rejects counts that
              // could not fit even at one byte each; for example, len 1000 with 40 bytes left
              // throws MARSHAL, while len 20 passes. When available() returns 0 or throws
              // IOException, the check is skipped.
              int avail = istream.available ();
              if (avail > 0 && len > avail)
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+avail+" available and trying to assign "+len);
            }
            catch (java.io.IOException e)
            {
            }

            // A negative len makes the allocation throw NegativeArraySizeException.
            value.ospfAreaList = new int[len];
            istream.read_ulong_array (value.ospfAreaList, 0, len);
          }
   return value;
   // read
   }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OspfTopology.sOspfAreas value)
  {
          { // read/write ospfAreaList
            // The count is taken from the array itself, so it always matches the number of
            // elements written; a null ospfAreaList throws NullPointerException here.
            ostream.write_long (value.ospfAreaList.length);
            ostream.write_ulong_array (value.ospfAreaList, 0, value.ospfAreaList.length);
          }
   // write
   }

 // sOspfAreasHelper
 }
