/*
 * Converts sProtectionConfig to and from CORBA streams and Anys. write emits the name, type,
 * reversion, protecting module and main-module list in that order, and read consumes them in the
 * same order into a new object. type() describes the identical member sequence, so a change to any
 * one of the three must be mirrored in the other two.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.sRevertiveBehaviorHelper;
import sellatix.cms.idl.Common.tNameHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sProtectionConfigHelper {
	private static TypeCode _type = null;

	public static TypeCode type() {
		if (_type == null) {
			// Built once and cached; the nested member TypeCodes come from other helpers' type()
			// calls, except IModule, which is created inline as an interface TypeCode.
			_type = ORB.init().create_struct_tc(sProtectionConfigHelper.id(), "sProtectionConfig",
                            new StructMember[] {
							new StructMember("name", tNameHelper.type(), null),
							new StructMember("protectType", eProtectionTypeHelper.type(), null),
							new StructMember("reversion", sRevertiveBehaviorHelper.type(), null),
							new StructMember("protectModule", ORB.init().create_interface_tc("IDL:Equipment/IModule:1.0", "IModule"), null),
							new StructMember("mainModules", sModuleRefListHelper.type(), null) });
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any, sProtectionConfig val) {
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, val);
		// Marshals val into a scratch stream, then read_value copies those bytes into the Any
		// under this TypeCode and replaces whatever the Any held before.
		any.read_value(out.create_input_stream(), type());
	}

	public static sProtectionConfig extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:Equipment/sProtectionConfig:1.0";
	}

	public static sProtectionConfig read(org.omg.CORBA.portable.InputStream in) {
		sProtectionConfig result = new sProtectionConfig();
		// The name is read as a plain string, while its TypeCode member is taken from tNameHelper.
		result.name = in.read_string();
		result.protectType = eProtectionTypeHelper.read(in);
		result.reversion = sRevertiveBehaviorHelper.read(in);
		result.protectModule = IModuleHelper.read(in);
		result.mainModules = sModuleRefListHelper.read(in);
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, sProtectionConfig s) {
		out.write_string(s.name);
		eProtectionTypeHelper.write(out, s.protectType);
		sRevertiveBehaviorHelper.write(out, s.reversion);
		IModuleHelper.write(out, s.protectModule);
		sModuleRefListHelper.write(out, s.mainModules);
	}
}
