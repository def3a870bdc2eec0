/*
 * Pairs a name with a CORBA object reference. The name starts as an empty string, while ref starts
 * null until it is set.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

public final class sNamedRef implements IDLEntity {
    public String name = "";
    public org.omg.CORBA.Object ref;
    
    public sNamedRef () {}

    public sNamedRef (String name, org.omg.CORBA.Object ref) {
        this.name = name;
        this.ref = ref;
    }
}
