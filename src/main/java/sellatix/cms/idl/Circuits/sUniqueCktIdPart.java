/*
 * CORBA struct holding one integer, uniqueId, whose wire form is defined by
 * sUniqueCktIdPartHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sUniqueCktIdPart
        implements org.omg.CORBA.portable.IDLEntity
{
        public int uniqueId;

	public sUniqueCktIdPart ()
	{
	} // ctor

	public sUniqueCktIdPart (int _uniqueId)
	{
		uniqueId = _uniqueId;
	} // ctor

} // class sUniqueCktIdPart
