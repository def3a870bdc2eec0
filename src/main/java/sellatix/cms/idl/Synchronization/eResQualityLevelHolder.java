/*
 * Streamable container for an eResQualityLevel, giving CORBA a mutable slot for out and inout
 * parameters. Reading, writing and the TypeCode all come from eResQualityLevelHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class eResQualityLevelHolder implements org.omg.CORBA.portable.Streamable {
    public eResQualityLevel value;

    /**
     * value is null until it is set.
     */
    public eResQualityLevelHolder() {
    }

    public eResQualityLevelHolder(eResQualityLevel initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = eResQualityLevelHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        eResQualityLevelHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return eResQualityLevelHelper.type();
    }

}
