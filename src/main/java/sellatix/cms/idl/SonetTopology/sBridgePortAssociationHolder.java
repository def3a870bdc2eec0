/*
 * Keeps a mutable sBridgePortAssociation for CORBA out and inout parameters. _read overwrites the
 * held reference with a decoded copy, and _write and _type call sBridgePortAssociationHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBridgePortAssociationHolder implements org.omg.CORBA.portable.Streamable {

	public sellatix.cms.idl.SonetTopology.sBridgePortAssociation value;

	public sBridgePortAssociationHolder() {}

	public sBridgePortAssociationHolder(sellatix.cms.idl.SonetTopology.sBridgePortAssociation initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = sellatix.cms.idl.SonetTopology.sBridgePortAssociationHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		sellatix.cms.idl.SonetTopology.sBridgePortAssociationHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.SonetTopology.sBridgePortAssociationHelper.type();
	}

}
