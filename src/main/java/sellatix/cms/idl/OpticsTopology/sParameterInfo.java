/*
 * Holds one parameter entry, an index with its key and value structs, which sParameterInfoHelper
 * marshals in this order.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.portable.IDLEntity;

public final class sParameterInfo implements IDLEntity {
    public int index;
    public sParameterKey key;
    public sParameterValue value;

    public sParameterInfo() 
    { }

    public sParameterInfo(int _index, sParameterKey _key, sParameterValue _value) {
        index = _index;
        key = _key;
        value = _value;
    }
}
