/*
 * Converts sBridgePortInfo structs to and from CORBA streams and Any values, and builds their
 * TypeCode. write and read walk the nine fields in one fixed order, passing the nested MAC
 * address, bridge ids and port state to their own helpers. insert writes a value into the Any's
 * output stream and loads those bytes back as the Any's content, and extract reads them back out.
 * type() builds the TypeCode on its first call and caches it in a static field, which insert also
 * uses.
 */
package sellatix.cms.idl.Epos;

import sellatix.cms.idl.Common.sEtherMacAddrHelper;

    public final class sBridgePortInfoHelper
    {
      /**
       * Cached TypeCode, null until type() first runs and then reused by every later call.
       */
      private static org.omg.CORBA.TypeCode _type = null;
      public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Epos.sBridgePortInfo that)
      {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Loads the bytes just written back into the Any as a value of this struct's TypeCode, so
        // extract can later decode them with read.
        a.read_value (out.create_input_stream (), type ());
      }

      public static sBridgePortInfo extract (org.omg.CORBA.Any a)
      {
        return read (a.create_input_stream ());
      }

      public static org.omg.CORBA.TypeCode type ()
      {
        if (_type == null)
        {
          // Member names and order here must match the field order used by read and write. The
          // primitive kinds given by number describe the members that read and write move with
          // read_ulong and read_ushort.
          _type = org.omg.CORBA.ORB.init().create_struct_tc(sellatix.cms.idl.Epos.sBridgePortInfoHelper.id(), "sBridgePortInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
            "portId",
            sellatix.cms.idl.Epos.tPortIdHelper.type(),
            null),
            new org.omg.CORBA.StructMember (
            "portState",
            sellatix.cms.idl.Epos.eBridgePortStateHelper.type(),
            null),
            new org.omg.CORBA.StructMember (
            "macAddr",
            sellatix.cms.idl.Common.sEtherMacAddrHelper.type(),
            null),
            new org.omg.CORBA.StructMember (
            "spanningTreeInstance",
            sellatix.cms.idl.Epos.tSpanningTreeIdHelper.type(),
            null),
            new org.omg.CORBA.StructMember (
            "stpDesignatedRoot",
            sellatix.cms.idl.Epos.sBridgeIdHelper.type(),
            null),
            new org.omg.CORBA.StructMember (
            "stpDesignatedCost",
            org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(5)),
            null),
            new org.omg.CORBA.StructMember (
            "stpDesignatedBridge",
            sellatix.cms.idl.Epos.sBridgeIdHelper.type(),
            null),
            new org.omg.CORBA.StructMember (
            "stpDesignatedPort",
            org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(4)),
            null),
            new org.omg.CORBA.StructMember (
            "stpForwardTransitions",
            org.omg.CORBA.ORB.init().get_primitive_tc (org.omg.CORBA.TCKind.from_int(5)),
            null)
          });
        }
        return _type;
      }

      public static String id()
      {
        return "IDL:Epos/sBridgePortInfo:1.0";
      }

      public static sBridgePortInfo read (org.omg.CORBA.portable.InputStream istream)
      {
				    // Fields are read in exactly the order write emits them, and reordering either
				    // method alone misaligns every later field. read_ulong returns a Java int, so
				    // 4294967295 on the wire becomes -1.
				    sBridgePortInfo value = new sBridgePortInfo ();
				value.portId = istream.read_ushort ();
				value.portState = sellatix.cms.idl.Epos.eBridgePortStateHelper.read (istream);
				value.macAddr = sellatix.cms.idl.Common.sEtherMacAddrHelper.read (istream);
				value.spanningTreeInstance = istream.read_ushort ();
				value.stpDesignatedRoot = sellatix.cms.idl.Epos.sBridgeIdHelper.read (istream);
				value.stpDesignatedCost = istream.read_ulong ();
				value.stpDesignatedBridge = sellatix.cms.idl.Epos.sBridgeIdHelper.read (istream);
				value.stpDesignatedPort = istream.read_ushort ();
				value.stpForwardTransitions = istream.read_ulong ();
				return value;
      }

      public static void write (org.omg.CORBA.portable.OutputStream ostream, sBridgePortInfo value)
      {
				  // value must be non-null, since its fields are read directly; the order mirrors
				  // read.
				  ostream.write_ushort (value.portId);
				eBridgePortStateHelper.write (ostream, value.portState);
						sEtherMacAddrHelper.write (ostream, value.macAddr);
				  ostream.write_ushort (value.spanningTreeInstance);
						sBridgeIdHelper.write (ostream, value.stpDesignatedRoot);
				  ostream.write_ulong (value.stpDesignatedCost);
						sBridgeIdHelper.write (ostream, value.stpDesignatedBridge);
				  ostream.write_ushort (value.stpDesignatedPort);
				  ostream.write_ulong (value.stpForwardTransitions);
      }

    }
