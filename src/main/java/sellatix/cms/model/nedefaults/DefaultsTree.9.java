package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.ArrayList;

/**
    Default values operate on a logical DefaultsNode level, while the Java methods that set and get the stored values only 
    operate on a lower level. Thus, we need a translation that moves between the two levels. 
 */
public class DefaultsTree {
    private SDebug db;
    private NeDefaultsModel neDefaultsModel;

    /**
     * Handles the children of the "otn" section. Each recognised name hands its own children to
     * one handler; unknown names are logged and the loop continues.
     */
    private void handleDwdmOtn(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdmOtn: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        for (int i = 0; i < dwdmNodes.length; ++i) {
            String dwdmSection = dwdmNodes[i].getName();
            if (dwdmSection.equals("otnLines")) {
                helpHandleDwdmOtnLineConfig(eqType, dwdmSection, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("g709thresholds")) {
                handleDwdmOtnThresholds(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("fecthresholds")) {
                handleDwdmFecThresholds(eqType, dwdmNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleDwdmOtn: unknown level " + dwdmSection);
            }
        }
    }

    /**
     * Any section other than "trunk" falls back to the client line and port types.
     */
    private void handleDwdmOpticalThresholds(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdmOpticalThresholds: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        for (int i = 0; i < dwdmNodes.length; ++i) {
            eDwdmLineType lineType = eDwdmLineType.DWDM_CLIENT;
            eEqType portType = eEqType.DWDM_CLIENT_PORT;
            String dwdmSection = dwdmNodes[i].getName();
            if (dwdmSection.equals("trunk")) {
                lineType = eDwdmLineType.DWDM_TRUNK;
                portType = eEqType.DWDM_TRUNK_PORT;
            }
            db.fine("handleDwdmOpticalThresholds: " + dwdmSection);
            //thresholds
            IDefaultsNode[] nodes = dwdmNodes[i].getChildren();
            for (int t = 0; t < nodes.length; ++t) {
                // A "warning" child holds one node per PM interval. Every other child is read as
                // an alarm threshold group, with its values directly below it.
                if (nodes[t].getName().equals("warning")) {
                    IDefaultsNode[] opticalThresholdNodes = nodes[t].getChildren();
                    for (int j = 0; j < opticalThresholdNodes.length; ++j) {
                        eIntervalType intrType = eIntervalType.INTERVAL_15_MIN;
                        // Only "1day" selects the day interval; any other name is treated as 15
                        // minutes.
                        if (opticalThresholdNodes[j].getName().equals("1day")) {
                            intrType = eIntervalType.INTERVAL_DAY;
                        }
                        IDefaultsNode[] vals = opticalThresholdNodes[j].getChildren();
                        if (isSet) {
                            setOpticalThresholdsToNodeVals(eqType, portType, lineType, intrType, vals);
                        } else {
                            getOpticalThresholdsFromNodeVals(eqType, portType, lineType, intrType, vals);
                        }
                    }
                } else {
                    IDefaultsNode[] vals = nodes[t].getChildren();
                    if (isSet) {
                        setOpticalAlarmThresholdsToNodeVals(eqType, portType, lineType, vals);
                    } else {
                        getOpticalAlarmThresholdsFromNodeVals(eqType, portType, lineType, vals);
                    }
                }
            }
        }
    }

    /**
     * Loads the termination mode as its enum int; helpSetTermModeAndAisSquelchMode reads it back
     * with from_int, so get and set round-trip through value().
     */
    private void helpGetTermMode(eEqType eqType, IDefaultsElement termElement) throws Exception {
        eTermMode term = neDefaultsModel.getDefTermMode(eqType);
        termElement.initEnumValue(term.value());
    }

    private void helpGetAisSquelchMode(eEqType eqType, IDefaultsElement aisElement) throws Exception {
        eAisSquelchMode ais = neDefaultsModel.getDefAisSquelchMode(eqType);
        aisElement.initEnumValue(ais.value());
    }

    /**
     * Termination mode and AIS squelch mode are stored by one model call, so both are written
     * together whenever either element is dirty. A null element contributes its default:
     * transparent termination, squelch disabled. Elements are marked clean only after
     * setDefDwdmCardConfig returns; if it throws, they stay dirty.
     */
    private void helpSetTermModeAndAisSquelchMode(eEqType eqType, IDefaultsElement termElement, IDefaultsElement aisElement) throws
            Exception {
        eAisSquelchMode mode = eAisSquelchMode.MODE_DISABLE;
        eTermMode term = eTermMode.TERM_TRANSPARENT;
        boolean isDirty = false;
        if (termElement == null) {
            term = eTermMode.TERM_TRANSPARENT;
        } else {
            if (termElement.isDirty()) {
                isDirty = true;
            }
            term = eTermMode.from_int(termElement.getEnumValue());
        }
        if (aisElement == null) {
            mode = eAisSquelchMode.MODE_DISABLE;
        } else {
            if (aisElement.isDirty()) {
                isDirty = true;
            }
            mode = eAisSquelchMode.from_int(aisElement.getEnumValue());
        }
        if (isDirty) {
            db.fine("Setting  termMode " + term.value() + " aisSquelchMode " + mode.value());
            neDefaultsModel.setDefDwdmCardConfig(eqType, term, mode);
            if (termElement != null) {
                termElement.makeClean();
            }
            if (aisElement != null) {
                aisElement.makeClean();
            }
        }
    }

    /**
     * Handles the children of a "client" or "trunk" line section. Port-level settings go to
     * DWDM_TRUNK_PORT for "trunk" and to DWDM_CLIENT_PORT for anything else. Port assignment
     * entries are handled per card, without a port type.
     */
    private void helpHandleDwdmLineConfig(eEqType eqType, String lineType, IDefaultsNode[] nodes, boolean isSet) throws Exception {
        IDefaultsElement defElement;
        eEqType portType = eEqType.DWDM_CLIENT_PORT;
        if (lineType.equals("trunk")) {
            portType = eEqType.DWDM_TRUNK_PORT;
        }
        ArrayList<IDefaultsElement> syncNodes = new ArrayList<IDefaultsElement>();
        for (int i = 0; i < nodes.length; ++i) {
            defElement = (IDefaultsElement) nodes[i];
            String nodeName = defElement.getName();
            db.info("helpHandleDwdmLineConfig: " + lineType + " " + nodeName);
            if (nodeName.equals("ppmPortAssignment") || nodeName.equals("ppmSlotAssignment") || nodeName.equals("mrPortAssignment")) {
                handleConfigurableDwdmPorts(eqType, defElement, isSet);
            } else if (nodeName.equals("State") || nodeName.equals("AdminState")) {
                helpHandleAdminState(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AINSSoakTime")) {
                helpHandleSoakTime(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("TerminationMode")) {
                if (!isSet) {
                    helpGetTermMode(eqType, defElement);
                } else {
                    helpSetTermModeAndAisSquelchMode(eqType, defElement.getSiblingElement("TerminationMode"), null);
                }
            } else if (nodeName.equals("AisSquelchMode")) {
                // Set goes through the combined writer with the TerminationMode sibling, so the
                // pair is stored in one call.
                if (isSet) {
                    helpSetTermModeAndAisSquelchMode(eqType, defElement.getSiblingElement("TerminationMode"), defElement);
                } else {
                    helpGetAisSquelchMode(eqType, defElement);
                }
            } else if (nodeName.equals("SFBER")) {
                helpHandleSfBerLevel(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("SDBER")) {
                helpHandleSdBerLevel(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AlsMode")) {
                helpHandleAlsMode(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AlsRecoveryPulseInterval")) {
                helpHandleAlsRecoveryPulseInterval(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AlsRecoveryPulseDuration")) {
                helpHandleAlsRecoveryPulseDuration(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("SyncMsgIn")) {
                syncNodes.add(defElement);
            } else if (nodeName.equals("SendDoNotUse")) {
                syncNodes.add(defElement);
            } else {
                db.severe("helpHandleDwdmLineConfig(): Unknown line config value >>" + nodeName + "<< on " + defElement.getFullName());
            }
        }
        //handle sync here as we may have both SyncMsgIn and SendDoNotUse on a line
        handleLineSyncConfig(eqType, portType, syncNodes.toArray(new IDefaultsNode[0]), isSet);
    }

    /**
     * Handles optical amplifier card settings. Every setting targets AMP_PORT, and portType only
     * appears in the log line. Only AlsMode is recognised.
     */
    private void helpHandleOptConfig(eEqType eqType, String portType, IDefaultsNode[] nodes, boolean isSet) throws Exception {
        IDefaultsElement defElement;
        eEqType optPortType = eEqType.AMP_PORT;
        for (int i = 0; i < nodes.length; ++i) {
            defElement = (IDefaultsElement) nodes[i];
            String nodeName = defElement.getName();
            db.info("helpHandleOptConfig: " + portType + " " + nodeName);
            if (nodeName.equals("AlsMode")) {
                helpHandleAlsMode(eqType, optPortType, defElement, isSet);
            } else {
                db.severe("helpHandleDwdmLineConfig(): Unknown line config value >>" + nodeName + "<< on " + defElement.getFullName());
            }
        }
    }

    /**
     * On set, G709OTN and FEC are left untouched here. They are written together with the port
     * assignment in handleConfigurableDwdmPorts, which finds them by path. On get they are loaded
     * from the model.
     */
    private void helpHandleDwdmOtnLineConfig(eEqType eqType, String lineType, IDefaultsNode[] nodes, boolean isSet) throws Exception {
        IDefaultsElement defElement;
        eEqType portType = eEqType.DWDM_TRUNK_PORT; // OTN line settings apply to the trunk port
        for (int i = 0; i < nodes.length; ++i) {
            defElement = (IDefaultsElement) nodes[i];
            String nodeName = defElement.getName();
            db.info("helpHandleDwdmOtnLineConfig: " + nodeName);
            if (nodeName.equals("G709OTN")) {
                if (!isSet) {
                    // G709 is kept in the tree as enum 1 for enabled and 0 for disabled;
                    // handleConfigurableDwdmPorts compares against 1 when writing it back.
                    defElement.initEnumValue(neDefaultsModel.getDefG709OTN(eqType) ? 1 : 0);
                }
            } else if (nodeName.equals("FEC")) {
                if (!isSet) {
                    defElement.initEnumValue(neDefaultsModel.getDefFecMode(eqType).value());
                }
            } else if (nodeName.equals("SDBER")) {
                helpHandleLineSdBerLevel(eqType, portType, defElement, isSet);
            } else if (nodeName.equals("AsynchSynchMapping")) {
                helpHandleMappingType(eqType, defElement, isSet);
            } else {
                db.severe("Unknown " + lineType + " otnLines config value " + nodeName);
            }
        }
    }

    /**
     * Handles the "config" section. On set, the "card" and "fc" sections are held back and applied
     * in one call after the loop, because setFcmrConfigToNodeVals needs both. On get, each is read
     * as soon as it is seen. All port settings here use DWDM_CLIENT_PORT.
     */
    private void handleDwdmConfig(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdmConfig: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        IDefaultsElement defElement;
        ArrayList<IDefaultsElement> syncNodes = new ArrayList<IDefaultsElement>();
        eEqType portType = eEqType.DWDM_CLIENT_PORT;
        IDefaultsNode cardNode = null;
        IDefaultsNode fcNode = null;
        for (int i = 0; i < dwdmNodes.length; ++i) {
            String dwdmSection = dwdmNodes[i].getName();
            if (dwdmSection.equals("fc")) {
                if (isSet) {
                    fcNode = dwdmNodes[i];
                } else {
                    getFcmrConfigFromNodeVals(eqType, portType, dwdmNodes[i].getChildren());
                }
            } else if (dwdmSection.equals("card")) {
                if (isSet) {
                    cardNode = dwdmNodes[i];
                } else {
                    getCardMode(eqType, dwdmNodes[i].getChildren());
                }
            } else if (dwdmSection.equals("client") || dwdmSection.equals("trunk")) {
                helpHandleDwdmLineConfig(eqType, dwdmSection, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("payload") || dwdmSection.equals("sonet") || dwdmSection.equals("sdh")) {
                IDefaultsNode[] nodes = dwdmNodes[i].getChildren();
                for (int t = 0; t < nodes.length; ++t) {
                    IDefaultsNode node = nodes[t];
                    String nodeName = node.getName();
                    defElement = (IDefaultsElement) nodes[t];
                    if (nodeName.equals("SFBER")) {
                        helpHandleSfBerLevel(eqType, portType, defElement, isSet);
                    } else if (nodeName.equals("SDBER")) {
                        helpHandleSdBerLevel(eqType, portType, defElement, isSet);
                    } else if (nodeName.equals("SyncMsgIn")) {
                        syncNodes.add(defElement);
                    } else if (nodeName.equals("SendDoNotUse")) {
                        syncNodes.add(defElement);
                    } else {
                        db.severe("handleDwdmConfig(): Unknown payload/sonet/trunk config value " + dwdmSection + " " + nodeName);
                    }
                }
            } else {
                db.severe("Unknown dwdm config value " + dwdmSection);
            }
        }
        // If either "card" or "fc" is absent from the tree, neither is written.
        if (isSet && cardNode != null && fcNode != null) {
            setFcmrConfigToNodeVals(eqType, portType, cardNode.getChildren(), fcNode.getChildren());
        }
        //handle sync here as we may have both SyncMsgIn and SendDoNotUse on a line
        handleLineSyncConfig(eqType, portType, syncNodes.toArray(new IDefaultsNode[0]), isSet);
    }

    /**
     * Top-level DWDM dispatcher. The same walk serves both directions. With isSet true, values in
     * the node tree are pushed into neDefaultsModel. With isSet false, the model's current
     * defaults are loaded into the tree. Unknown section names are logged and skipped rather than
     * thrown.
     */
    private void handleDwdm(eEqType eqType, IDefaultsNode[] dwdmNodes, boolean isSet) throws Exception {
        db.info("handleDwdm: dwdmNodes size = " + dwdmNodes.length + ", applying " + isSet);
        for (int i = 0; i < dwdmNodes.length; ++i) {
            String dwdmSection = dwdmNodes[i].getName();
            db.info("handleDwdm: name = " + dwdmSection);
            if (dwdmSection.equals("pmthresholds")) {
                handleDwdmPm(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("otn")) {
                handleDwdmOtn(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("opticalthresholds")) {
                handleDwdmOpticalThresholds(eqType, dwdmNodes[i].getChildren(), isSet);
            } else if (dwdmSection.equals("config")) {
                handleDwdmConfig(eqType, dwdmNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleDwdm: Shouldnt be here....");
            }
        }
    }

    /**
     * Only "card" is recognised under the optical config section.
     */
    private void handleOptConfig(eEqType eqType, IDefaultsNode[] optNodes, boolean isSet) throws Exception {
        db.info("handleOptConfig: dwdmNodes size = " + optNodes.length + ", applying " + isSet);
        for (int i = 0; i < optNodes.length; ++i) {
            String optSection = optNodes[i].getName();
            if (optSection.equals("card")) {
                helpHandleOptConfig(eqType, optSection, optNodes[i].getChildren(), isSet);
            } else {
                db.severe("Unknown dwdm config value " + optSection);
            }
        }
    }

    private void handleOpt(eEqType eqType, IDefaultsNode[] optNodes, boolean isSet) throws Exception {
        db.info("handleOpt: dwdmNodes size = " + optNodes.length + ", applying " + isSet);
        for (int i = 0; i < optNodes.length; ++i) {
            String optSection = optNodes[i].getName();
            db.info("handleOpt: name = " + optSection);
            if (optSection.equals("config")) {
                handleOptConfig(eqType, optNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleOpt: Shouldnt be here....");
            }
        }
    }

    /**
     * The port type comes from the section name. Codes 28, 29, 30 and 61 share the OCn handler;
     * any other code is logged and skipped.
     */
    private void handleMrcPhysicalThresholds(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrcPhysicalThresholds: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        for (int i = 0; i < mrcNodes.length; ++i) {
            eEqType portType = getMrcPortTypeFromName(mrcNodes[i].getName());
            db.fine("handleMrcPhysicalThresholds: port eEqType= " + portType.value());
            switch (portType.value()) {
                case 28:
                case 29:
                case 30:
                case 61:
                    handleOCnPhysicalThresholds(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                default:
                    db.severe("handleMrcPhysicalThresholds: unknown port eEqType= " + portType.value());
                    break;
            }
        }
    }

    private void handleMrcPm(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrcPm: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        for (int i = 0; i < mrcNodes.length; ++i) {
            eEqType portType = getMrcPortTypeFromName(mrcNodes[i].getName());
            db.fine("handleMrcPm: port eEqType= " + portType.value());
            switch (portType.value()) {
                case 28:
                case 29:
                case 30:
                case 61:
                    handleOCnPm(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                default:
                    db.severe("handleMrcPm: unknown port eEqType= " + portType.value());
                    break;
            }
        }
    }

    private void handleMrcConfig(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrcConfig: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        for (int i = 0; i < mrcNodes.length; ++i) {
            eEqType portType = getMrcPortTypeFromName(mrcNodes[i].getName());
            db.fine("handleMrcConfig: port eEqType= " + portType.value());
            switch (portType.value()) {
                case 28:
                case 29:
                case 30:
                case 61:
                    handleOCnConfig(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                // Only the config walk has a branch for 166. The threshold and PM walks have no
                // case for it, so such sections there are logged and skipped.
                case 166:
                    handleEtherConfig(eqType, portType, mrcNodes[i].getChildren(), isSet);
                    break;
                default:
                    db.severe("handleMrcConfig: unknown port eEqType= " + portType.value());
                    break;
            }
        }
    }

    private void handleMrc(eEqType eqType, IDefaultsNode[] mrcNodes, boolean isSet) throws Exception {
        db.fine("handleMrc: mrcNodes size = " + mrcNodes.length + ", applying " + isSet);
        for (int i = 0; i < mrcNodes.length; ++i) {
            String mrcSection = mrcNodes[i].getName();
            if (mrcSection.equals("physicalthresholds")) {
                handleMrcPhysicalThresholds(eqType, mrcNodes[i].getChildren(), isSet);
            } else if (mrcSection.equals("pmthresholds")) {
                handleMrcPm(eqType, mrcNodes[i].getChildren(), isSet);
            } else if (mrcSection.equals("config")) {
                handleMrcConfig(eqType, mrcNodes[i].getChildren(), isSet);
            } else {
                db.severe("handleMrc: Shouldnt be here....");
            }
        }
    }

    /**
     * Maps a pluggable container section (PPM, Wideband, Broadband, MR) to its slot type, then
     * gets or sets the equipment type assigned to each child. Values travel as names, converted
     * with getEqTypeFromName and getNameFromEqType.
     */
    private void handleMutablePorts(eEqType eqType, IDefaultsNode node, boolean isSet) throws Exception {
        String portType = node.getName();
        db.fine("handleMutablePorts " + portType);
        IDefaultsNode[] dwdmNodes = node.getChildren();
        for (int i = 0; i < dwdmNodes.length; ++i) {

            IDefaultsElement defElement = (IDefaultsElement) dwdmNodes[i];
            String slotName = defElement.getName();
            String slotDec = defElement.getValue();
            eEqType slotId = eEqType.INVALID;

            // Only PPM distinguishes slotAssignment from portAssignment; the other containers use
            // one slot type for every child.
            if (portType.equals("PPM")) {
                if (slotName.equals("slotAssignment")) {
                    slotId = eEqType.PPM_SLOT;
                } else if (slotName.equals("portAssignment")) {
                    slotId = eEqType.PPM_1_PORT;
                } else {
                    db.severe("Unknown pluggable container name " + portType + " " + slotName);
                }

            } else if (portType.equals("Wideband")) {
                slotId = eEqType.WBE_SLOT;
            } else if (portType.equals("Broadband")) {
                slotId = eEqType.BBE_SLOT;
            } else if (portType.equals("MR")) {
                slotId = eEqType.MR_SLOT;
            } else {
                db.severe("Unknown pluggable container name " + portType + " " + slotName);
            }
            // Stays INVALID in the log line below when set finds the element clean.
            eEqType portAssignment = eEqType.INVALID;
            if (isSet) {
                // when we have new auto port assignment, update it if the value has changed
                if (defElement.isDirty()) {
                    portAssignment = getEqTypeFromName(slotDec);
                    neDefaultsModel.setDefPluggableEqType(eqType, slotId, portAssignment);
                    // Cleaned only after the model accepted the value, so a throwing write leaves
                    // the element dirty for the next pass.
                    defElement.makeClean();
                }
            } else {
                portAssignment = neDefaultsModel.getDefPluggableEqType(eqType, slotId);
                slotDec = getNameFromEqType(portAssignment);
                // On get, the tree receives the name form of the model's equipment type, the same
                // form getEqTypeFromName expects on set.
                defElement.initValue(slotDec);
            }
            db.info("Mutable equipment type on " + getNameFromEqType(eqType) + " " + eqType.value() + " " + portType + " " + 
                    portAssignment.value() + " " + slotName + " is " + slotDec);
        }
    }
    
    /**
     * True for PPM_1_PORT and MR_SLOT, but not for PPM_SLOT. Only these containers carry the OTN
     * G709 and FEC settings with their assignment.
     */
    private boolean isPPMPortContainer(eEqType cType) {
        return (cType == eEqType.PPM_1_PORT || cType == eEqType.MR_SLOT);
    }

    /**
     * Get or set the PPM/MR card/port assignment default
     */
    private void handleConfigurableDwdmPorts(eEqType eqType, IDefaultsNode node, boolean isSet) throws Exception {
        // Cast to the concrete DefaultsElement class, so a node of another IDefaultsElement
        // implementation throws ClassCastException.
        DefaultsElement defElement = (DefaultsElement) node;
        String portType = defElement.getName();
        db.fine("handleConfigurableDwdmPorts " + portType);
        eEqType cType = eEqType.INVALID;
        if (portType.equals("ppmPortAssignment")) {
            cType = eEqType.PPM_1_PORT;
        } else if (portType.equals("ppmSlotAssignment")) {
            cType = eEqType.PPM_SLOT;
        } else if (portType.equals("mrPortAssignment")) {
            cType = eEqType.MR_SLOT;
        } else {
            db.severe("Unknown pluggable container name " + portType + " " + portType);
        }
        eEqType portAssignment = eEqType.INVALID;
        if (isSet) {
            // when we have new auto port assignment, update it if the value has changed
            portAssignment = eEqType.from_int(defElement.getEnumValue());
            // The OTN settings are found by a path relative to this element, under the same card's
            // otn.otnLines section. Either lookup may return null, which sends the write down the
            // plain assignment branch.
            IDefaultsElement otnMappingElement = defElement.getCousinElement("//.//.otn.otnLines.G709OTN");
            IDefaultsElement otnFecElement = defElement.getCousinElement("//.//.otn.otnLines.FEC");
            // For a PPM port or MR container with both OTN elements present, the assignment, G709
            // and FEC go to the model in one call. A change to any of the three triggers it, and
            // all three are then marked clean. Otherwise only the assignment is written, and only
            // when it changed.
            if ((isPPMPortContainer(cType)) && (otnMappingElement != null) && (otnFecElement != null)) {
                if (defElement.isDirty() || otnMappingElement.isDirty() || otnFecElement.isDirty()) {
                    // 1 means enabled, matching the get side in helpHandleDwdmOtnLineConfig.
                    boolean g709Enabled = otnMappingElement.getEnumValue() == 1;
                    eDwdmFecMode fecMode = eDwdmFecMode.from_int(otnFecElement.getEnumValue());
                    neDefaultsModel.setDefG709OTN(eqType, cType, portAssignment, g709Enabled, fecMode);
                    defElement.makeClean();
                    otnMappingElement.makeClean();
                    otnFecElement.makeClean();
                }
            } else {
                if (defElement.isDirty()) {
                    neDefaultsModel.setDefPluggableEqType(eqType, cType, portAssignment);
                    defElement.makeClean();
                }
            }
        } else {
            // Get always reads the plain assignment; G709 and FEC are loaded separately through
            // the otnLines section.
            portAssignment = neDefaultsModel.getDefPluggableEqType(eqType, cType);
            defElement.initEnumValue(portAssignment.value());
        }
        db.info("Configurable equipment type on " + getNameFromEqType(eqType) + " " + 
                eqType.value() + portAssignment.value() + " " + portType + " is " + defElement.getEnumValue());
    }

}
