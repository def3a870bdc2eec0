/*
 * Marshals sOspfLSTopology, a struct whose only member is a sequence of sOspfLSA. write sends the
 * count and then each record through sOspfLSAHelper, which in turn writes each record's sOspfAdv
 * list, so one call serialises the whole nested structure. read mirrors this, checking the count
 * against the available bytes before allocating. type() builds and caches the TypeCode, and insert
 * and extract use read and write with an Any.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfLSTopologyHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // This calls sOspfLSAHelper.type(), which calls sOspfAdvHelper.type(), so the first call
      // here fills any of those three caches that are still empty.
      _type = org.omg.CORBA.ORB.init().create_struct_tc (sOspfLSTopologyHelper.id (), "sOspfLSTopology",
                            new org.omg.CORBA.StructMember[] {
                                    new org.omg.CORBA.StructMember ("lsaList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sOspfLSAHelper.type ()), null),
                                    });
    } //if
    return _type;
   // type ()
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OspfTopology.sOspfLSTopology that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
   // insert
   }

  public static sellatix.cms.idl.OspfTopology.sOspfLSTopology extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
   // extract
   }

  public static String id ()
  {
    return "IDL:OspfTopology/sOspfLSTopology:1.0";
   // id ()
   }

  public static sellatix.cms.idl.OspfTopology.sOspfLSTopology read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.OspfTopology.sOspfLSTopology value = new sellatix.cms.idl.OspfTopology.sOspfLSTopology ();
          { // read/write lsaList
            int len = istream.read_long ();
            try
            {
              // The check compares an element count with a byte count, so it catches only counts
              // that are plainly too large; for example, a count of 10 with 4 bytes left throws
              // MARSHAL.
              int avail = istream.available ();
              if (avail > 0 && len > avail)
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+avail+" available and trying to assign "+len);
            }
            catch (java.io.IOException e)
            {
            }

            // Each slot is filled by a full nested decode, advList included.
            value.lsaList = new sOspfLSA[len];
            for (int i=0;i<value.lsaList.length;i++)
            {
              value.lsaList[i] = sOspfLSAHelper.read (istream);
            }
          }
   return value;
   // read
   }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OspfTopology.sOspfLSTopology value)
  {
          { // read/write lsaList
            // The count written here is the array length, so read allocates exactly the number of
            // records that follow.
            ostream.write_long (value.lsaList.length);
            for (int i=0;i<value.lsaList.length;i++)
            {
              sOspfLSAHelper.write (ostream, value.lsaList[i]);
            }
          }
   // write
   }

 // sOspfLSTopologyHelper
 }
