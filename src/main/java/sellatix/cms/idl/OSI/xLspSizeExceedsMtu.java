package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xLspSizeExceedsMtu</code>.
*/
public final class xLspSizeExceedsMtu
	extends org.omg.CORBA.UserException
{
	/**
	 * Exception's member <code>maxMtu</code>
	 */
	public short maxMtu;

	/**
	 * Default constructor.
	 */
	public xLspSizeExceedsMtu()
	{
		// The repository id becomes the message, so getMessage on a default instance yields the
		// id; maxMtu stays 0.
		super(xLspSizeExceedsMtuHelper.id());
	}

	/**
	 * Full constructor for xLspSizeExceedsMtu
	 * @param new_maxMtu initialization for maxMtu
	 */
	public xLspSizeExceedsMtu(short new_maxMtu)
	{
		super(xLspSizeExceedsMtuHelper.id());
		maxMtu = new_maxMtu;
	}

	/**
	 * Full constructor for xLspSizeExceedsMtu, with reason
	 * @param reason the exception reason
	 * @param new_maxMtu initialization for maxMtu
	 */
	public xLspSizeExceedsMtu(String reason, short new_maxMtu)
	{
		// The reason is appended straight after the id with no separator, e.g.
		// "IDL:OSI/xLspSizeExceedsMtu:1.0too big".
		super(xLspSizeExceedsMtuHelper.id() + "" + reason);
		maxMtu = new_maxMtu;
	}


}
