/*
 * Plain data carrier with three public float fields, which sLaserParamsHelper marshals in the
 * order biasCurrent, txPower, rxPower; the no-argument constructor leaves all three at zero.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.portable.IDLEntity;


public final class sLaserParams
	implements IDLEntity
{
	public float biasCurrent = (float)0.0;
	public float txPower = (float)0.0;
	public float rxPower = (float)0.0;

	public sLaserParams() {
	}

	public sLaserParams(float _biasCurrent, float _txPower, float _rxPower) {
		biasCurrent = _biasCurrent;
		txPower = _txPower;
		rxPower = _rxPower;
	}

}
