package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks a defaults tree by node name and dispatches each level to a handler. When apply is true
 * the set*ToNodeVals helpers are used, otherwise the get*FromNodeVals helpers. Most unrecognised
 * names are logged as severe, but several levels instead fall back to a default value and keep
 * going.
 */
public class DefaultsTree {

    private SDebug db;


    private void handleOCnPhysicalThresholds(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCnPhysicalThresholds: ocnNodes size = " + nodes.length + ", applying " + apply);

        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();

            if (name.equals("warning")) {
                handleOCnWarningPhysicalThresholds(eqType, portType, nodes[i].getChildren(), apply);
            } else if (name.equals("alarm")) {
                // A null interval tells the helper these are alarm thresholds. The "alarm" child
                // under "warning" takes the same path.
                helpHandleOCnAlarmPhysicalThresholds(eqType, portType, nodes[i].getChildren(), null, apply);
            } else {
                db.severe("Unexpected data: " + name);
            }
        }
    }

    private void handleOCnWarningPhysicalThresholds(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCnWaringPhysicalThresholds: ocnNodes size = " + nodes.length + ", applying " + apply);

        eIntervalType interval;

        for (int i = 0; i < nodes.length; i++) {
            // The interval is reset for each node so a previous "15min" or "1day" does not carry
            // over. "alarm" and unknown names both reach the helper with a null interval.
            interval = null;
            String name = nodes[i].getName();

            if (name.equals("15min")) {
                interval = eIntervalType.INTERVAL_15_MIN;
            } else if (name.equals("1day")) {
                interval = eIntervalType.INTERVAL_DAY;
            } else if (name.equals("alarm")) {
                // if there is no interval, we got alarm thresholds
            } else {
                db.severe("Unexpected data: " + name);
            }

            helpHandleOCnAlarmPhysicalThresholds(eqType, portType, nodes[i].getChildren(), interval, apply);
        }
    }


    private void handleOCnPm(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCnPm: ocnPmNodes size = " + nodes.length + ", applying " + apply);

        eIntervalType interval;

        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();
            boolean nearEnd;

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                nearEnd = true;
                // Any child other than "farend" counts as near end.
                if (children[j].getName().equals("farend")) nearEnd = false;

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    // Any grandchild other than "1day" is treated as a 15-minute bucket.
                    interval = eIntervalType.INTERVAL_15_MIN;
                    if (grandchildren[k].getName().equals("1day")) interval = eIntervalType.INTERVAL_DAY;

                    // The top-level node name is passed through unchanged as the PM group name.
                    helpHandleOCnPm(name, eqType, portType, grandchildren[k].getChildren(), nearEnd, interval, apply);
                }
            }
        }
    }


    private void handleOCnConfig(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        // A null eqType or portType is logged as -1 rather than dereferenced.
        db.fine("handleOCnConfig: ocnNodes size = " + nodes.length + " " + (eqType == null ? -1 : eqType.value()) + " " +
                 (portType == null ? -1 : portType.value()) + ", applying " + apply);

        // Sync and SSM elements are only collected during the walk. handleLineSyncConfig is called
        // once after all nodes, so it sees the final portType. It is called even when nothing was
        // collected, with a zero-length array.
        List<IDefaultsElement> syncNodes = new ArrayList<>();   // special case!

        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();

            if (name.equals("line")) {

                IDefaultsNode[] children = nodes[i].getChildren();
                for (int j = 0; j < children.length; j++) {
                    String childName = children[j].getName();
                    // Each child is cast before its name is checked, so a child that is not an
                    // IDefaultsElement throws ClassCastException even if its name would only have
                    // been logged.
                    IDefaultsElement element = (IDefaultsElement)children[j];

                    if (childName.equals("SFBER")) {
                        helpHandleSfBerLevel(eqType, portType, element, apply);
                    } else if (childName.equals("SDBER")) {
                        helpHandleSdBerLevel(eqType, portType, element, apply);
                    } else if (childName.equals("State") || childName.equals("AdminState")) {
                        helpHandleAdminState(eqType, portType, element, apply);
                    } else if (childName.equals("AINSSoakTime")) {
                        helpHandleSoakTime(eqType, portType, element, apply);

                    // Special case!  pull out the SSM and Sync stuff and save for later
                    } else if (childName.equals("SyncMsgIn")) {
                        syncNodes.add(element);
                    } else if (childName.equals("AdminSSMIn")) {
                        syncNodes.add(element);
                    } else if (childName.equals("Send<FF>DoNotUse")) {
                        syncNodes.add(element);
                    } else if (childName.equals("SendDoNotUse")) {
                        syncNodes.add(element);
                    }
                    // End special case

                    else if (childName.equals("LineLength")) {
                        helpHandleLineLength(eqType, portType, element, apply);
                    } else if (childName.equals("PJStsMon#") || childName.equals("PJVC4Mon#")) {
                        helpHandlePJStsMon(eqType, portType, element, apply);
                    } else if (childName.equals("RxEqualization")) {
                        helpHandleRxEqualization(eqType, portType, element, apply);
                    } else if (childName.equals("AlsMode")) {
                        helpHandleAlsMode(eqType, portType, element, apply);
                    } else if (childName.equals("AlsRecoveryPulseInterval")) {
                        helpHandleAlsRecoveryPulseInterval(eqType, portType, element, apply);
                    } else if (childName.equals("AlsRecoveryPulseDuration")) {
                        helpHandleAlsRecoveryPulseDuration(eqType, portType, element, apply);
                    } else if (childName.equals("SendAISOnFacilityLoopback")) {
                        helpHandleAisOnFacilityLoopback(eqType, portType, element, apply);
                    } else if (childName.equals("SendAISOnTerminalLoopback")) {
                        helpHandleAisOnTerminalLoopback(eqType, portType, element, apply);
                    } else {
                        db.severe("handleOCnConfig(): Unknown line config value " + childName);
                    }
                }

            } else if (name.equals("sts") || name.equals("vc4")) {

                IDefaultsNode[] children = nodes[i].getChildren();
                for (int j = 0; j < children.length; j++) {
                    String childName = children[j].getName();
                    IDefaultsElement element = (IDefaultsElement)children[j];

                    if (childName.equals("IPPMEnabled")) {
                        helpHandleIppmEnabled(eqType, portType, element, apply);
                    } else {
                        db.severe("Unknown sts/vc4 config value " + childName);
                    }
                }

            } else if (name.equals("card")) {

                IDefaultsNode[] children = nodes[i].getChildren();
                // This overwrites the method's portType for the rest of the call, not just this
                // branch. Any "line" or "sts"/"vc4" node after a "card" node, and the deferred
                // sync handling at the end, also run with OSCM_PORT.
                portType = eEqType.OSCM_PORT;
                for (int j = 0; j < children.length; j++) {
                    String childName = children[j].getName();
                    IDefaultsElement element = (IDefaultsElement)children[j];

                    if (childName.equals("AlsMode")) {
                        helpHandleAlsMode(eqType, portType, element, apply);
                    } else {
                        db.severe("handleOCnConfig(): Unknown line config value >>" + childName + "<< on " +
                                                   element.getFullName());
                    }
                }
            } else {
                db.severe("Unknown config value " + name);
            }
        }

        // Special case!  Handle the sync stuff now
        handleLineSyncConfig(eqType, portType, syncNodes.toArray(new IDefaultsNode[0]), apply);
    }


    /**
     * Top-level OCn dispatch. Unknown section names are logged, and the remaining sections are
     * still processed.
     */
    private void handleOCn(eEqType eqType, eEqType portType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.fine("handleOCn: ocnNodes size = " + nodes.length + ", applying " + apply);

        for (int i = 0; i < nodes.length; i++) {

            String name = nodes[i].getName();

            if (name.equals("physicalthresholds")) {
                handleOCnPhysicalThresholds(eqType, portType, nodes[i].getChildren(), apply);
            } else if (name.equals("pmthresholds")) {
                handleOCnPm(eqType, portType, nodes[i].getChildren(), apply);
            } else if (name.equals("config")) {
                handleOCnConfig(eqType, portType, nodes[i].getChildren(), apply);
            } else {
                db.severe("handleOCn: Shouldnt be here...." + name);
            }
        }
    }


    /**
     * Handles PM thresholds for cards keyed by client data rate. The port type here is always the
     * DWDM client port.
     */
    private void helpHandleDwdmPmByDataRate(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("helpHandleDwdmPm: dwdmNodes size = " + nodes.length + ". appplying " + apply);

        eDataRate rate;
        eEqType portType;
        eIntervalType interval;

        for (int i = 0; i < nodes.length; i++) {
            // An unknown rate name is only logged. Its children are still walked and passed on
            // with a null rate.
            rate = null;
            portType = eEqType.DWDM_CLIENT_PORT;
            
            String name = nodes[i].getName();
            if (name.equals("oc3") || name.equals("stm1") ) {
                rate = eDataRate.OC3;
            } else if (name.equals("oc12") || name.equals("stm4") ) {
                rate = eDataRate.OC12;
            } else if (name.equals("oc48") || name.equals("stm16") ) {
                rate = eDataRate.OC48;
            } else if (name.equals("oc192") || name.equals("stm64") ) {
                rate = eDataRate.OC192;
            } else if (name.equals("1gethernet") ) {
                rate = eDataRate.ONE_GE;
            } else if (name.equals("1gfiberchannel") ) {
                rate = eDataRate.ONE_GFC;
            } else if (name.equals("1gficon") ) {
                rate = eDataRate.ONE_GFICON;
            } else if (name.equals("2gfiberchannel") ) {
                rate = eDataRate.TWO_GFC;
            } else if (name.equals("2gficon") ) {
                rate = eDataRate.TWO_GFICON;
            } else {
                db.severe("Unexpected data rate " + name);
            }

            db.fine("helpHandleDwdmPm: " + name);

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                String childName = children[j].getName();
                db.fine("helpHandleDwdmPm: child1 " + childName + " size = " + children.length);

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    boolean nearEnd = true;
                    // The interval set at this level is used only by the "8b10b" branch. Line and
                    // section thresholds take interval3 from the level below. A "farend" node
                    // leaves the interval at 15 minutes.
                    interval = eIntervalType.INTERVAL_15_MIN;

                    if (grandchildren[k].getName().equals("farend")) nearEnd = false;
                    else if (grandchildren[k].getName().equals("15min")) interval = eIntervalType.INTERVAL_15_MIN;
                    else if (grandchildren[k].getName().equals("1day")) interval = eIntervalType.INTERVAL_DAY;

                    db.fine("helpHandleDwdmPm: child2 " + grandchildren[k].getName() + " size = " + grandchildren.length);

                    if (childName.equals("8b10b")) {
                        IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();

                        // 8b10b thresholds sit one level higher than line and section thresholds,
                        // so the great-grandchildren are the leaf values here.
                        if (apply) set8B10BPmToNodeVals(eqType, portType, rate, greatGrandchildren, interval);
                        else get8B10BPmFromNodeVals(eqType , portType, rate, greatGrandchildren, interval);

                    } else {
                        IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();
                        for (int m = 0; m < greatGrandchildren.length; m++) {
                            eIntervalType interval3 = eIntervalType.INTERVAL_15_MIN;

                            if (greatGrandchildren[m].getName().equals("1day")) interval3 = eIntervalType.INTERVAL_DAY;
                            db.fine("helpHandleDwdmPm: child3 " + greatGrandchildren[m].getName() + " size = " + greatGrandchildren.length);

                            IDefaultsNode[] leafNodes = greatGrandchildren[m].getChildren();

                            // "line"/"ms" and "section"/"rs" are the SONET and SDH names for the
                            // same thresholds and share one path.
                            if (childName.equals("line") || childName.equals("ms")) {
                                db.fine("helpHandleDwdmPm: provisioning line");
                                if (apply) setLinePmToNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                                else getLinePmFromNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                            } else if (childName.equals("section") || childName.equals("rs")) {
                                db.fine("helpHandleDwdmPm: provisioning section");
                                if (apply) setSectionPmToNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                                else getSectionPmFromNodeVals(eqType, portType, rate, leafNodes, nearEnd, interval3);
                            } else {
                                db.severe("helpHandleDwdmPm: couldn't set from node vals for " + rate + " " + childName +
                                           ": eq " + eqType.value() + " port type " + portType.value() + " buckets " +
                                           leafNodes.length + " end " + nearEnd + " int " + interval3.value());
                            }
                        }
                    }
                }
            }
        }
    }


    private void helpHandleDwdmPmByLineType(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("helpHandleDwdmPm: dwdmNodes size = " + nodes.length + ", applying " + apply);

        eDwdmLineType lineType;
        eEqType portType;
        eIntervalType interval;

        for (int i = 0; i < nodes.length; i++) {
            // Any name other than "trunk", "sonet" or "sdh" is handled as a client line, with no
            // error logged.
            lineType = eDwdmLineType.DWDM_CLIENT;
            portType = eEqType.DWDM_CLIENT_PORT;

            String name = nodes[i].getName();

            if (name.equals("trunk") || name.equals("sonet") || name.equals("sdh")) {
                lineType = eDwdmLineType.DWDM_TRUNK;
                portType = eEqType.DWDM_TRUNK_PORT;
            }

            db.fine("helpHandleDwdmPm: " + name + " port type= " + portType.value());

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                String childName = children[j].getName();
                db.fine("helpHandleDwdmPm: child1 " + childName + " size = " + children.length);

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    boolean nearEnd = true;

                    if (grandchildren[k].getName().equals("farend")) nearEnd = false;

                    db.fine("helpHandleDwdmPm: child2 " + grandchildren[k].getName() + " size = " + grandchildren.length);

                    IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();
                    for (int m = 0; m < greatGrandchildren.length; m++) {
                        interval = eIntervalType.INTERVAL_15_MIN;

                        if (greatGrandchildren[m].getName().equals("1day")) interval = eIntervalType.INTERVAL_DAY;
                        db.fine("helpHandleDwdmPm: child3 " + greatGrandchildren[m].getName() + " size = " + greatGrandchildren.length);

                        IDefaultsNode[] leafNodes = greatGrandchildren[m].getChildren();

                        if (childName.equals("line") || childName.equals("ms")) {
                            db.fine("helpHandleDwdmPm: provisioning line");
                            if (apply) setLinePmToNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                            else getLinePmFromNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                        } else if (childName.equals("section") || childName.equals("rs")) {
                            db.fine("helpHandleDwdmPm: provisioning section");
                            if (apply) setSectionPmToNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                            else getSectionPmFromNodeVals(eqType, portType, lineType, leafNodes, nearEnd, interval);
                        } else {
                            db.severe("helpHandleDwdmPm: couldn't set from node vals for " + name + " " + childName +
                                       ": eq " + eqType.value() + " port type " + portType.value() +
                                       " buckets " + leafNodes.length + " end " + nearEnd + " int " + interval.value());
                        }
                    }
                }
            }
        }
    }

    private void handleDwdmPm(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        // Only these card types are handled. Any other type is logged, and no node is read or
        // written.
        if (eqType == eEqType.TXP_MR_2_5G_LINE_CARD  ||  eqType == eEqType.TXPP_MR_2_5G_LINE_CARD) {
            helpHandleDwdmPmByDataRate(eqType, nodes, apply);
        } else if ((eqType == eEqType.TXP_MR_10G_LINE_CARD)
                || (eqType == eEqType.MXP_2_5G_10G_LINE_CARD)
                || (eqType == eEqType.TXP_MR_10E_LINE_CARD)
                || (eqType == eEqType.MXP_2_5G_10E_LINE_CARD)
                || (eqType == eEqType.MXP_MR_10DME_LINE_CARD)
                || (eqType == eEqType.MXP_MR_2_5G_LINE_CARD)
                || (eqType == eEqType.MXPP_MR_2_5G_LINE_CARD)) {
            helpHandleDwdmPmByLineType(eqType, nodes, apply);
        } else {
            db.severe("Unexpected nXp card type " + getNameFromEqType(eqType));
        }
    }

    private void handleDwdmOtnThresholds(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("handleDwdmOtnThresholds: dwdmNodes size = " + nodes.length + ", applying " + apply);


        eIntervalType interval;
        eMonitorType monitorType;
        // OTN thresholds are always handled against the trunk port, whatever the node names are.
        eEqType portType = eEqType.DWDM_TRUNK_PORT;

        for (int i = 0; i < nodes.length; i++) {

            // Any name other than "pm" is treated as section monitoring, not just an explicit
            // section name.
            monitorType = eMonitorType.MON_SECTION;
            String name = nodes[i].getName();
            if (name.equals("pm")) monitorType = eMonitorType.MON_PATH;

            IDefaultsNode[] children = nodes[i].getChildren();
            for (int j = 0; j < children.length; j++) {
                boolean nearEnd = true;
                name = children[j].getName();
                if (name.equals("farend")) nearEnd = false;

                IDefaultsNode[] grandchildren = children[j].getChildren();
                for (int k = 0; k < grandchildren.length; k++) {
                    interval = eIntervalType.INTERVAL_15_MIN;
                    name = grandchildren[k].getName();
                    if (name.equals("1day")) interval = eIntervalType.INTERVAL_DAY;

                    IDefaultsNode[] greatGrandchildren = grandchildren[k].getChildren();

                    if (apply) setOtnPmToNodeVals(eqType, portType, greatGrandchildren, nearEnd, interval, monitorType);
                    else getOtnPmFromNodeVals(eqType, portType, greatGrandchildren, nearEnd, interval, monitorType);
                }
            }
        }
    }

    /**
     * Each node is one interval bucket: "1day" selects the daily interval, and any other name
     * selects 15 minutes.
     */
    private void helpHandleDwdmFecThresholds(eEqType eqType, eEqType portType, eDwdmFecMode mode, IDefaultsNode[] nodes, boolean apply) throws Exception {
        eIntervalType interval;

        for (int i = 0; i < nodes.length; i++) {

            String name = nodes[i].getName();
            db.fine("Getting FEC interval of " + name);
            interval = eIntervalType.INTERVAL_15_MIN;
            if (name.equals("1day")) interval = eIntervalType.INTERVAL_DAY;

            IDefaultsNode[] children = nodes[i].getChildren();

            if (apply) setFecPmToNodeVals(eqType, portType, interval, mode, children);
            else getFecPmFromNodeVals(eqType, portType, interval, mode, children);
        }
    }

    private void handleDwdmFecThresholds(eEqType eqType, IDefaultsNode[] nodes, boolean apply) throws Exception {

        db.info("handleDwdmFecThresholds: dwdmNodes size = " + nodes.length + ", applying " + apply);

        eDwdmFecMode mode;
        eEqType portType;

        // portType is set once, before the loop, and is never reset per node. A "standard" or
        // "enhanced" node therefore uses the port chosen by the last rate node before it. Example:
        // nodes "oc3" then "enhanced" give enhanced FEC with OC3_PORT, while "enhanced" alone
        // gives OC192_PORT.
        portType = eEqType.OC192_PORT;

        for (int i = 0; i < nodes.length; i++) {
            // Unlike portType, the mode goes back to standard for every node, so only an
            // "enhanced" node itself uses ENHANCED_FEC.
            mode = eDwdmFecMode.STANDARD_FEC;
            String name = nodes[i].getName();

            // For a name matched by no branch, the node itself becomes the only interval node. Its
            // own name then picks the interval ("1day", else 15 min) and its children are read as
            // the thresholds.
            IDefaultsNode[] nodesForFec = new IDefaultsNode[1];
            nodesForFec[0] = nodes[i];

            db.fine("handleDwdmFecThresholds: " + name);

            if (name.equals("oc3") || name.equals("stm1") ) {
                portType = eEqType.OC3_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("oc12") || name.equals("stm4") ) {
                portType = eEqType.OC12_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("oc48") || name.equals("stm16") ) {
                portType = eEqType.OC48_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("1gethernet") ) {
                portType = eEqType.ONE_GE_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("1gfiberchannel") ) {
                portType = eEqType.FC1G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("1gficon") ) {
                portType = eEqType.FICON1G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("2gfiberchannel") ) {
                portType = eEqType.FC2G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("2gficon") ) {
                portType = eEqType.FICON2G_PORT;
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("standard") ) {
                nodesForFec = nodes[i].getChildren();
            } else if (name.equals("enhanced") ) {
                mode = eDwdmFecMode.ENHANCED_FEC;
                nodesForFec = nodes[i].getChildren();
            }
            helpHandleDwdmFecThresholds(eqType, portType, mode, nodesForFec, apply);
        }
    }
}
