/*
 * Converts sVtTopologyUpgradeItem to and from its CORBA wire form and builds its TypeCode. write
 * puts the fourteen fields on an output stream in a fixed order, and read takes them back in that
 * same order into a fresh struct, so write, read and the member list built in type() must change
 * together. insert and extract move a struct through an Any by reusing write and read. type()
 * builds the struct TypeCode once and keeps it in a static field.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class sVtTopologyUpgradeItemHelper {
    /**
     * Null until type() first runs; from then on every call returns this same TypeCode object.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Fourteen slots, one per struct field, filled in the same order that write and read
            // handle the fields.
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[14];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // The first member is an object reference, so its TypeCode is an interface TypeCode
            // made directly from a repository id and a name rather than taken from a helper.
            _tcOf_members0 = ORB.init().create_interface_tc("IDL:SonetTopology/VtTopologyUpgrade:1.0", "VtTopologyUpgrade");
            _members[0] = new org.omg.CORBA.StructMember(
                    "topologyUpgradeRef", _tcOf_members0, null);
            // Kind 5 is tk_ulong, which matches the read_ulong and write_ulong calls used for
            // connectionIndex.
            _tcOf_members0 = ORB.init().get_primitive_tc(
                    org.omg.CORBA.TCKind.from_int(5));
            _members[1] = new org.omg.CORBA.StructMember(
                    "connectionIndex", _tcOf_members0, null);
            _tcOf_members0 = eTopologyUpgradeTypeHelper.type();
            _members[2] = new org.omg.CORBA.StructMember(
                    "upgradeType", _tcOf_members0, null);
            _tcOf_members0 = eConnectionTypeHelper.type();
            _members[3] = new org.omg.CORBA.StructMember(
                    "newConnectionType", _tcOf_members0, null);
            _tcOf_members0 = eConnectionTypeHelper.type();
            _members[4] = new org.omg.CORBA.StructMember(
                    "oldConnectionType", _tcOf_members0, null);
            // Kind 8 is tk_boolean, which matches read_boolean for masterNode; the same kind is
            // built again further down for destroyOnUpgrade.
            _tcOf_members0 = ORB.init().get_primitive_tc(
                    org.omg.CORBA.TCKind.from_int(8));
            _members[5] = new org.omg.CORBA.StructMember(
                    "masterNode", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.type();
            _members[6] = new org.omg.CORBA.StructMember(
                    "newConnAttrs", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.type();
            _members[7] = new org.omg.CORBA.StructMember(
                    "oldConnAttrs", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.Circuits.sCircuitIdHelper.type();
            _members[8] = new org.omg.CORBA.StructMember(
                    "oldCircuitId", _tcOf_members0, null);
            // tempCircuitIdList is an array, so its member uses the sequence TypeCode from
            // circuitIdListHelper rather than the single-element helper used for oldCircuitId.
            _tcOf_members0 = sellatix.cms.idl.Circuits.circuitIdListHelper.type();
            _members[9] = new org.omg.CORBA.StructMember(
                    "tempCircuitIdList", _tcOf_members0, null);
            _tcOf_members0 = sellatix.cms.idl.SonetTopology.eTopologyUpgradeStateHelper.type();
            _members[10] = new org.omg.CORBA.StructMember(
                    "topologyUpgradeState", _tcOf_members0, null);
            // Both VT path definition lists share one sequence TypeCode, which matches read and
            // write using sVtDefListHelper for both fields.
            _tcOf_members0 = sVtDefListHelper.type();
            _members[11] = new org.omg.CORBA.StructMember(
                    "oldVtPathDefList", _tcOf_members0, null);
            _tcOf_members0 = sVtDefListHelper.type();
            _members[12] = new org.omg.CORBA.StructMember(
                    "newVtPathdefList", _tcOf_members0, null);
            _tcOf_members0 = ORB.init().get_primitive_tc(
                    org.omg.CORBA.TCKind.from_int(8));
            _members[13] = new org.omg.CORBA.StructMember(
                    "destroyOnUpgrade", _tcOf_members0, null);
            // The struct TypeCode carries this helper's repository id. The no-argument ORB.init()
            // returns the singleton ORB, so no application ORB has to be running to build it.
            _type = ORB.init().create_struct_tc(sVtTopologyUpgradeItemHelper.id(), "sVtTopologyUpgradeItem", _members);
        }
        return _type;
    }

    /**
     * Marshals the struct into a scratch stream taken from the Any, then has the Any read it back
     * under this TypeCode, so the Any keeps its own encoded copy and not a reference to the
     * struct.
     */
    public static void insert(org.omg.CORBA.Any a, sVtTopologyUpgradeItem that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Applies read directly to the Any's stream without comparing TypeCodes, so the result only
     * makes sense when the Any really holds this struct.
     */
    public static sVtTopologyUpgradeItem extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    /**
     * This id names the struct TypeCode built in type().
     */
    public static String id() {
        return "IDL:SonetTopology/sVtTopologyUpgradeItem:1.0";
    }

    /**
     * Creates the struct with the empty constructor and then fills it strictly in wire order,
     * handing nested structs, enums, sequences and the object reference to their own helpers. If
     * any helper throws, the exception propagates and no partly filled struct is returned.
     */
    public static sVtTopologyUpgradeItem read(org.omg.CORBA.portable.InputStream istream) {
        sVtTopologyUpgradeItem value = new sVtTopologyUpgradeItem();
        value.topologyUpgradeRef = VtTopologyUpgradeHelper.read(istream);
        value.connectionIndex = istream.read_ulong();
        value.upgradeType = eTopologyUpgradeTypeHelper.read(istream);
        value.newConnectionType = eConnectionTypeHelper.read(istream);
        value.oldConnectionType = eConnectionTypeHelper.read(istream);
        value.masterNode = istream.read_boolean();
        value.newConnAttrs = sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.read(istream);
        value.oldConnAttrs = sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.read(istream);
        value.oldCircuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read(istream);
        value.tempCircuitIdList = sellatix.cms.idl.Circuits.circuitIdListHelper.read(istream);
        value.topologyUpgradeState = eTopologyUpgradeStateHelper.read(istream);
        value.oldVtPathDefList = sVtDefListHelper.read(istream);
        value.newVtPathdefList = sVtDefListHelper.read(istream);
        value.destroyOnUpgrade = istream.read_boolean();
        return value;
    }

    /**
     * Emits fields in exactly the order read consumes them. Moving a line here without the same
     * change in read and type() would shift every later field on the wire.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sVtTopologyUpgradeItem value) {
        VtTopologyUpgradeHelper.write(ostream, value.topologyUpgradeRef);
        // write_ulong sends the int's bit pattern, so a connectionIndex of -1 goes out as
        // 4294967295.
        ostream.write_ulong(value.connectionIndex);
        eTopologyUpgradeTypeHelper.write(ostream, value.upgradeType);
        eConnectionTypeHelper.write(ostream, value.newConnectionType);
        eConnectionTypeHelper.write(ostream, value.oldConnectionType);
        ostream.write_boolean(value.masterNode);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(ostream, value.newConnAttrs);
        sellatix.cms.idl.SonetTopology.sConnCreateAttrsHelper.write(ostream, value.oldConnAttrs);
        sellatix.cms.idl.Circuits.sCircuitIdHelper.write(ostream, value.oldCircuitId);
        sellatix.cms.idl.Circuits.circuitIdListHelper.write(ostream, value.tempCircuitIdList);
        eTopologyUpgradeStateHelper.write(ostream, value.topologyUpgradeState);
        sVtDefListHelper.write(ostream, value.oldVtPathDefList);
        sVtDefListHelper.write(ostream, value.newVtPathdefList);
        ostream.write_boolean(value.destroyOnUpgrade);
    }

} // class sVtTopologyUpgradeItemHelper
