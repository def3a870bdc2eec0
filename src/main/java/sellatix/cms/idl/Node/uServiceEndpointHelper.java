/*
 * Marshals the uServiceEndpoint union. The wire form is the discriminator as a 32-bit integer
 * followed by the body of the active branch only. type() builds and caches a union TypeCode whose
 * case labels are Any values carrying eAddressType constants. insert and extract route a union
 * through an Any using read and write.
 */
package sellatix.cms.idl.Node;

public final class uServiceEndpointHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.uServiceEndpoint that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Node.uServiceEndpoint extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Stays null until the first type() call; it has no initialiser, but a static field defaults to
   * null.
   */
  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // One member per branch. Each label is an Any holding the eAddressType constant that selects
      // the branch, inserted with eAddressTypeHelper.
      org.omg.CORBA.UnionMember []_members = new org.omg.CORBA.UnionMember [2];

      org.omg.CORBA.Any _anyOf_nsap = org.omg.CORBA.ORB.init ().create_any ();
      sellatix.cms.idl.Node.eAddressTypeHelper.insert (_anyOf_nsap, sellatix.cms.idl.Node.eAddressType.NSAP);
      org.omg.CORBA.TypeCode _tcOf_nsap = sellatix.cms.idl.Node.sNSAPHelper.type ();
      _members[0] = new org.omg.CORBA.UnionMember (
        "nsap",
        _anyOf_nsap,
        _tcOf_nsap,
        null);
      org.omg.CORBA.Any _anyOf_ipServiceEndpoint = org.omg.CORBA.ORB.init ().create_any ();
      sellatix.cms.idl.Node.eAddressTypeHelper.insert (_anyOf_ipServiceEndpoint, sellatix.cms.idl.Node.eAddressType.IP_ADDR);
      org.omg.CORBA.TypeCode _tcOf_ipServiceEndpoint = sellatix.cms.idl.Node.sIpServiceEndpointHelper.type ();
      _members[1] = new org.omg.CORBA.UnionMember (
        "ipServiceEndpoint",
        _anyOf_ipServiceEndpoint,
        _tcOf_ipServiceEndpoint,
        null);
      // The discriminator TypeCode comes from eAddressTypeHelper, the same enum the labels were
      // inserted with.
      _type = org.omg.CORBA.ORB.init ().create_union_tc (sellatix.cms.idl.Node.uServiceEndpointHelper.id (), "uServiceEndpoint", sellatix.cms.idl.Node.eAddressTypeHelper.type (), _members);
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/uServiceEndpoint:1.0";
  }

  public static sellatix.cms.idl.Node.uServiceEndpoint read (org.omg.CORBA.portable.InputStream istream)
  {
    // new_one starts with no branch. If the discriminator reaches the default case, it is returned
    // with discriminator() still null.
    sellatix.cms.idl.Node.uServiceEndpoint new_one = new sellatix.cms.idl.Node.uServiceEndpoint ();

    // 0 selects the NSAP branch, 1 the IP address branch
    switch (sellatix.cms.idl.Node.eAddressType.from_int (istream.read_long ()).value ())
    {
      case 0:
        // Reading the body through the branch setter also records the discriminator, so the two
        // stay consistent.
        new_one.nsap (sellatix.cms.idl.Node.sNSAPHelper.read (istream));
        break;
      case 1:
        new_one.ipServiceEndpoint (sellatix.cms.idl.Node.sIpServiceEndpointHelper.read (istream));
        break;
      default:
        break;
    }
    return new_one;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.uServiceEndpoint value)
  {
    // A branch must already be set, because discriminator() is dereferenced here. After
    // ipServiceEndpoint(x), this writes 1 and then x's body. The getters in each case check the
    // discriminator again.
    ostream.write_long (value.discriminator ().value ());
    switch (value.discriminator ().value ())
    {
        case 0:
          sellatix.cms.idl.Node.sNSAPHelper.write (ostream, value.nsap ());
          break;
        case 1:
          sellatix.cms.idl.Node.sIpServiceEndpointHelper.write (ostream, value.ipServiceEndpoint ());
          break;
        default:
          break;
    }
  }

}
