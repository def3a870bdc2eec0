/*
 * Marshals sLineStats as fourteen sPmStat values followed by three sPmStatRatio values, each
 * passed to its own helper; read builds a new object and fills its fields in exactly the order
 * write emits them. insert and extract move that encoding through an Any, and type() builds the
 * seventeen-member struct type code once and caches it in a static field. Read, write and the type
 * code's member list share one order, which also matches the field order of sLineStats.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Common.sPmStatHelper;
import sellatix.cms.idl.Common.sPmStatRatioHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;


public final class sLineStatsHelper
{

	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// The member names here are the field names that Any-based consumers see, and their
			// order must match read and write, or a decoder walking the type code would pair
			// values with the wrong names.
			_type = ORB.init().create_struct_tc(id(), "sLineStats", new StructMember[] { new StructMember("es", sPmStatHelper.type(), null), new StructMember("ses", sPmStatHelper.type(), null), new StructMember("cv", sPmStatHelper.type(), null), new StructMember("uas", sPmStatHelper.type(), null), new StructMember("fc", sPmStatHelper.type(), null), new StructMember("psc", sPmStatHelper.type(), null), new StructMember("psd", sPmStatHelper.type(), null), new StructMember("pscw", sPmStatHelper.type(), null), new StructMember("psdw", sPmStatHelper.type(), null), new StructMember("pscs", sPmStatHelper.type(), null), new StructMember("psds", sPmStatHelper.type(), null), new StructMember("pscr", sPmStatHelper.type(), null), new StructMember("psdr", sPmStatHelper.type(), null), new StructMember("bbe", sPmStatHelper.type(), null), new StructMember("esr", sPmStatRatioHelper.type(), null), new StructMember("sesr", sPmStatRatioHelper.type(), null), new StructMember("bber", sPmStatRatioHelper.type(), null) });
		}
		return _type;
	}

	public static void insert(Any any, sLineStats val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static sLineStats extract(Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetMedia/sLineStats:1.0";
	}

	/**
	 * Allocates a fresh sLineStats on each call; if any of the seventeen reads throws, the partly
	 * filled object is dropped along with the exception.
	 */
	public static sLineStats read(InputStream in) {
		sLineStats val = new sLineStats();
		val.es = sPmStatHelper.read(in);
		val.ses = sPmStatHelper.read(in);
		val.cv = sPmStatHelper.read(in);
		val.uas = sPmStatHelper.read(in);
		val.fc = sPmStatHelper.read(in);
		val.psc = sPmStatHelper.read(in);
		val.psd = sPmStatHelper.read(in);
		val.pscw = sPmStatHelper.read(in);
		val.psdw = sPmStatHelper.read(in);
		val.pscs = sPmStatHelper.read(in);
		val.psds = sPmStatHelper.read(in);
		val.pscr = sPmStatHelper.read(in);
		val.psdr = sPmStatHelper.read(in);
		val.bbe = sPmStatHelper.read(in);
		// The last three reads switch to sPmStatRatioHelper. Data written by sLineStats600Helper
		// stops before bbe, so it cannot be decoded here.
		val.esr = sPmStatRatioHelper.read(in);
		val.sesr = sPmStatRatioHelper.read(in);
		val.bber = sPmStatRatioHelper.read(in);
		return val;
	}

	public static void write(OutputStream out, sLineStats val) {
		sPmStatHelper.write(out, val.es);
		sPmStatHelper.write(out, val.ses);
		sPmStatHelper.write(out, val.cv);
		sPmStatHelper.write(out, val.uas);
		sPmStatHelper.write(out, val.fc);
		sPmStatHelper.write(out, val.psc);
		sPmStatHelper.write(out, val.psd);
		sPmStatHelper.write(out, val.pscw);
		sPmStatHelper.write(out, val.psdw);
		sPmStatHelper.write(out, val.pscs);
		sPmStatHelper.write(out, val.psds);
		sPmStatHelper.write(out, val.pscr);
		sPmStatHelper.write(out, val.psdr);
		sPmStatHelper.write(out, val.bbe);
		sPmStatRatioHelper.write(out, val.esr);
		sPmStatRatioHelper.write(out, val.sesr);
		sPmStatRatioHelper.write(out, val.bber);
	}

}
