/*
 * Wraps one eAisSquelchMode in a public value field so it can be passed as a CORBA Streamable.
 * Reading replaces value with the decoded enum, and writing encodes the current value, both
 * through eAisSquelchModeHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class eAisSquelchModeHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Public member <code>value</code> of type {@link sellatix.cms.idl.Dwdm.eAisSquelchMode}.
     */
    public eAisSquelchMode value;

    /**
     * Default Constructor.
     */
    public eAisSquelchModeHolder() {
    }

    public eAisSquelchModeHolder(final eAisSquelchMode initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return eAisSquelchModeHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream _input) {
        value = eAisSquelchModeHelper.read(_input);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream _output) {
        // Set value before calling this, because the helper calls value() on it.
        eAisSquelchModeHelper.write(_output, value);
    }
}
