/*
 * Marshals sLineStats600 as thirteen consecutive sPmStat values, each handled by sPmStatHelper;
 * read creates a new object and fills its fields in the same order that write emits them. insert
 * and extract move that encoding through an Any, and type() builds the struct type code once and
 * caches it in a static field. The member list in type(), the reads and the writes must keep one
 * order, because a mismatch would assign fields wrongly or describe the data wrongly to consumers
 * that work through an Any.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Common.sPmStatHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;


public final class sLineStats600Helper
{

	/**
	 * Set lazily by type(), and insert and any other caller that needs the type code go through
	 * that method.
	 */
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_struct_tc(id(), "sLineStats600", new StructMember[] { new StructMember("es", sPmStatHelper.type(), null), new StructMember("ses", sPmStatHelper.type(), null), new StructMember("cv", sPmStatHelper.type(), null), new StructMember("uas", sPmStatHelper.type(), null), new StructMember("fc", sPmStatHelper.type(), null), new StructMember("psc", sPmStatHelper.type(), null), new StructMember("psd", sPmStatHelper.type(), null), new StructMember("pscw", sPmStatHelper.type(), null), new StructMember("psdw", sPmStatHelper.type(), null), new StructMember("pscs", sPmStatHelper.type(), null), new StructMember("psds", sPmStatHelper.type(), null), new StructMember("pscr", sPmStatHelper.type(), null), new StructMember("psdr", sPmStatHelper.type(), null) });
		}
		return _type;
	}

	public static void insert(Any any, sLineStats600 val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		// Reading the scratch stream back stores the marshaled bytes, together with the type, in
		// the Any, and extract later reads them from the start.
		any.read_value(out.create_input_stream(), type());
	}

	public static sLineStats600 extract(Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:SonetMedia/sLineStats600:1.0";
	}

	public static sLineStats600 read(InputStream in) {
		sLineStats600 val = new sLineStats600();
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
		return val;
	}

	/**
	 * Each field goes straight to sPmStatHelper, so a null field reaches that helper as null.
	 */
	public static void write(OutputStream out, sLineStats600 val) {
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
	}

}
