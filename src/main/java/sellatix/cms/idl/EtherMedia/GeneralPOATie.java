/*
 * Serves the General CORBA interface through the tie approach: the class takes its request
 * dispatching from the GeneralPOA skeleton and passes every operation to a separate
 * GeneralOperations object held in _delegate. Each override passes its arguments through unchanged
 * and returns the delegate's result, so any declared exception the delegate throws goes back to
 * the caller as it is. The delegate can be replaced through its setter, and each forwarding method
 * reads the field when it runs. A POA given to the constructor takes the place of the one the
 * skeleton would supply, and that POA is the one used when the servant needs a default, as for
 * _this.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.PortableServer.POA;

public class GeneralPOATie extends GeneralPOA{
    /**
     * Receives every forwarded call and is never checked for null, so a null delegate makes any
     * operation fail with a NullPointerException when it is invoked.
     */
    private GeneralOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the skeleton's choice.
     */
    private POA _poa;

    /**
     * Binds only the delegate and leaves the POA to the inherited default.
     */
    public GeneralPOATie(GeneralOperations delegate) {
        this._delegate = delegate;

    }

    /**
     * Binds the delegate and fixes the POA that _default_POA will return from then on.
     */
    public GeneralPOATie(GeneralOperations delegate, POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }

    /**
     * Obtains this servant's object reference with _this_object and narrows it through
     * GeneralHelper to the typed General interface.
     */
    public sellatix.cms.idl.EtherMedia.General _this() {
        return sellatix.cms.idl.EtherMedia.GeneralHelper.narrow(_this_object());
    }

    /**
     * Works like the no-argument form, but hands the ORB to _this_object so the servant is bound
     * to that ORB before the reference is made.
     */
    public sellatix.cms.idl.EtherMedia.General _this(org.omg.CORBA.ORB orb) {
        return sellatix.cms.idl.EtherMedia.GeneralHelper.narrow(_this_object(orb));
    }

    /**
     * Returns the current delegate, the object that carries out each operation.
     */
    public GeneralOperations _delegate() {
        return _delegate;
    }

    /**
     * Replaces the delegate that every forwarding method below reads when it is called.
     */
    public void _delegate(GeneralOperations delegate) {
        this._delegate = delegate;
    }

    /**
     * Returns the POA given at construction if there is one; otherwise returns whatever the
     * inherited skeleton supplies.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }
    
    /**
     * Passes the new port settings on for the given line; any of the three declared exceptions
     * raised by the delegate goes straight back to the remote caller.
     */
    @Override
    public void setAsapPosPortAdminInfo(int lineId, sAsapPosPortAdminInfo newInfo) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface {
    	_delegate.setAsapPosPortAdminInfo(lineId, newInfo);
    }

    /**
     * Line-keyed getters such as this one return the delegate's structure as it is, with no
     * caching or copying done here.
     */
    @Override
    public sEtherTxpdStats getTxpdLineStats(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getTxpdLineStats(lineId);
    }

    @Override
    public void setML2PosPortAdminInfo(int lineId, sML2PosPortAdminInfo newInfo) throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface {
    	_delegate.setML2PosPortAdminInfo(lineId, newInfo);
    }

    /**
     * This method and setLineAdminInfo declare xInvalidMauType in place of the xWrongInterfaceType
     * found on most line setters, so callers handle a different set of failures.
     */
    @Override
    public void setLineAdminInfoNoProv(int lineId, sLineAdminInfo newInfo) throws xInvalidMauType, xNoSuchInterface {
    	_delegate.setLineAdminInfoNoProv(lineId, newInfo);
    }

    @Override
    public sGmacLineInfo getGmacLineInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getGmacLineInfo(lineId);
    }

    /**
     * Default-valued methods like this one take an equipment type in place of a line or slot, and
     * each declares only xNotSupportedOnEquipment.
     */
    @Override
    public boolean getDefaultIosConsolePortAccess(eEqType type) throws xNotSupportedOnEquipment {
    	return _delegate.getDefaultIosConsolePortAccess(type);
    }

    /**
     * Takes both a card type and a port type; the result uses the same sML2PosPortAdminInfo
     * structure as the ML2 POS port methods.
     */
    @Override
    public sML2PosPortAdminInfo getDefaultCE1000PosPortAdminInfo(eEqType cardType, eEqType portType) throws xNotSupportedOnEquipment {
    	return _delegate.getDefaultCE1000PosPortAdminInfo(cardType, portType);
    }

    @Override
    public sML2PosPortAdminInfo getML2PosPortAdminInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getML2PosPortAdminInfo(lineId);
    }

    @Override
    public void setDefaultIosRadiusRelayAccess(eEqType type, boolean allow) throws xNotSupportedOnEquipment {
    	_delegate.setDefaultIosRadiusRelayAccess(type, allow);
    }

    @Override
    public sLineAdminInfo getLineAdminInfo(int lineId) throws xNoSuchInterface {
    	return _delegate.getLineAdminInfo(lineId);
    }

    /**
     * The _4_01 getter and setter work on sGmacLineAdminInfo_4_01, a structure separate from the
     * one used by getGmacLineAdminInfo and setGmacLineAdminInfo.
     */
    @Override
    public sGmacLineAdminInfo_4_01 getGmacLineAdminInfo_4_01(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getGmacLineAdminInfo_4_01(lineId);
    }

    @Override
    public sL2scEtherPortInfo getL2scEtherPortInfo(int lineId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
    	return _delegate.getL2scEtherPortInfo(lineId);
    }

    /**
     * Declares the widest exception set in this class, nine types, and each one comes from the
     * delegate and is rethrown untouched.
     */
    @Override
    public void setGmacLineAdminInfo_4_01(int lineId, sGmacLineAdminInfo_4_01 newInfo) throws xInvalidState, xInvalidWaterMarkValue, xInvalidEtherTransponderProvisioning, xWrongInterfaceType, xUni2PortAutonegProvError, xProvisionError, xNoSuchInterface, xInvalidMaxFrameSize, xTransponderInvalidWithCircuits {
    	_delegate.setGmacLineAdminInfo_4_01(lineId, newInfo);
    }

    /**
     * Slot-keyed list calls hand back the delegate's array as it is, including an empty one, with
     * no copy made.
     */
    @Override
    public sSonetPathsPosPortInfo[] getSonetPathsPosPortInfoList(int slot) throws xNoSuchEquipment, xNotSupportedOnEquipment {
    	return _delegate.getSonetPathsPosPortInfoList(slot);
    }

    @Override
    public sAsapEtherLineInfo getAsapEtherLineInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getAsapEtherLineInfo(lineId);
    }

    @Override
    public sML2PosPortInfo getML2PosPortInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getML2PosPortInfo(lineId);
    }

    @Override
    public sML2PosPortInfo getCE1000PosPortInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getCE1000PosPortInfo(lineId);
    }

    /**
     * Returns the int from the delegate exactly as given; this method converts no units.
     */
    @Override
    public int getStatsLineLastClearedTime(int lineId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
    	return _delegate.getStatsLineLastClearedTime(lineId);
    }

    @Override
    public void clearLineStats(int lineId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
    	_delegate.clearLineStats(lineId);
    }

    @Override
    public sL2scEtherPortStats getL2scEtherPortStats(int lineId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
    	return _delegate.getL2scEtherPortStats(lineId);
    }

    @Override
    public sL2scPosPortStats getL2scPosPortStats(int lineId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface {
    	return _delegate.getL2scPosPortStats(lineId);
    }

    @Override
    public void setAsapEtherLineAdminInfo(int lineId, sAsapEtherLineAdminInfo newInfo) throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface {
    	_delegate.setAsapEtherLineAdminInfo(lineId, newInfo);
    }

    @Override
    public void setDefaultML2MapperEtherLineAdminInfo(eEqType cardType, eEqType portType, sML2MapperEtherLineAdminInfo info) throws xNotSupportedOnEquipment {
    	_delegate.setDefaultML2MapperEtherLineAdminInfo(cardType, portType, info);
    }

    @Override
    public boolean getIosRadiusRelayAccess(int slot) throws xNoSuchEquipment, xNotSupportedOnEquipment {
    	return _delegate.getIosRadiusRelayAccess(slot);
    }

    /**
     * The only method here that declares xInUse, alongside provisioning, equipment and support
     * errors.
     */
    @Override
    public void setCardFpgaMode(int slot, eCardFpgaMode cardMode) throws xProvisioningError, xInUse, xNoSuchEquipment, xNotSupportedOnEquipment {
    	_delegate.setCardFpgaMode(slot, cardMode);
    }

    @Override
    public sGmacLineAdminInfo getGmacLineAdminInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getGmacLineAdminInfo(lineId);
    }

    @Override
    public sML2MapperEtherLineAdminInfo getML2MapperEtherLineAdminInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getML2MapperEtherLineAdminInfo(lineId);
    }

    @Override
    public sAsapEtherLineAdminInfo getAsapEtherLineAdminInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getAsapEtherLineAdminInfo(lineId);
    }

    @Override
    public void setCE1000PosPortAdminInfo(int lineId, sML2PosPortAdminInfo newInfo) throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface {
    	_delegate.setCE1000PosPortAdminInfo(lineId, newInfo);
    }

    @Override
    public boolean getIosConsolePortAccess(int lineId) throws xNoSuchEquipment, xNotSupportedOnEquipment {
    	return _delegate.getIosConsolePortAccess(lineId);
    }

    @Override
    public void setGmacLineAdminInfo(int lineId, sGmacLineAdminInfo newInfo) throws xWrongInterfaceType, xInvalidState, xInvalidMaxFrameSize, xProvisionError, xNoSuchInterface {
    	_delegate.setGmacLineAdminInfo(lineId, newInfo);
    }

    @Override
    public sML2MapperEtherLineAdminInfo getDefaultML2MapperEtherLineAdminInfo(eEqType cardType, eEqType portType) throws xNotSupportedOnEquipment {
    	return _delegate.getDefaultML2MapperEtherLineAdminInfo(cardType, portType);
    }

    @Override
    public void setML2MapperEtherLineAdminInfo(int lineId, sML2MapperEtherLineAdminInfo newInfo) throws xWrongInterfaceType, xProvisioningError, xInvalidState, xNoSuchInterface {
    	_delegate.setML2MapperEtherLineAdminInfo(lineId, newInfo);
    }

    @Override
    public void setIosRadiusRelayFunctionAccess(int slot, boolean allow) throws xNoSuchEquipment, xNotSupportedOnEquipment {
    	_delegate.setIosRadiusRelayFunctionAccess(slot, allow);
    }

    @Override
    public sSonetPathsPosChipInfo[] getSonetPathsPosChipInfoList(int slot) throws xNoSuchEquipment, xNotSupportedOnEquipment {
    	return _delegate.getSonetPathsPosChipInfoList(slot);
    }

    @Override
    public sCE1000EtherLineAdminInfo getCE1000EtherLineAdminInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getCE1000EtherLineAdminInfo(lineId);
    }

    @Override
    public sML2PosPortAdminInfo getCE1000PosPortAdminInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getCE1000PosPortAdminInfo(lineId);
    }

    @Override
    public sCE1000EtherLineInfo getCE1000EtherLineInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getCE1000EtherLineInfo(lineId);
    }

    @Override
    public void setCE1000EtherLineAdminInfo(int lineId, sCE1000EtherLineAdminInfo newInfo) throws xWrongInterfaceType, xProvisioningError, xInvalidState, xInvalidWaterMarkValue, xNoSuchInterface {
    	_delegate.setCE1000EtherLineAdminInfo(lineId, newInfo);
    }

    @Override
    public boolean getDefaultIosRadiusRelayAccess(eEqType type) throws xNotSupportedOnEquipment {
    	return _delegate.getDefaultIosRadiusRelayAccess(type);
    }

    @Override
    public void setLineAdminInfo(int lineId, sLineAdminInfo newInfo) throws xInvalidMauType, xNoSuchInterface {
    	_delegate.setLineAdminInfo(lineId, newInfo);
    }

    @Override
    public sLineInfo getLineInfo(int lineId) throws xNoSuchInterface {
    	return _delegate.getLineInfo(lineId);
    }

    @Override
    public sEtherStats getLineStats(int lineId) throws xNoSuchInterface {
    	return _delegate.getLineStats(lineId);
    }

    @Override
    public void setDefaultIosConsolePortAccess(eEqType type, boolean allow) throws xNotSupportedOnEquipment {
    	_delegate.setDefaultIosConsolePortAccess(type, allow);
    }

    @Override
    public void setIosConsolePortAccess(int lineId, boolean allow) throws xNoSuchEquipment, xNotSupportedOnEquipment {
    	_delegate.setIosConsolePortAccess(lineId, allow);
    }

    @Override
    public sML2EtherLineInfo getML2EtherLineInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getML2EtherLineInfo(lineId);
    }

    /**
     * The only getter here that declares xProvisionError, alongside the communication and
     * interface errors.
     */
    @Override
    public sL2scPosPortInfo getL2scPosPortInfo(int lineId) throws xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface {
    	return _delegate.getL2scPosPortInfo(lineId);
    }

    @Override
    public sAsapPosPortAdminInfo getAsapPosPortAdminInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getAsapPosPortAdminInfo(lineId);
    }

    @Override
    public sAsapPosPortInfo getAsapPosPortInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getAsapPosPortInfo(lineId);
    }

    @Override
    public sCE1000EtherLineAdminInfo getDefaultCE1000EtherLineAdminInfo(eEqType cardType, eEqType portType) throws xNotSupportedOnEquipment {
    	return _delegate.getDefaultCE1000EtherLineAdminInfo(cardType, portType);
    }

    @Override
    public void setDefaultCE1000EtherLineAdminInfo(eEqType cardType, eEqType portType, sCE1000EtherLineAdminInfo info) throws xNotSupportedOnEquipment {
    	_delegate.setDefaultCE1000EtherLineAdminInfo(cardType, portType, info);
    }

    @Override
    public eCardFpgaMode getCardFpgaMode(int slot) throws xNoSuchEquipment, xNotSupportedOnEquipment {
    	return _delegate.getCardFpgaMode(slot);
    }

    @Override
    public sEtherGmacStats getGmacLineStats(int lineId) throws xWrongInterfaceType, xNoSuchInterface {
    	return _delegate.getGmacLineStats(lineId);
    }

    /**
     * Declares no checked exceptions, so only runtime exceptions from the delegate can come out of
     * it.
     */
    @Override
	public sEtherAttributes[] getInterfacesOnSlot(int slot) {
		return _delegate.getInterfacesOnSlot(slot);
	}

    /**
     * Setter counterpart of getDefaultCE1000PosPortAdminInfo, passing the same card type, port
     * type and structure straight through.
     */
    @Override
	public void setDefaultCE1000PosPortAdminInfo(eEqType cardType, eEqType portType,
			sML2PosPortAdminInfo info) throws xNotSupportedOnEquipment {
		_delegate.setDefaultCE1000PosPortAdminInfo(cardType,portType,info);
	}
}
