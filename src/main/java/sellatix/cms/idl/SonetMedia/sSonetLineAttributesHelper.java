/*
 * Converts sSonetLineAttributes values to and from the CORBA stream format and into and out of Any
 * values. type() builds a struct type code once and caches it. Its eleven members are listed in
 * the same order that read and write process the eleven fields. insert and extract do no
 * marshalling of their own and go through write and read. The base, syncConfig, lineLoopback and
 * alsMode members are handed to their own helpers, so the byte layout also depends on those
 * helpers.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.If.eALSModeHelper;
import sellatix.cms.idl.If.eLoopbackHelper;
import sellatix.cms.idl.If.sIfAttributesHelper;
import sellatix.cms.idl.If.sLineSyncConfigHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sSonetLineAttributesHelper
{
	/**
	 * Stays null until the first call to type(), which stores the built type code here for every
	 * later call.
	 */
	private static TypeCode _type = null;
	
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Members must stay in the same order that read and write use. Each primitive kind
			// code must describe the same primitive as that member's stream call, or Any values
			// built from this type code decode wrongly.
			_type = ORB.init().create_struct_tc(id(), "sSonetLineAttributes",
					new StructMember[] {

							new StructMember("base",
							                 sIfAttributesHelper.type(),
							                 null),
							new StructMember("sdBerLevel",
							                 ORB.init().get_primitive_tc(TCKind.from_int(2)),
							                 null),
							new StructMember("sfBerLevel",
							                 ORB.init().get_primitive_tc(TCKind.from_int(2)),
							                 null),
							new StructMember("syncConfig",
							                 sLineSyncConfigHelper.type(),
							                 null),
							new StructMember("lineBuildout",
							                 ORB.init().get_primitive_tc(TCKind.from_int(3)),
							                 null),
							new StructMember("lineLoopback",
							                 eLoopbackHelper.type(),
							                 null),
							new StructMember("pointerMonitorStsNumber",
							                 tStsNumberHelper.type(),
							                 null),
							new StructMember("alsMode",
							                 eALSModeHelper.type(),
							                 null),
							new StructMember("alsRecoveryInterval",
							                 ORB.init().get_primitive_tc(TCKind.from_int(2)),
							                 null),
							new StructMember("alsRecoveryPulseWidth",
							                 ORB.init().get_primitive_tc(TCKind.from_int(2)),
							                 null),
							new StructMember("isLaserShutdown",
							                 ORB.init().get_primitive_tc(TCKind.from_int(8)),
							                 null) });
		}
		return _type;
	}

	/**
	 * Sets the Any's type first, marshals the struct into a stream created by the Any, then loads
	 * that stream back as the Any's value under the same type code.
	 */
	public static void insert (Any any, sSonetLineAttributes that)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Decodes the Any's contents with this helper's field layout, so the Any must already hold an
	 * sSonetLineAttributes value.
	 */
	public static sSonetLineAttributes extract(Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		// Same repository id that type() passes to create_struct_tc, so the type code and id()
		// agree.
		return "IDL:SonetMedia/sSonetLineAttributes:1.0";
	}

	/**
	 * Fields are read in exactly the order write emits them; moving one call shifts every field
	 * after it.
	 */
	public static sSonetLineAttributes read(InputStream istream)
	{
		sSonetLineAttributes value = new sSonetLineAttributes();
		value.base = sIfAttributesHelper.read(istream);
		value.sdBerLevel = istream.read_short();
		value.sfBerLevel = istream.read_short();
		value.syncConfig = sLineSyncConfigHelper.read(istream);
		value.lineBuildout = istream.read_long();
		value.lineLoopback = eLoopbackHelper.read(istream);
		// The unsigned 16-bit wire value lands in a Java short, so 40000 on the wire reads back as
		// -25536 (40000 - 65536).
		value.pointerMonitorStsNumber = istream.read_ushort();
		value.alsMode = eALSModeHelper.read(istream);
		value.alsRecoveryInterval = istream.read_short();
		value.alsRecoveryPulseWidth = istream.read_short();
		value.isLaserShutdown = istream.read_boolean();
		return value;
	}

	/**
	 * A null value throws NullPointerException at the first field access, before anything is
	 * written.
	 */
	public static void write(OutputStream ostream, sSonetLineAttributes value)
	{
		sIfAttributesHelper.write(ostream, value.base);
		ostream.write_short(value.sdBerLevel);
		ostream.write_short(value.sfBerLevel);
		sLineSyncConfigHelper.write(ostream, value.syncConfig);
		ostream.write_long(value.lineBuildout);
		eLoopbackHelper.write(ostream, value.lineLoopback);
		ostream.write_ushort(value.pointerMonitorStsNumber);
		eALSModeHelper.write(ostream, value.alsMode);
		ostream.write_short(value.alsRecoveryInterval);
		ostream.write_short(value.alsRecoveryPulseWidth);
		ostream.write_boolean(value.isLaserShutdown);
	}

}
