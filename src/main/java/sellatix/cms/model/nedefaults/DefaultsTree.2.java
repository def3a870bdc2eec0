package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.s8B10BPmThresholds;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.FCMedia.eFCMediaType;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.util.SDebug;

/**
 * This class applies edited default-value nodes to NeDefaultsModel. Each set method builds a full
 * struct from a list of nodes, writes it only if some node is dirty, and marks the nodes clean
 * only after the write returns.
 */
public class DefaultsTree {
    private SDebug db;
    private NeDefaultsModel neDefaultsModel;

    private void set8B10BPmToNodeVals(eEqType eqType, eEqType subEqType, eDataRate dataRate, IDefaultsNode[] nodes, eIntervalType intervalType) throws Exception {
        boolean isDifferent = false;

        // copy the components
        s8B10BPmThresholds threshes = new s8B10BPmThresholds(0, 0, 0, 0, 0, 0);
        // The struct starts at all zeros and is rebuilt from every node, so a field with no node
        // is sent as 0 once any node is dirty.
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String value = node.getValue();
            isDifferent |= node.isDirty();

            if (node.getName().equals("validPackets")) {
                // Values are parsed only inside a matched branch, so an unknown name is logged
                // whatever its text.
                threshes.validPkts = Long.parseLong(value);
            } else if (node.getName().equals("invalidPackets")) {
                threshes.invalidPkts = Long.parseLong(value);
            } else if (node.getName().equals("codeGroupViolations")) {
                threshes.codeViol = Long.parseLong(value);
            } else if (node.getName().equals("idleOrderedSets")) {
                threshes.idleSets = Long.parseLong(value);
            } else if (node.getName().equals("nonIdleOrderedSets")) {
                threshes.nonIdleSets = Long.parseLong(value);
            } else if (node.getName().equals("dataCodeGroups")) {
                threshes.dataSets = Long.parseLong(value);
            } else
                db.severe("set8B10BPmToNodeVals: Unknown line pm parm " + node.getName());
        }

        // Nothing is written unless at least one node changed, but clean nodes still supply their
        // values to the full struct. If the write throws, makeClean is not reached and the nodes
        // stay dirty.
        if (isDifferent) {
            neDefaultsModel.setDef8B10BPmThr(eqType, subEqType, dataRate, intervalType, threshes);
            //make node clean
            makeClean(nodes);
        }
    }

    private void setVtPathPmToNodeVals(eEqType eqType, eEqType subEqType, IDefaultsNode[] nodes, boolean isNear, eIntervalType intervalType) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sVtThresholds thresholds = new sVtThresholds(0, 0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            // Each value is parsed before its name is matched, so any non-integer value throws,
            // even under an unknown name.
            int value = Integer.parseInt(node.getValue());
            isDifferent |= node.isDirty();

            // CV and EB both fill cv, so if both appear the later node wins.
            if (node.getName().equals("CV") || node.getName().equals("EB")) {
                thresholds.cv = value;
            } else if (node.getName().equals("ES")) {
                thresholds.es = value;
            } else if (node.getName().equals("SES")) {
                thresholds.ses = value;
            } else if (node.getName().equals("UAS")) {
                thresholds.uas = value;
            } else if (node.getName().equals("FC")) {
                thresholds.fc = value;
            } else if (node.getName().equals("BBE")) {
                thresholds.bbe = value;
            } else
                db.severe("setVtPathPmToNodeVals: Unknown vt pm parm " + node.getName());
        }

        if (isDifferent) {
            neDefaultsModel.setDefVtThr(eqType, subEqType, isNear, intervalType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    private void setStsPathPmToNodeVals(eEqType eqType, eEqType subEqType, short stsType, IDefaultsNode[] nodes, boolean isNear, eIntervalType intervalType) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sPathThresholds thresholds = new sPathThresholds(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            db.fine("setStsPathPmToNodeVals() " + nodes[i].getFullName());
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            // Each value is parsed before its name is matched, so one non-integer value aborts the
            // whole save.
            int value = Integer.parseInt(node.getValue());
            isDifferent |= node.isDirty();

            if (node.getName().equals("CV") || node.getName().equals("EB")) {
                thresholds.cv = value;
            } else if (node.getName().equals("ES")) {
                thresholds.es = value;
            } else if (node.getName().equals("SES")) {
                thresholds.ses = value;
            } else if (node.getName().equals("UAS")) {
                thresholds.uas = value;
            } else if (node.getName().equals("FC")) {
                thresholds.fc = value;
            } else if (node.getName().equals("BBE")) {
                thresholds.bbe = value;
            } else if (node.getName().equals("PPJC-PDET")) {
                // The PDET names fill the "In" fields and the PGEN names fill the "Out" fields.
                thresholds.pjpIn = value;
            } else if (node.getName().equals("PPJC-PGEN")) {
                thresholds.pjpOut = value;
            } else if (node.getName().equals("NPJC-PDET")) {
                thresholds.pjnIn = value;
            } else if (node.getName().equals("NPJC-PGEN")) {
                thresholds.pjnOut = value;
            } else if (node.getName().equals("PJCDIFF")) {
                thresholds.pjDiff = value;
            } else if (node.getName().equals("PJCS-PGEN")) {
                thresholds.pjOutSec = value;
            } else if (node.getName().equals("PJCS-PDET")) {
                thresholds.pjInSec = value;
            } else
                db.severe("setStsPathPmToNodeVals: Unknown sts pm parm " + node.getName());
        }

        if (isDifferent) {
            neDefaultsModel.setDefPathThrCmn(eqType, subEqType, stsType, isNear, intervalType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    private void setOtnPmToNodeVals(eEqType eqType, eEqType subEqType, IDefaultsNode[] nodes, boolean isNear, eIntervalType intervalType, eMonitorType mon_typ) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sOTNThresholds thresholds = new sOTNThresholds(0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            int value = Integer.parseInt(node.getValue());
            isDifferent |= node.isDirty();

            if (node.getName().equals("ES")) {
                thresholds.es = value;
            } else if (node.getName().equals("SES")) {
                thresholds.ses = value;
            } else if (node.getName().equals("UAS")) {
                thresholds.uas = value;
            } else if (node.getName().equals("FC")) {
                thresholds.fc = value;
            } else if (node.getName().equals("BBE")) {
                thresholds.bbe = value;
            } else
                db.severe("setOtnPmToNodeVals: Unknown otn pm parm " + node.getName() + " " + node.getValue());
        }

        if (isDifferent) {
            neDefaultsModel.setDefOtnThr(eqType, subEqType, isNear, intervalType, mon_typ, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    private void setFecPmToNodeVals(eEqType eqType, eEqType subEqType, eIntervalType intervalType, eDwdmFecMode fecMode, IDefaultsNode[] nodes) throws Exception {
        boolean isDifferent = false;

        // copy the components
        sFECPmThresholds thresholds = new sFECPmThresholds(0, 0, 0, 0, 0);
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String value = node.getValue();
            isDifferent |= node.isDirty();

            if (node.getName().equals("BitErrorsCorrected")) {
                thresholds.bitErrCor = Long.parseLong(value);
            } else if (node.getName().equals("UncorrectableWords")) {
                thresholds.uncorWords = Long.parseLong(value);
            } else
                db.severe("setFecPmToNodeVals: Unknown fec pm parm " + node.getName());
        }

        if (isDifferent) {
            neDefaultsModel.setDefFecThr(eqType, subEqType, intervalType, fecMode, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    /**
     * Helper fn; does drudgery
     * Assumes that only "adjustable" thresholds appear in the table
     * Returns null if no node was dirty.
     * @param nodes
     */
    private sLaserThresholds helpSetOpticalThresholdsToNodeVals(IDefaultsNode[] nodes, sLaserThresholds laserThresh) throws Exception {
        boolean isDifferent = false;
        // The struct passed in is changed in place, not copied here, so the caller's object
        // carries the new values even when this method returns null. Fields without a matching
        // node, such as the low laser bias, keep the values already in it.
        sLaserThresholds thresholds = laserThresh;
        // power values are stored as value * 10 + 400, bias as value * 10
        float floatValue;
        double adder = 400.0;
        double multiplier = 10.0;

        // copy components
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String name = node.getName();
            String valueStr = node.getValue();
            // Every value is parsed before its name is checked, so a non-numeric value throws even
            // for an unknown or unchanged node, and nothing is saved.
            floatValue = Float.parseFloat(valueStr);
            db.fine("Setting " + name + " from " + valueStr + " i.e. " + floatValue);
            isDifferent |= node.isDirty();
            // Worked example: a power of -5.5 is stored as -5.5 * 10 + 400 = 345, and a bias of
            // 12.34 is stored as 123.4, which Math.round makes 123.
            if (name.equals("LowTxPower")) {
                thresholds.txPower.low = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("LowRxPower")) {
                thresholds.rxPower.low = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("HighTxPower")) {
                thresholds.txPower.high = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("HighRxPower")) {
                thresholds.rxPower.high = Math.round((float) (floatValue * multiplier + adder));
            } else if (name.equals("HighLaserBias")) {
                thresholds.laserBias.high = Math.round((float) (floatValue * multiplier));
            } else
                db.severe("helpSetOpticalThresholdsToNodeVals: Unknown laser thresholds parm "
                          + node.getName());
        }

        if (isDifferent) {
            db.fine("Setting optical thresholds:");
            db.fine("txPower:     low=" + thresholds.txPower.low   + " high=" + thresholds.txPower.high);
            db.fine("rxPower:     low=" + thresholds.rxPower.low   + " high=" + thresholds.rxPower.high);
            db.fine("laserBias:   high=" + thresholds.laserBias.high);
        } else {
            // Null tells the caller that no node was dirty, so it skips the write and leaves the
            // nodes as they are.
            thresholds = null;
        }

        return thresholds;
    }

    // set optics thresholds
    private void setOpticalThresholdsToNodeVals(eEqType eqType, eEqType subEqType, eDwdmLineType lineType, eIntervalType intervalType, IDefaultsNode[] nodes) throws Exception {
        // The current defaults are read first so that thresholds without a node keep their stored
        // value instead of being zeroed.
        sLaserThresholds laserThresh = neDefaultsModel.getDefOpticsThr(eqType, subEqType, lineType, intervalType);

        sLaserThresholds thresholds = helpSetOpticalThresholdsToNodeVals(nodes, laserThresh);
        if (thresholds != null) {
            neDefaultsModel.setDefOpticsThr(eqType, subEqType, lineType, intervalType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    // set optics alarm thresholds
    private void setOpticalAlarmThresholdsToNodeVals(eEqType eqType, eEqType subEqType, eDwdmLineType lineType, IDefaultsNode[] nodes) throws Exception {
        // The current alarm defaults are read first for the same reason, so fields without a node
        // are kept.
        sLaserThresholds laserThresh = neDefaultsModel.getDefOpticsAlmThr(eqType, subEqType, lineType);

        sLaserThresholds thresholds = helpSetOpticalThresholdsToNodeVals(nodes, laserThresh);
        if (thresholds != null) {
            neDefaultsModel.setDefOpticsAlmThr(eqType, subEqType, lineType, thresholds);
            //make node clean
            makeClean(nodes);
        }
    }

    private boolean setDistExtensionConfigToNodeVals(sFCLineAdminInfo configSettings, IDefaultsNode[] nodes) throws Exception {
        boolean isDifferent = false;
        // This returns whether any child changed and leaves saving to the caller, which or-s the
        // result into its own flag.
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            isDifferent |= node.isDirty();
            String name = node.getName();
            String valueStr = node.getValue();

            if (name.equals("Enabled")) {
                configSettings.portDistanceExtension = stringToBool(valueStr);
            } else if (name.equals("AutoDetect")) {
                configSettings.creditAutoDetect = stringToBool(valueStr);
            } else if (name.equals("NumCredits")) {
                configSettings.numCredits = Short.parseShort(valueStr);
            } else if (name.equals("AutoadjustGFPBufferThreshold")) {
                configSettings.gfpBufferAutoThreshold = stringToBool(valueStr);
            } else if (name.equals("NumGFPBuffers")) {
                configSettings.gfpNumBuffers = Short.parseShort(valueStr);
            } else {
               db.severe("setDistExtConfigToNodeValues: Unknown config value " + name);
            }
        }
        return isDifferent;
    }

    private boolean setEnhancedFcFiconConfigToNodeVals(sFCLineAdminInfo configSettings, IDefaultsNode[] nodes) throws Exception {
        boolean isDifferent = false;

        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            isDifferent |= node.isDirty();
            String name = node.getName();
            String valueStr = node.getValue();

            if (name.equals("IngressIdleFiltering")) {
                configSettings.ingressFiltering = stringToBool(valueStr);
            } else if (name.equals("MaxFrameSize")) {
                configSettings.maxFrameSize = Short.parseShort(valueStr);
            } else {
                db.severe("setEnhancedFcFiconConfigToNodeValues: Unknown config value " + name);
            }
        }
        return isDifferent;
    }

    private void setFcmrConfigToNodeVals(eEqType eqType, eEqType subEqType, IDefaultsNode[] nodes, IDefaultsNode[] portNodes) throws Exception {
        IDefaultsElement node;
        boolean isDifferent = false;
        eCardOperMode operMode = null;

        // copy card-specific stuff
        for (int i = 0; i < nodes.length; i++) {
            node = (IDefaultsElement) nodes[i];
            String name = node.getName();

            if (name.equals("Mode")) {
                operMode = eCardOperMode.from_int(node.getEnumValue());
                // The Mode node's dirty flag replaces the flag rather than being or-ed into it, so
                // a later Mode node overrides an earlier one. If no Mode child exists, operMode
                // stays null and that null is passed on.
                isDifferent = node.isDirty();
            } else {
                db.severe("setFcmrConfigToNodeVals(): unknown " + name);
            }
        }

        // The card-level dirty flag seeds the port-level check, so a changed Mode alone triggers
        // the combined write.
        setFcmrConfigToNodeVals(eqType, subEqType, operMode, portNodes, isDifferent);
    }


    private void setFcmrConfigToNodeVals(eEqType eqType, eEqType subEqType, eCardOperMode operMode, IDefaultsNode[] nodes, boolean isDifferent) throws Exception {
        sFCLineAdminInfo configSettings = neDefaultsModel.getDefFcmrConfig(eqType, subEqType);
        IDefaultsElement node;

        // loopback is always reset; doing so counts as a change
        if (configSettings.portLoopback != eLoopback.NO_LOOPBACK) {
            isDifferent = true;
            configSettings.portLoopback = eLoopback.NO_LOOPBACK;
        }

       // copy interface stuff
        for (int i = 0; i < nodes.length; i++) {
            String name = nodes[i].getName();

            if (name.equals("distanceExtension")) {
                isDifferent |= setDistExtensionConfigToNodeVals(configSettings, nodes[i].getChildren());
            } else if (name.equals("enhancedFibreChannelFicon")) {
                isDifferent |= setEnhancedFcFiconConfigToNodeVals(configSettings, nodes[i].getChildren());
            } else {
                node = (IDefaultsElement) nodes[i];
                isDifferent |= node.isDirty();

                if (name.equals("State") || name.equals("AdminState")) {
                    configSettings.portState = eAdminState.from_int(node.getEnumValue());

                } else if (name.equals("AINSSoakTime")) {
                    // Soak time is written through its own call rather than into configSettings,
                    // yet its dirty flag still forces the config write below.
                    helpHandleSoakTime(eqType, subEqType, node, true);

                } else if (name.equals("MediaType")) {
                    configSettings.portMediaType = eFCMediaType.from_int(node.getEnumValue());

                } else if (name.equals("DistanceExtensionVsLinkRecovery")) {
                    // A value of 1 turns distance extension on and link recovery off, 2 does the
                    // reverse, and any other value turns both off. The "Enabled" child of
                    // distanceExtension also writes portDistanceExtension, so whichever of the two
                    // comes later in nodes wins.
                    int newVal = node.getEnumValue();
                    configSettings.portDistanceExtension = (newVal == 1);
                    configSettings.portLinkRecovery = (newVal == 2);
                } else {
                    db.severe("setFcmrConfigToNodeValues: Unknown config value " + name);
                }
            }
        }

        if (isDifferent) {
            neDefaultsModel.setDefFcmrConfig(eqType, subEqType, operMode, configSettings);
            // Assume setDefFcmrConfig didn't blow up so make node clean
            makeClean(nodes);
        }
    }

    /**
     * When fromSave is true, node values are written to the model. Otherwise the model's mode is
     * loaded into the nodes.
     */
    private void handleCardMode(eEqType eqType, IDefaultsNode node, boolean fromSave) throws Exception {
        if (fromSave)
                setCardMode(eqType, node.getChildren());
            else
                getCardMode(eqType, node.getChildren());
    }

    private void getCardMode(eEqType eqType, IDefaultsNode[] nodes) throws Exception {
        eCardOperMode operMode = neDefaultsModel.getDefCardOperMode(eqType);

        for (int i = 0; i < nodes.length; i++) {
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            if (node.getName().equals("Mode"))
                node.initEnumValue(operMode.value());
        }
    }

    private void setCardMode(eEqType eqType, IDefaultsNode[] nodes) throws Exception {
        for (int i = 0; i < nodes.length; i++) {
            // Each Mode node is saved and cleaned on its own, so a throwing write leaves later
            // nodes unsaved and still dirty.
            boolean isDifferent = false;
            Object number = null;
            IDefaultsElement node = (IDefaultsElement) nodes[i];
            String name = node.getName();

            String valueStr = node.getValue();

            if (name.equals("Mode")) {
                eCardOperMode operMode = eCardOperMode.from_int(node.getEnumValue());
                isDifferent = node.isDirty();

                if (isDifferent) {
                    neDefaultsModel.setDefCardOperMode(eqType, operMode);
                    node.makeClean();
                }
            }
        }
    }

    private void helpApplyDwdmPmByDataRate(eEqType eqType, IDefaultsNode[] dwdmNodes) throws Exception {
        db.info("helpApplyToDwdmPm: dwdmNodes size = " + dwdmNodes.length);
        boolean isNear;
        eIntervalType intervalType;
        IDefaultsNode[] pmByDirNodes, children, grandChildren;
        // Every PM threshold set here is saved under the client port sub-type.
        eEqType subEqType = eEqType.DWDM_CLIENT_PORT;

        for (int i = 0; i < dwdmNodes.length; i++) { // by dataRate
            eDataRate dataRate = null;
            String name = dwdmNodes[i].getName();
            // SONET and SDH names map to the same rate. An unrecognised name is only logged, and
            // its children are still processed with a null dataRate.
            if (name.equals("oc3") || name.equals("stm1")) {
                dataRate = eDataRate.OC3;
            } else if (name.equals("oc12") || name.equals("stm4")) {
                dataRate = eDataRate.OC12;
            } else if (name.equals("oc48") || name.equals("stm16")) {
                dataRate = eDataRate.OC48;
            } else if (name.equals("oc192") || name.equals("stm64")) {
                dataRate = eDataRate.OC192;
            } else if (name.equals("1gethernet")) {
                dataRate = eDataRate.ONE_GE;
            } else if (name.equals("1gfiberchannel")) {
                dataRate = eDataRate.ONE_GFC;
            } else if (name.equals("1gficon")) {
                dataRate = eDataRate.ONE_GFICON;
            } else if (name.equals("2gfiberchannel")) {
                dataRate = eDataRate.TWO_GFC;
            } else if (name.equals("2gficon")) {
                dataRate = eDataRate.TWO_GFICON;
            } else
                db.severe("Unexpected data rate " + name);

            children = dwdmNodes[i].getChildren(); // by line/section
            for (int j = 0; j < children.length; j++) {
                String levelName = children[j].getName(); // section or ms
                grandChildren = children[j].getChildren();
                for (int k = 0; k < grandChildren.length; k++) {
                    // Direction and interval start as near end and 15 minutes for each grandchild.
                    // "farend" changes only the direction and leaves the interval to the children
                    // below.
                    isNear = true;
                    intervalType = eIntervalType.INTERVAL_15_MIN;
                    if (grandChildren[k].getName().equals("farend")) {
                        isNear = false;
                    } else if (grandChildren[k].getName().equals("15min")) {
                        intervalType = eIntervalType.INTERVAL_15_MIN;
                    } else if (grandChildren[k].getName().equals("1day")) {
                        intervalType = eIntervalType.INTERVAL_DAY;
                    }

                    // 8b10b thresholds sit one level higher, with no near/far split, so isNear is
                    // not passed.
                    if (levelName.equals("8b10b")) {
                        pmByDirNodes = grandChildren[k].getChildren();
                        set8B10BPmToNodeVals(eqType, subEqType, dataRate, pmByDirNodes, intervalType);
                    } else {
                        IDefaultsNode[] pmByDirNodesParent = grandChildren[k].getChildren();
                        for (int m = 0; m < pmByDirNodesParent.length; m++) {
                            // intervalType is not reset inside this loop, so once a 1day child is
                            // seen, every later child in this list is also saved as daily.
                            if (pmByDirNodesParent[m].getName().equals("1day")) {
                                intervalType = eIntervalType.INTERVAL_DAY;
                            }
                            pmByDirNodes = pmByDirNodesParent[m].getChildren();

                            if (levelName.equals("line") || levelName.equals("ms")) {
                                setLinePmToNodeVals(eqType, subEqType, dataRate, pmByDirNodes, isNear, intervalType);
                            } else if (levelName.equals("section") || levelName.equals("rs")) {
                                setSectionPmToNodeVals(eqType, subEqType, dataRate, pmByDirNodes, isNear, intervalType);
                            } else {
                                db.info("helpApplyToDwdmPm: couldn't set to node vals for " + eqType + " " + dataRate + " " + pmByDirNodes.length + " " + isNear + " " + intervalType);
                            }
                        }
                    }
                }
            }
        }
    }

}
