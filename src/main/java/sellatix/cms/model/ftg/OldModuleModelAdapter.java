/*
 * Presents an existing module model as IModuleModel, forwarding port-group state, pre-provisioning
 * and electrical-PG checks to the wrapped model while working out path-to-port mappings itself.
 * Whether a card is electrical is decided from its equipment type, and the three port/path
 * mappings return null or 0 for any other card. For an electrical card, a port's HoNum and LoNum
 * come from the node's framing type: the first HoLo number for that framing and lo size is shifted
 * by the port's zero-based position, and getPortForPath inverts this by scanning ports in order.
 * Several other queries return fixed values or throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.List;

public class OldModuleModelAdapter extends OldEntityModelAdapter implements IModuleModel {

    public OldModuleModelAdapter(IModuleModel delegate,
                                 OldNodeModelDelegateAdapter delegator) {
        super(delegate, delegator);
    }

    public IModuleModel getOldModel() {
        return (IModuleModel) getOldEntityModel();
    }

    public void setPortGroupState(short grpIndex,
                                  boolean closed)
            throws UnsupportedOperation, ProvisionError {
        getOldModel().setPortGroupState(grpIndex, closed);
    }

    public boolean isPortGroupStateClosed(short grpIndex)
            throws UnsupportedOperation, ProvisionError {
        return getOldModel().isPortGroupStateClosed(grpIndex);
    }

    /**
     * True only for the equipment types listed in the switch; every other type falls through and
     * stays false.
     */
    protected boolean isElectricalCard() {
        boolean electrical = false;
        switch (getEqType()) {
            case eEqType._DS1_LINE_CARD:
            case eEqType._DS1N_LINE_CARD:
            case eEqType._DS3_LINE_CARD:
            case eEqType._DS3N_LINE_CARD:
            case eEqType._DS3XM_LINE_CARD:
            case eEqType._EC1_LINE_CARD:
            case eEqType._EC1N_LINE_CARD:
            case eEqType._E1N_LINE_CARD:
            case eEqType._E3_LINE_CARD:
            case eEqType._DS3I_LINE_CARD:
            case eEqType._DS3IN_LINE_CARD:
            case eEqType._E1_LINE_CARD:
                electrical = true;
                break;
        }
        return electrical;
    }

    /**
     * Requires both an electrical card and a port index of 5 or 6; any other index, or a
     * non-electrical card, gives false.
     */
    protected boolean doIncrementInInverseHierarchyOrder(int portIndex) {
        return isElectricalCard() &&
                (portIndex == 5 ||
                        portIndex == 6);
    }

    /**
     * Same electrical-card gate as above, but only port index 7 qualifies.
     */
    protected boolean doIncrementInNormalHierarchyOrder(int portIndex) {
        return isElectricalCard() &&
                portIndex == 7;
    }

    /**
     * Counts every child entity as a port, so the valid port range follows the size of the child
     * list.
     */
    protected int getNumPorts() {
        return getChildren().size();
    }

    /**
     * Ports are numbered from 1: with 4 children, numbers 1 to 4 pass, while 0, negatives and 5
     * throw IllegalArgumentException.
     */
    protected void checkPortNumber(int portNumber) {
        if (portNumber <= 0 || portNumber > getNumPorts()) {
            throw new IllegalArgumentException("invalid port #");
        }
    }

    /**
     * A non-electrical card gets null without the port number being checked. Otherwise the path
     * width becomes a lo circuit size, the first HoLo number for the node's framing and that size
     * is built, and the group offset portNumber - 1 is added, so port 1 gets the first number
     * unchanged and port 3 is two groups on; the LoNum part is returned.
     */
    public ILoNum getLoNumForPort(int portNumber, int pathWidth) {
        ILoNum result = null;
        if (isElectricalCard()) {
            checkPortNumber(portNumber);
            int framingType = getNodeModel().getFramingType();
            int loSize = CircuitSize.width2sizeOfLoCircuit(pathWidth).getEnum();
            result = HoLoFactory.addGroupOffset(HoLoFactory.createHoLoNum(HoLoFactory.createFirstHoNum(
                    framingType), HoLoFactory.createFirstLoNum(framingType,
                    loSize)),
                    portNumber - 1).getLoNum();
        }
        return result;
    }

    /**
     * Same derivation as getLoNumForPort, returning the HoNum part instead; the two must stay in
     * step because getPortForPath compares against both.
     */
    public IHoNum getHoNumForPort(int portNumber, int pathWidth) {
        IHoNum result = null;
        if (isElectricalCard()) {
            checkPortNumber(portNumber);
            int framingType = getNodeModel().getFramingType();
            int loSize = CircuitSize.width2sizeOfLoCircuit(pathWidth).getEnum();
            result = HoLoFactory.addGroupOffset(HoLoFactory.createHoLoNum(HoLoFactory.createFirstHoNum(
                    framingType), HoLoFactory.createFirstLoNum(framingType,
                    loSize)),
                    portNumber - 1).getHoNum();
        }
        return result;
    }

    /**
     * Returns a 1-based port number, or 0 when the card is not electrical or no port matches.
     */
    public int getPortForPath(ILoNum portLoNum,
                              IHoNum portHoNum) {
        int result = 0;
        if (!isElectricalCard()) {
            return result;
        }
        int numPorts = getNumPorts();
        int framingType = getNodeModel().getFramingType();
        // The given LoNum's width is reused as the path width for the per-port derivations; -1
        // only marks a missing LoNum, and that branch never uses it.
        int loSize = portLoNum != null ? portLoNum.getLoPathWidth() : -1;
        // With no LoNum, only the first HoNum for the framing type is recognised, and it maps to
        // port 1; any other HoNum gives 0.
        if (portLoNum == null) {
            IHoNum firstHoNum = HoLoFactory.createFirstHoNum(framingType);
            if (firstHoNum.equals(portHoNum)) {
                result = 1;
            }
        } else if (portHoNum == null &&
                loSize == 7) {
            // A LoNum of width 7 with no HoNum is not resolved to any port.
            result = 0;
        } else {
            // Ports are tried from 1 upward and the first match wins. A given HoNum must match as
            // well; with a null HoNum the LoNum alone decides, so a LoNum equal to port 2's
            // derived LoNum returns 2.
            for (int i = 1; i <= numPorts; i++) {
                ILoNum loNum = getLoNumForPort(i, loSize);
                // getLoNumForPort may return null
                if (loNum != null &&
                        loNum.equals(portLoNum)) {
                    if (portHoNum != null) {
                        IHoNum hoNum = getHoNumForPort(i, loSize);
                        if (hoNum != null &&
                                hoNum.equals(portHoNum)) {
                            result = i;
                            break;
                        }
                    } else {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public boolean isValidPGElectricalCard() {
        return getOldModel().isValidPGElectricalCard();
    }

    /**
     * Fixed at false for every module, unlike isElectricalCard, which inspects the equipment type.
     */
    public boolean isOpticsCard() {
        return false;
    }

    public List getPortsInGroup(IPortModel portModel, int subType) {
        throw new FeatureNotSupported("getPortsInGroup is not supported");
    }

    public boolean areInterfacesInited() {
        throw new FeatureNotSupported("areInterfacesInited()");
    }

    public boolean isIndustryMapped(IHoNum hoNum) {
        return false;
    }

    public boolean isPreProvisioned() {
        return getOldModel().isPreProvisioned();
    }

    public boolean isRPRMode() {
        throw new FeatureNotSupported("inRPRMode()");
    }
    public boolean hasPPC() {
    	throw new FeatureNotSupported("hasPPC");
    }
	public IPortModel getPortModelForPath(IEntityModel entityModel,
			ILoNum portLoNum, IHoNum portHoNum) {
        throw new FeatureNotSupported("getPortModelForPath()");
	}

}
