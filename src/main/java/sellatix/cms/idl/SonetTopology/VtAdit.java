package sellatix.cms.idl.SonetTopology;

/**
 *	Generated from IDL interface "VtAdit"
 */

public interface VtAdit
	extends VtAditOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity ,StsCircuitPart
{
}
