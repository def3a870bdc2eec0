package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;

/**
 * Operations and limits for LAPD terminations. The MTU limits are in bytes; T200 and T203 are
 * timer bounds.
 */
public interface LapdFactoryOperations
{
	/**
	*<b><i>
	*This is the minimum acceptable size for a LAPD MTU.
	*</i></b>
	**/
	short MIN_MTU = 512;
	/**
	*<b><i>
	*This is the maximum acceptable size for a LAPD MTU.
	*</i></b>
	**/
	short MAX_MTU = 1500;
	/**
	*<b><i>
	*This is the maximum acceptable value for the T200 timer.
	*</i></b>
	**/
	short MAX_T200 = 20000;
	/**
	*<b><i>
	*This is the minimum acceptable value for the T200 timer.
	*</i></b>
	**/
	short MIN_T200 = 200;
	/**
	*<b><i>
	*This is the minimum acceptable value for the T203 timer.
	*</i></b>
	**/
	short MIN_T203 = 4000;
	/**
	*<b><i>
	*This is the maximum acceptable value for the T203 timer.
	*</i></b>
	**/
	int MAX_T203 = 120000;
	/**
	*<b><i>
	*This fetches the LAPD terminations.
	*</i></b>
	**/
	sLapdTerm[] getLapdTerms();
	/**
	*<b><i>
	*This is the minimum acceptable size for a LAPD MTU.
	*</i></b>
	**/
	short getMinMtu();
	/**
	*<b><i>
	*This changes the properties of a LAPD termination.
	*</i></b>
	**/
	void editLapdTerm(sLapdTerm term) throws xConfigError, xNoSuchLapdTerm, xInvalidDcc, xLspSizeExceedsMtu;
}
