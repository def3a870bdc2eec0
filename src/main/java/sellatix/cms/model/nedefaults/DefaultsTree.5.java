package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholds;
import sellatix.cms.idl.Ds123Media.sThresholds;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.s8B10BPmThresholds;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.util.SDebug;

/**
 * Copies NE default values from NeDefaultsModel into defaults-tree nodes, and for the handleX
 * helpers also writes edited nodes back. Each fill method matches nodes by exact, case-sensitive
 * name, turns the matching model field into a string and loads it with initValue. A name the
 * method does not know gets the string "88" and a severe log entry, and the loop goes on to the
 * next node.
 */
public class DefaultsTree {
    private SDebug db;
    private NeDefaultsModel neDefaultsModel;

    /**
     * Fills DSn PM threshold nodes from the model defaults of the given kind
     * ("line", "ms", "path", "pbitpath", "ds1path", "ds1network" or "cpbitpath").
     */
    private void getDsnPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, String defType, boolean sysEqn, eThresholdType threshType) throws Exception{
        String tmpStr = "";

        sThresholds thresh = null;
        sNetworkPmPathThresholds netpmthresh = null;
        // Only the "ds1network" branch fills netpmthresh; every other branch fills only thresh.
        // The name switch below reads from one or the other, so a node list must hold only names
        // that suit defType. ESNE/SESNE/UASNE/ESFE/SESFE/UASFE go with "ds1network" and all other
        // names go with the remaining kinds.
        if ((defType.equals("line")) || (defType.equals("ms"))) {
            thresh = this.neDefaultsModel.getDefPmThr(eq, subeq, sysEqn, threshType);
        } else if (defType.equals("path")) {
            thresh = this.neDefaultsModel.getDefPmPathThr(eq, subeq, sysEqn, threshType);
        } else if (defType.equals("pbitpath")) {
                // These cards take the plain path thresholds. The mixed-type cards qualify only
                // when subeq is DS3, so the same card with another subeq ends up in the error
                // branch below.
                if (((eq == eEqType.DS3E_LINE_CARD)
                     || ( eq == eEqType.DS3I_LINE_CARD)
                     || ( eq == eEqType.DS3_EC1_48_LINE_CARD)
                     || ( (eq == eEqType.CTX_CARD) && ( subeq == eEqType.DS3 ))
                     || ( (eq == eEqType.DS1_28_DS3_EC1_3_LINE_CARD) && ( subeq == eEqType.DS3 ))
 		     || ( (eq == eEqType.DS1_84_DS3_EC1_3_LINE_CARD) && ( subeq == eEqType.DS3 ))
                     || ( (eq == eEqType.DS3_EC1_6_LINE_CARD) && ( subeq == eEqType.DS3 ))
                   )) {
                thresh = this.neDefaultsModel.getDefPmPathThr(eq, subeq, sysEqn, threshType);
            } else if (( eq == eEqType.DS3XM_LINE_CARD )
                       || ( eq == eEqType.DS3XM12_LINE_CARD )) {
                // getDefDs3xmPmPathThr returns an array. This branch takes element 1 and the
                // "ds1path" branch takes element 0, so both depend on the array order that method
                // returns.
                thresh = this.neDefaultsModel.getDefDs3xmPmPathThr(eq, subeq, sysEqn, threshType)[1];
            } else {
                // tmpStr is reused here as a log buffer before the loop uses it for values. Unlike
                // the ds1path branch, this branch does not return, so the loop below still runs
                // with thresh left null.
                tmpStr = "getDsnPmToNodeVals(): ";
                tmpStr += defType;
                tmpStr += " not correct for  ";
                tmpStr += getNameFromEqType(eq);
                tmpStr += " ";
                tmpStr += getNameFromEqType(subeq);
                tmpStr += " !!";
                db.severe(tmpStr);
            }
        } else if (defType.equals("ds1path")) {
            if (( eq == eEqType.DS3XM_LINE_CARD )
                || ( eq == eEqType.DS3XM12_LINE_CARD )) {
                thresh = this.neDefaultsModel.getDefDs3xmPmPathThr(eq, subeq, sysEqn, threshType)[0];
            } else {
                db.severe("Error in getDsnPmToNodeVals....ds1path not correct for this card!!");
                return;
            }
        } else if (defType.equals("ds1network")) {
            netpmthresh = this.neDefaultsModel.getDefNetworkPmPathThr(eq, threshType);
        } else if (defType.equals("cpbitpath")) {
            thresh = this.neDefaultsModel.getDefPmCPBitThr(eq, subeq, sysEqn, threshType);
        } else {
            db.severe("Error in getDsnPmToNodeVals....could not get Thresholds!!!" + defType);
            return;
        }

        IDefaultsNode node = null;
        String node_name = "";

        // If defNodes is empty, the model has still been queried above but no node changes.
        for (int i=0;i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[ i ];
            node_name = ((IDefaultsElement)node).getName();

            // Several node names share one field. The coding-violation aliases (CV, CVCP, CVP, EB)
            // all read thresh.cv, and the same goes for the ES, SES, UAS, AIS and SAS families.
            // Adding a new alias means extending the matching group, not adding a new branch.
            if ( (node_name.equals("CV")) || (node_name.equals("CVCP")) ||
                (node_name.equals("CVP")) || (node_name.equals("EB"))) {
                tmpStr = String.valueOf(thresh.cv);
            } else if ( (node_name.equals("ES")) || (node_name.equals("ESCP")) ||
                       (node_name.equals("ESP"))) {
                tmpStr = String.valueOf(thresh.es);
            } else if ( (node_name.equals("SES")) || (node_name.equals("SESCP")) ||
                       (node_name.equals("SESP"))) {
                tmpStr = String.valueOf(thresh.ses);
            } else if ( (node_name.equals("UAS")) || (node_name.equals("UASCP")) ||
                       (node_name.equals("UASP"))) {
                tmpStr = String.valueOf(thresh.uas);
            } else if ( (node_name.equals("AISS")) || (node_name.equals("AISSP"))) {
                tmpStr = String.valueOf(thresh.ais);
            } else if ( (node_name.equals("SAS")) || (node_name.equals("SASCP")) ||
                       (node_name.equals("SASP"))) {
                tmpStr = String.valueOf(thresh.sas);
            } else if (node_name.equals("LOSS")) {
                tmpStr = String.valueOf(thresh.loss);
            } else if (node_name.equals("BBE")) {
                tmpStr = String.valueOf(thresh.bbe);
            } else if (node_name.equals("CSS")) {
                tmpStr = String.valueOf(thresh.css);
            } else if (node_name.equals("ESA")) {
                tmpStr = String.valueOf(thresh.esa);
            } else if (node_name.equals("ESB")) {
                tmpStr = String.valueOf(thresh.esb);
            } else if (node_name.equals("SEFS")) {
                tmpStr = String.valueOf(thresh.sefs);
            } else if (node_name.equals("FC")) {
                tmpStr = String.valueOf(thresh.fc);
            } else if (node_name.equals("ESNE")) {
                tmpStr = String.valueOf(netpmthresh.esne);
            } else if (node_name.equals("SESNE")) {
                tmpStr = String.valueOf(netpmthresh.sesne);
            } else if (node_name.equals("UASNE")) {
                tmpStr = String.valueOf(netpmthresh.uasne);
            } else if (node_name.equals("ESFE")) {
                tmpStr = String.valueOf(netpmthresh.esfe);
            } else if (node_name.equals("SESFE")) {
                tmpStr = String.valueOf(netpmthresh.sesfe);
            } else if (node_name.equals("UASFE")) {
                tmpStr = String.valueOf(netpmthresh.uasfe);
            } else {
                // The node still gets initValue with "88", so an unknown name leaves a value in
                // the tree rather than an unset node.
                tmpStr = String.valueOf("88");
                db.severe("getDsnPmToNodeVals: Unknown " + node_name + " pm parm.");
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * Fills line PM nodes from the given line thresholds.
     */
    void helpGetLinePmVals(
        sLineThresholds linpmthresh, IDefaultsNode[] defNodes) throws Exception {
        String tmpStr = "";
        IDefaultsNode node = null;
        for (int i = 0; i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[i];
            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf(
                    linpmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf(
                        linpmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf
                        (linpmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf
                        (linpmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("FC")) {
                    tmpStr = String.valueOf
                        (linpmthresh.fc);
                } else if (((IDefaultsElement)node).getName().equals("PSC")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psc);
                } else if (((IDefaultsElement)node).getName().equals("PSD")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psd);
                } else if (((IDefaultsElement)node).getName().equals("PSC-W")) {
                    tmpStr = String.valueOf
                        (linpmthresh.pscw);
                } else if (((IDefaultsElement)node).getName().equals("PSD-W")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psdw);
                } else if (((IDefaultsElement)node).getName().equals("PSC-S")) {
                    tmpStr = String.valueOf
                        (linpmthresh.pscs);
                } else if (((IDefaultsElement)node).getName().equals("PSD-S")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psds);
                } else if (((IDefaultsElement)node).getName().equals("PSC-R")) {
                    tmpStr = String.valueOf
                        (linpmthresh.pscr);
                } else if (((IDefaultsElement)node).getName().equals("PSD-R")) {
                    tmpStr = String.valueOf
                        (linpmthresh.psdr);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf
                        (linpmthresh.bbe);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("helpGetLinePmVals: Unknown line pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * These three overloads differ only in which getDefLineThr variant picks the thresholds:
     * plain, by data rate, or by DWDM line type. The node filling is the same in all three.
     */
    private void getLinePmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        sLineThresholds linpmthresh =
            this.neDefaultsModel.getDefLineThr(eq, subeq, sysEqn, interval);

        helpGetLinePmVals(linpmthresh, defNodes);
    }

    private void getLinePmFromNodeVals(eEqType eq, eEqType subeq, eDataRate rate, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        sLineThresholds linpmthresh =
            this.neDefaultsModel.getDefLineThr(eq, subeq, rate, sysEqn, interval);

        helpGetLinePmVals(linpmthresh, defNodes);
    }

    private void getLinePmFromNodeVals(eEqType eq, eEqType subeq, eDwdmLineType lineType, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        sLineThresholds linpmthresh =
            this.neDefaultsModel.getDefLineThr(eq, subeq, lineType, sysEqn, interval);

        helpGetLinePmVals(linpmthresh, defNodes);
    }

    /**
     * Fills section PM nodes from the given section thresholds.
     */
    void helpGetSectionPmVals(
        sSectionThresholds sectionpmthresh, IDefaultsNode[] defNodes) throws Exception {
        String tmpStr = "";
        IDefaultsNode node = null;
        for (int i = 0; i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[i];
            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf
                    (sectionpmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("SEFS")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.sefs);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf
                        (sectionpmthresh.bbe);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("getSectionPmToNodeVals: Unknown section pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * These overloads choose the getDefSectionThr variant (plain, by rate, or by line type) and
     * then share one fill routine.
     */
    private void getSectionPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        sSectionThresholds sectionpmthresh =
            this.neDefaultsModel.getDefSectionThr(eq, subeq, sysEqn, interval);

        helpGetSectionPmVals(sectionpmthresh, defNodes);
    }

    private void getSectionPmFromNodeVals(eEqType eq, eEqType subeq, eDataRate rate, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        sSectionThresholds sectionpmthresh =
            this.neDefaultsModel.getDefSectionThr(eq, subeq, rate, sysEqn, interval);

        helpGetSectionPmVals(sectionpmthresh, defNodes);
    }

    private void getSectionPmFromNodeVals(eEqType eq, eEqType subeq, eDwdmLineType lineType, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        sSectionThresholds sectionpmthresh =
            this.neDefaultsModel.getDefSectionThr(eq, subeq, lineType, sysEqn, interval);

        helpGetSectionPmVals(sectionpmthresh, defNodes);
    }

    /**
     * Fills 8B10B PM nodes from the model defaults.
     */
    private void get8B10BPmFromNodeVals(eEqType eq, eEqType subeq, eDataRate rate, IDefaultsNode[] defNodes, eIntervalType interval) throws Exception {
        IDefaultsNode node = null;

        String tmpStr = "";
        s8B10BPmThresholds gepmthresh =
            this.neDefaultsModel.getDef8B10BPmThr(eq, subeq, rate, interval);

        for (int i = 0; i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[i];

            if (((IDefaultsElement)node).getName().equals("validPackets")) {
                tmpStr = String.valueOf
                    (gepmthresh.validPkts);
            } else if (((IDefaultsElement)node).getName().equals("invalidPackets")) {
                tmpStr = String.valueOf
                    (gepmthresh.invalidPkts);
            } else if (((IDefaultsElement)node).getName().equals("codeGroupViolations")) {
                tmpStr = String.valueOf
                    (gepmthresh.codeViol);
            } else if (((IDefaultsElement)node).getName().equals("idleOrderedSets")) {
                tmpStr = String.valueOf
                    (gepmthresh.idleSets);
            } else if (((IDefaultsElement)node).getName().equals("nonIdleOrderedSets")) {
                tmpStr = String.valueOf
                    (gepmthresh.nonIdleSets);
            } else if (((IDefaultsElement)node).getName().equals("dataCodeGroups")) {
                tmpStr = String.valueOf
                    (gepmthresh.dataSets);
            } else {
                tmpStr = String.valueOf("88");
                db.severe("get8B10BPmToNodeVals: Unknown pm parm " +
                          ((IDefaultsElement)node).getName());
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * VT path PM: CV and EB both read vtpmthresh.cv, and only ES, SES, UAS, FC and BBE are also
     * known.
     */
    private void getVtPathPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception{
        IDefaultsNode node = null;
        String tmpStr = "";

        sVtThresholds vtpmthresh =
            this.neDefaultsModel.getDefVtThr(eq, subeq, sysEqn, interval);

        for (int i = 0; i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[i];
            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf(
                    vtpmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("FC")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.fc);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf(
                        vtpmthresh.bbe);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("getVtPathPmToNodeVals: Unknown vt pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * rate is passed through as a short to getDefPathThrCmn. Besides the common counts, this
     * method maps the pointer-justification names: PPJC/NPJC for the positive and negative counts,
     * PJCS for seconds, with PDET for detected and PGEN for generated, plus PJCDIFF for the
     * difference.
     */
    private void getStsPathPmFromNodeVals(eEqType eq, eEqType subeq, short rate, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval) throws Exception {
        IDefaultsNode node = null;
        String tmpStr = "";

        sPathThresholds stspmthresh =
            this.neDefaultsModel.getDefPathThrCmn(eq, subeq, rate, sysEqn, interval);

        for (int i = 0; i < defNodes.length; i++) {
            // Logs each node's full name before it is handled, so the trace also shows the node
            // that an unknown name error refers to.
            db.fine("getStsPathPmFromNodeVals() " + defNodes[i].getFullName());
            node = (IDefaultsNode) defNodes[i];

            if ((((IDefaultsElement)node).getName().equals("CV"))
                ||(((IDefaultsElement)node).getName().equals("EB"))) {
                tmpStr = String.valueOf(
                    stspmthresh.cv);
            }
            else {
                if (((IDefaultsElement)node).getName().equals("ES")) {
                    tmpStr = String.valueOf
                        (stspmthresh.es);
                } else if (((IDefaultsElement)node).getName().equals("SES")) {
                    tmpStr = String.valueOf
                        (stspmthresh.ses);
                } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                    tmpStr = String.valueOf
                        (stspmthresh.uas);
                } else if (((IDefaultsElement)node).getName().equals("FC")) {
                    tmpStr = String.valueOf
                        (stspmthresh.fc);
                } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                    tmpStr = String.valueOf
                        (stspmthresh.bbe);
                } else if (((IDefaultsElement)node).getName().equals("PPJC-PDET")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjpIn);
                } else if (((IDefaultsElement)node).getName().equals("PPJC-PGEN")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjpOut);
                } else if (((IDefaultsElement)node).getName().equals("NPJC-PDET")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjnIn);
                } else if (((IDefaultsElement)node).getName().equals("NPJC-PGEN")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjnOut);
                } else if (((IDefaultsElement)node).getName().equals("PJCDIFF")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjDiff);
                } else if (((IDefaultsElement)node).getName().equals("PJCS-PDET")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjInSec);
                } else if (((IDefaultsElement)node).getName().equals("PJCS-PGEN")) {
                    tmpStr = String.valueOf(
                        stspmthresh.pjOutSec);
                } else {
                    tmpStr = String.valueOf("88");
                    db.severe("getStsPathPmFromNodeVals: Unknown sts pm parm " +
                              ((IDefaultsElement)node).getName());
                }
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * OTN thresholds also depend on the monitor type. There is no CV/EB mapping here, so a CV node
     * gets "88".
     */
    private void getOtnPmFromNodeVals(eEqType eq, eEqType subeq, IDefaultsNode[] defNodes, boolean sysEqn, eIntervalType interval, eMonitorType monitor) throws Exception {
        IDefaultsNode node = null;
        String tmpStr = "";

        sOTNThresholds pmthresh =
            this.neDefaultsModel.getDefOtnThr(eq, subeq, sysEqn, interval, monitor);

        for (int i = 0; i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[i];
            if (((IDefaultsElement)node).getName().equals("ES")) {
                tmpStr = String.valueOf
                    (pmthresh.es);
            } else if (((IDefaultsElement)node).getName().equals("SES")) {
                tmpStr = String.valueOf
                    (pmthresh.ses);
            } else if (((IDefaultsElement)node).getName().equals("UAS")) {
                tmpStr = String.valueOf
                    (pmthresh.uas);
            } else if (((IDefaultsElement)node).getName().equals("FC")) {
                tmpStr = String.valueOf
                    (pmthresh.fc);
            } else if (((IDefaultsElement)node).getName().equals("BBE")) {
                tmpStr = String.valueOf
                    (pmthresh.bbe);
            } else {

                tmpStr = String.valueOf("88");
                db.severe("getOtnPmFromNodeVals: Unknown otn pm parm " +
                          ((IDefaultsElement)node).getName());
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * The parameter order differs from the other fill methods: interval and fecMode come before
     * defNodes.
     */
    private void getFecPmFromNodeVals(eEqType eq, eEqType subeq, eIntervalType interval,
                                      eDwdmFecMode fecMode, IDefaultsNode[] defNodes) throws Exception {
        IDefaultsNode node = null;
        String tmpStr = "";

        sFECPmThresholds pmthresh =
            this.neDefaultsModel.getDefFecThr(eq, subeq, interval, fecMode);

        for (int i = 0; i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[i];
            if (((IDefaultsElement)node).getName().equals("BitErrorsCorrected")) {
                tmpStr = String.valueOf
                    (pmthresh.bitErrCor);
            } else if (((IDefaultsElement)node).getName().equals("UncorrectableWords")) {
                tmpStr = String.valueOf
                    (pmthresh.uncorWords);
            } else {
                tmpStr = String.valueOf("88");
                db.severe("getFecPmFromNodeVals: Unknown fec pm parm " +
                          ((IDefaultsElement)node).getName());
            }
            ((IDefaultsElement) node).initValue(tmpStr);
        }
    }

    /**
     * Converts the raw laser threshold values into display values:
     * (raw - correction) / divisor, with power values offset by 400.
     */
    private void helpGetOpticalThresholdsFromNodeVals(sLaserThresholds laserThresholds, IDefaultsNode[] defNodes) throws Exception {
        IDefaultsNode node = null;
        String nodeName = null;
        float thresh;
        int correction;
        int divisor;

        for (int i = 0; i < defNodes.length; i++) {
            node = (IDefaultsNode) defNodes[i];
            nodeName = ((IDefaultsElement)node).getName();
            // correction and divisor are reset for every node. Without this, a power node's 400
            // offset would carry over into a following HighLaserBias node, and an unknown name's
            // divisor of 1 would carry over into later nodes.
            correction = 0;
            divisor = 10;
            if (nodeName.equals("LowTxPower")) {
                thresh = laserThresholds.txPower.low;
                // Power values are shifted by 400 and then divided by 10. For example, a raw 250
                // becomes (250 - 400) / 10 = -15.0, and a raw 430 becomes 3.0.
                correction = 400;
            } else if (nodeName.equals("LowRxPower")) {
                thresh = laserThresholds.rxPower.low;
                correction = 400;
            } else if (nodeName.equals("HighTxPower")) {
                thresh = laserThresholds.txPower.high;
                correction = 400;
            } else if (nodeName.equals("HighRxPower")) {
                thresh = laserThresholds.rxPower.high;
                correction = 400;
            } else if (nodeName.equals("HighLaserBias")) {
                // Bias keeps correction 0 and divisor 10, so a raw 850 becomes 85.0.
                thresh = laserThresholds.laserBias.high;
            } else {
                // A divisor of 1 with correction 0 passes 88 through unchanged, so the node gets
                // "88.0".
                thresh = 88;
                divisor = 1;
                db.severe("helpGetOpticalThresholdFromNodeVals: Unknown sLaserThresholds parm " +
                          nodeName);
            }
            ((IDefaultsElement) node).initValue(String.valueOf((thresh - correction) / divisor));
        }
    }

    /**
     * Alarm thresholds come from getDefOpticsAlmThr and take no interval. The PM variant below is
     * chosen per interval. Both then convert values the same way.
     */
    private void getOpticalAlarmThresholdsFromNodeVals(eEqType eq, eEqType subeq,
                                                       eDwdmLineType lineType, IDefaultsNode[] defNodes) throws Exception {
        db.fine("getOpticalAlarmThresholdsFromNodeVals " + defNodes.length);
        sLaserThresholds laserThresholds =
            this.neDefaultsModel.getDefOpticsAlmThr(eq, subeq, lineType);
        helpGetOpticalThresholdsFromNodeVals(laserThresholds, defNodes);
    }

    private void getOpticalThresholdsFromNodeVals(eEqType eq, eEqType subeq,
                                                  eDwdmLineType lineType, eIntervalType interval,
                                                  IDefaultsNode[] defNodes) throws Exception {
        db.fine("getOpticalThresholdsFromNodeVals" + defNodes.length);
        sLaserThresholds laserThresholds =
            this.neDefaultsModel.getDefOpticsThr(eq, subeq, lineType, interval);
        helpGetOpticalThresholdsFromNodeVals(laserThresholds, defNodes);
    }

    /**
     * Writes the node's value to the model when sysEqn is set and the node is
     * dirty; otherwise loads the node from the model.
     */
    private void helpHandleInhibitLoopback(eEqType eq, eEqType subeq,
                                           IDefaultsElement node, boolean sysEqn) throws Exception{
        if (sysEqn) {
            if (node.isDirty()) {
                this.neDefaultsModel.setDefInhibitLpbk(eq, subeq,
                                               stringToBool(node.getValue()));
                // makeClean runs only after the set call returns. If setDefInhibitLpbk throws, the
                // node stays dirty and a later pass sends it again.
                node.makeClean();
            }
        } else {
            node.initValue(boolToString
                           (this.neDefaultsModel.getDefInhibitLpbk(eq, subeq)));
        }

    }

    private void helpHandleAdminState(eEqType eq, eEqType subeq,
                                      IDefaultsElement node, boolean sysEqn)
        throws Exception{
        eAdminState ret_admin_state;
        if (sysEqn) {
            if (node.isDirty()) {
                // The node holds the admin state as an enum ordinal. from_int converts it when
                // saving, and value() converts back when loading, so node enum indices must match
                // eAdminState values.
                ret_admin_state = eAdminState.from_int(node.getEnumValue());
                this.neDefaultsModel.setDefAdminState(eq, subeq, ret_admin_state);
                node.makeClean();
            }
        } else {
            ret_admin_state = this.neDefaultsModel.getDefAdminState(eq, subeq);
            node.initEnumValue(ret_admin_state.value());
        }

    }

    /**
     * Follows the same write-if-dirty or reload pattern as the other handlers. The node's text
     * goes through stringToSoakTime into a short before it is stored, and the stored short goes
     * through soakTimeToString when it is loaded.
     */
    private void helpHandleSoakTime(eEqType eq, eEqType subeq,
                                           IDefaultsElement node, boolean sysEqn)
        throws Exception{
        if (sysEqn) {
            if (node.isDirty()) {
                short soakTime = stringToSoakTime(node.getValue());
                this.neDefaultsModel.setDefAinsSoakTime(eq, subeq, soakTime);
                node.makeClean();
	    }
        } else {
            node.initValue(soakTimeToString(
                     this.neDefaultsModel.getDefAinsSoakTime(eq, subeq)));
        }

    }
}
