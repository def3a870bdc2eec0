/*
 * Pairs a port number with an sLabel; sEgressLabelHelper marshals portId first and label second.
 */
package sellatix.cms.idl.UcpCircuits;

public final class sEgressLabel
    implements org.omg.CORBA.portable.IDLEntity {

    public int portId;
    public sellatix.cms.idl.UcpCircuits.sLabel label;

    public sEgressLabel() {
    }

    public sEgressLabel(int portId, sellatix.cms.idl.UcpCircuits.sLabel label) {
        this.portId = portId;
        this.label = label;
    }
}
