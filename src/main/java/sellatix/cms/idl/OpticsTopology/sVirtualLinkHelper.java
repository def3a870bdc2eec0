/*
 * Converts sVirtualLink to and from CORBA streams and Any values, and supplies its struct type
 * code. The local index is followed by the local link end and then the remote link end. Both link
 * ends go through sLinkEndHelper, so their layout is defined there. insert and extract reuse read
 * and write.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.If.tIndexHelper;

// helper class for OpticsTopology::sVirtualLink struct
public final class sVirtualLinkHelper {

  /**
   * Struct type code, built on the first type() call and cached afterwards.
   */
  private static org.omg.CORBA.TypeCode _type = null;

  /**
   * Sets the Any's type, marshals the link into a fresh output stream, and loads those bytes back
   * into the Any.
   */
  public static void insert (final org.omg.CORBA.Any any, final sVirtualLink that) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  } // insert

  /**
   * Reads from the Any's stream without checking that the Any carries this type.
   */
  public static sVirtualLink extract (final org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  } // extract

  public static org.omg.CORBA.TypeCode type () {
    if (_type == null) {
      // localIndex is described through tIndexHelper's type code, while read and write move it as
      // an unsigned 32-bit value. The two link ends share one helper type code, and their order
      // must match read and write.
      _type = org.omg.CORBA.ORB.init().create_struct_tc (
              id(),
              "sVirtualLink",
              new org.omg.CORBA.StructMember [] {
                new org.omg.CORBA.StructMember(
                  "localIndex",
                  tIndexHelper.type(),
                  null),
                new org.omg.CORBA.StructMember(
                  "localLinkEnd",
                  sellatix.cms.idl.OpticsTopology.sLinkEndHelper.type(),
                  null),
                new org.omg.CORBA.StructMember(
                  "remoteLinkEnd",
                  sellatix.cms.idl.OpticsTopology.sLinkEndHelper.type(),
                  null)
              }
      );
    } // if
    return _type;
  } // type

  public static String id () {
    return "IDL:OpticsTopology/sVirtualLink:1.0";
  } // id

  /**
   * The order is index, then local end, then remote end; swapping the two sLinkEndHelper reads
   * would silently exchange the ends.
   */
  public static sVirtualLink read (final org.omg.CORBA.portable.InputStream istream) {
    final sVirtualLink value = new sVirtualLink();
    value.localIndex = istream.read_ulong ();
    value.localLinkEnd = sellatix.cms.idl.OpticsTopology.sLinkEndHelper.read (istream);
    value.remoteLinkEnd = sellatix.cms.idl.OpticsTopology.sLinkEndHelper.read (istream);
    return value;
  } // read

  /**
   * Must mirror read exactly; the local end is written before the remote end.
   */
  public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sVirtualLink value) {
    ostream.write_ulong (value.localIndex);
    sellatix.cms.idl.OpticsTopology.sLinkEndHelper.write (ostream,value.localLinkEnd);
    sellatix.cms.idl.OpticsTopology.sLinkEndHelper.write (ostream,value.remoteLinkEnd);
  } // write

} // sVirtualLinkHelper
