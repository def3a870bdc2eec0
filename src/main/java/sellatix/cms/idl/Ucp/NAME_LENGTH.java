package sellatix.cms.idl.Ucp;

/**
* Max length of a name.
*/
public interface NAME_LENGTH
{

	/**
	* The value
	*/
	public static final short value = (short) 64;

} // end interface NAME_LENGTH
