/*
 * Carries a General reference as a streamable parameter, reading and writing it through
 * GeneralHelper and reporting the helper's TypeCode.
 */
package sellatix.cms.idl.EtherMedia;

/**
* Operations for Ethernet100Media devices.
*/
public final class GeneralHolder implements org.omg.CORBA.portable.Streamable {

	public General value;

	public GeneralHolder() {
	} // ctor

	public GeneralHolder(General value) {
		this.value = value;
	} // ctor

	public org.omg.CORBA.TypeCode _type() {
		return GeneralHelper.type();
	} // _type
	/**
	 * Replaces value with the reference read and narrowed from the stream.
	 */
	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = GeneralHelper.read(istream);
	} // read
	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		GeneralHelper.write(ostream, value);
	} // write
}
