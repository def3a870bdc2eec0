/*
 * Streamable holder for an eReferenceCondition, used when a CORBA call must pass the value back
 * through a parameter. _read, _write and _type all defer to eReferenceConditionHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class eReferenceConditionHolder implements org.omg.CORBA.portable.Streamable {
    public eReferenceCondition value;

    /**
     * Leaves value null until it is set.
     */
    public eReferenceConditionHolder() {
    }

    public eReferenceConditionHolder(eReferenceCondition initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = eReferenceConditionHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        eReferenceConditionHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eReferenceConditionHelper.type();
    }

}
