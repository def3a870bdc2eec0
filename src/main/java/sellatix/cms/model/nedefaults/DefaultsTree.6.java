package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.AbstractHoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;

//
// Allow setting/getting of defaults as a tree
//
public class DefaultsTree
{

    private NodeModelDelegate nmd;
    private SDebug db;
    private NeDefaultsModel neDefaultsModel;

    /**
     * Pattern shared by the helpHandle methods. When setValsFromNe is true, a dirty element's
     * value is written into neDefaultsModel and the element is then marked clean; a clean element
     * is skipped. When false, the model value is loaded into the element with initEnumValue or
     * initValue. makeClean comes after the model call, so a failed write leaves the element dirty.
     */
    private void helpHandleOperatingMode(eEqType type, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                // The element's enum value is passed to from_int as is, and reading uses value(),
                // so an element always holds the IDL integer of the enum.
                eCardOperMode op = eCardOperMode.from_int(val);
                neDefaultsModel.setDefCardOperMode(type, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefCardOperMode(type).value();
            elem.initEnumValue(val);
        }
    }

    /**
     * Keyed by equipment type only; no subtype is used for this default.
     */
    private void helpHandlePortToVtMappingMode(eEqType type, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                ePortToVtMappingMode op = ePortToVtMappingMode.from_int(val);
                neDefaultsModel.setDefPortToVtMappingMode(type, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefPortToVtMappingMode(type).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleAlsMode(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eALSMode op = eALSMode.from_int(val);
                neDefaultsModel.setDefAlsMode(type, subType, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefAlsMode(type, subType).value();
            elem.initEnumValue(val);
        }
    }

    /**
     * parseShort rejects text that is not a whole number in the short range, such as "40000" or
     * "1.5". In that case the model is not written and the element stays dirty.
     */
    private void helpHandleAlsRecoveryPulseInterval(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String strVal = elem.getValue();
                short val = Short.parseShort(strVal);
                neDefaultsModel.setDefAlsRecoveryInterval(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            short val = neDefaultsModel.getDefAlsRecoveryInterval(type, subType);
            Short shVal = new Short(val);
            elem.initValue(String.valueOf(shVal));
        }
    }

    /**
     * The element holds the pulse width as a decimal string, while the model holds it as a short
     * in tenths. For example, "2.5" is stored as 25, and 25 reads back as "2.5".
     */
    private void helpHandleAlsRecoveryPulseDuration(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String strVal = elem.getValue();
                // shortValue truncates toward zero, so digits past the first decimal are dropped:
                // "2.57" becomes 25. Text that is not a number throws NumberFormatException before
                // the model is touched, which leaves the element dirty.
                Float fVal = new Float(Float.parseFloat(strVal) * 10);
                short val = fVal.shortValue();
                neDefaultsModel.setDefAlsRecoveryPulseWidth(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            short val = neDefaultsModel.getDefAlsRecoveryPulseWidth(type, subType);
            Float fVal = new Float(val / 10.0);
            elem.initValue(String.valueOf(fVal));
        }
    }

    /**
     * rule selects which loopback's AIS default is touched. Facility loopback uses LINE_LOOPBACK
     * and terminal loopback uses INWARD_LOOPBACK.
     */
    private void helpHandleLoopbackAis(eEqType type,
                                       eEqType subType,
                                       IDefaultsElement elem,
                                       boolean setValsFromNe,
                                       eLoopback rule) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String val = elem.getValue();
                boolean setTo = stringToBool(val);
                neDefaultsModel.setDefLoopbackAis(type, subType, rule, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefLoopbackAis(type, subType, rule);
            String strVal = boolToString(val);
            elem.initValue(strVal);
        }
    }

    private void helpHandleAisOnFacilityLoopback(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        helpHandleLoopbackAis(type, subType, elem, setValsFromNe, eLoopback.LINE_LOOPBACK);
    }

    private void helpHandleAisOnTerminalLoopback(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        helpHandleLoopbackAis(type, subType, elem, setValsFromNe, eLoopback.INWARD_LOOPBACK);
    }

    private void helpHandleMappingType(eEqType type, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eMappingType op = eMappingType.from_int(val);
                neDefaultsModel.setDefMappingType(type, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefMappingType(type).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleSfBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                // The element's int is narrowed to short with a cast, so the level must fit in a
                // short to reach the model intact.
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareSfBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareSfBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDsnSfBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareDSnSfBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareDSnSfBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleSdBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareSdBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareSdBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDsnSdBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefDeclareDSnSdBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDeclareDSnSdBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDs1RetimingEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String val = elem.getValue();
                boolean setTo = stringToBool(val);
                neDefaultsModel.setDefDs1RetimingEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefDs1RetimingEnabled(type, subType);
            String strVal = boolToString(val);
            elem.initValue(strVal);
        }
    }

    private void helpHandleDs1AisvEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                // Only enum value 1 means enabled; any other value is written as false. Reading
                // stores 1 or 0 back into the element.
                boolean setTo = (elem.getEnumValue() == 1) ? true : false;
                neDefaultsModel.setDefDs1AisvEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefDs1AisvEnabled(type, subType);
            elem.initEnumValue((val ? 1 : 0));
        }
    }

    private void helpHandleDs1AisOnLofEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                boolean setTo = (elem.getEnumValue() == 1) ? true : false;
                neDefaultsModel.setDefDs1AisOnLofEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefDs1AisOnLofEnabled(type, subType);
            elem.initEnumValue((val ? 1 : 0));
        }
    }

    private void helpHandleLineSdBerLevel(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                short val = (short)elem.getEnumValue();
                neDefaultsModel.setDefLineSdBerLevel(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefLineSdBerLevel(type, subType);
            elem.initEnumValue(val);
        }
    }

    private void helpHandleDs1Mapping(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe)throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eDs1Mapping op = eDs1Mapping.from_int(val);
                neDefaultsModel.setDefDs1Mapping(type, subType, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefDs1Mapping(type, subType).value();
            elem.initEnumValue(val);
        }
    }

    private void helpHandleE1SaBit(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe)throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                eSaBit op = eSaBit.from_int(val);
                neDefaultsModel.setDefE1SaBit(type, subType, op);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefE1SaBit(type, subType).value();
            elem.initEnumValue(val);
        }
    }

    /**
     * Line length shares the stored line buildout with Rx equalization. The magnitude is the
     * length and the sign is the equalization flag (see helpHandleRxEqualization). A new length
     * therefore takes the sign of the value already stored, so changing the length never flips
     * equalization.
     */
    private void helpHandleLineLength(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                int val = elem.getEnumValue();
                int existingVal = neDefaultsModel.getDefLineBuildout(type, subType);
                // A stored zero counts as non-negative, so the new value keeps the element's own
                // sign.
                if (existingVal < 0)
                {
                    val = -val;
                }
                neDefaultsModel.setDefLineBuildout(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefLineBuildout(type, subType);
            // Reading collapses the magnitude into two choices. Anything strictly between -226 and
            // 226 shows as 225 and everything else shows as 450. A stored -100 shows 225, and a
            // stored -300 shows 450.
            int show = 450;
            if ((val > -226) && (val < 226))
                show = 225;
            elem.initEnumValue(show);
        }
    }

    private void helpHandlePJStsMon(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String strVal = elem.getValue();
                short val = Short.parseShort(strVal);
                // VC4 framing: the element shows VC4 numbers, the model keeps STS numbers
                if (nmd.getFramingType() == 1)
                {
                    val = (short)AbstractHoNum.Vc4Num2Sts(val);
                }
                neDefaultsModel.setDefPointerSts(type, subType, val);
                elem.makeClean();
            }
        }
        else
        {
            short val = neDefaultsModel.getDefPointerSts(type, subType);
            // This is the reverse of the write conversion, so a value read and then written back
            // unchanged lands on the same STS number.
            if (nmd.getFramingType() == 1)
            {
                val = (short)AbstractHoNum.StsNum2Vc4(val);
            }
            elem.initValue(String.valueOf(val));
        }
    }

    /**
     * Rx equalization has no field of its own. Writing it rewrites the line buildout with the same
     * magnitude and only a possibly different sign.
     */
    private void helpHandleRxEqualization(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                // Stored -225 with "TRUE" writes 225, and stored 225 with "TRUE" writes 225 back
                // unchanged. The strings are compared exactly, so any value other than "TRUE" or
                // "FALSE" leaves the sign as it is. A stored zero has no sign to flip and always
                // reads back as TRUE.
                int fact = 1;
                int existingVal = neDefaultsModel.getDefLineBuildout(type, subType);
                String newRxEq = elem.getValue();
                // the sign of the line buildout carries the Rx equalization flag
                if ((newRxEq.equals("TRUE") && (existingVal < 0)) || (newRxEq.equals("FALSE") && (existingVal > 0)))
                {
                    fact = -1;
                }
                neDefaultsModel.setDefLineBuildout(type, subType, existingVal * fact);
                elem.makeClean();
            }
        }
        else
        {
            int val = neDefaultsModel.getDefLineBuildout(type, subType);
            // Zero reads as TRUE here, consistent with the existingVal < 0 test in
            // helpHandleLineLength.
            elem.initValue(boolToString(val >= 0));
        }
    }

    private void helpHandleIppmEnabled(eEqType type, eEqType subType, IDefaultsElement elem, boolean setValsFromNe) throws Exception
    {
        if (setValsFromNe)
        {
            if (elem.isDirty())
            {
                String val = elem.getValue();
                boolean setTo = stringToBool(val);
                neDefaultsModel.setDefIPPMEnabled(type, subType, setTo);
                elem.makeClean();
            }
        }
        else
        {
            boolean val = neDefaultsModel.getDefIPPMEnabled(type, subType);
            String strVal = boolToString(val);
            elem.initValue(strVal);
        }
    }

    /**
     * Chooses the table handler by group name. The "line" through "ds1network" groups are keyed by
     * threshold type, while the VT/VC-LO and STS/VC4 groups are keyed by interval type. An unknown
     * group is logged and ignored, with nothing read or written.
     */
    private void helpHandleDsnPm(eEqType type, eEqType subType, IDefaultsNode[] nodes, String groupName,
                                 boolean nearEnd, eThresholdType thrsType, eIntervalType intType,
                                 boolean setValsFromNe) throws Exception
    {
        if (groupName.equals("line") ||
            groupName.equals("path") ||
            groupName.equals("pbitpath") ||
            groupName.equals("cpbitpath") ||
            groupName.equals("ds1path") ||
            groupName.equals("ds1network"))
        {
            if (setValsFromNe)
            {
                setDsnPmToNodeVals(type, subType, nodes, groupName, nearEnd, thrsType);
            }
            else
            {
                getDsnPmFromNodeVals(type, subType, nodes, groupName, nearEnd, thrsType);
            }
        }
        else if (groupName.equals("vt") ||
                 groupName.equals("vclo"))
        {
            if (setValsFromNe)
            {
                setVtPathPmToNodeVals(type, subType, nodes, nearEnd, intType);
            }
            else
            {
                getVtPathPmFromNodeVals(type, subType, nodes, nearEnd, intType);
            }
        }
        else if (groupName.equals("sts") ||
                 groupName.equals("vc4"))
        {
            if (setValsFromNe)
            {
                setStsPathPmToNodeVals(type, subType, (short)1, nodes, nearEnd, intType);
            }
            else
            {
                getStsPathPmFromNodeVals(type, subType, (short)1, nodes, nearEnd, intType);
            }
        }
        else    // shouldnt be here!
        {
            db.severe("helpHandleDSnPm: couldnt set/get node vals for " + groupName);
        }
    }

    /**
     * Expected tree shape: group name, then a near/far node, then an interval node, then the table
     * nodes. Only a child named exactly "farend" is far end, and only "1day" is the daily
     * interval. Every other name falls back to near end and 15 minutes.
     */
    private void handleDSnPm(eEqType type, eEqType subType, IDefaultsNode[] dsnPmNodes, boolean setValsFromNe) throws Exception
    {
        db.fine("handleDSnPm: dsnPmNodes size = " + dsnPmNodes.length + ", applying " + setValsFromNe);

        for (int i = 0; i < dsnPmNodes.length; i++)
        {
            String groupName = dsnPmNodes[i].getName();
            IDefaultsNode[] farNearNodes = dsnPmNodes[i].getChildren();
            for (int j = 0; j < farNearNodes.length; j++)
            {
                boolean nearEnd = true;
                if (farNearNodes[j].getName().equals("farend"))
                {
                    nearEnd = false;
                }
                IDefaultsNode[] iterationNodes = farNearNodes[j].getChildren();
                for (int k = 0; k < iterationNodes.length; k++)
                {
                    eThresholdType thrsType = eThresholdType.THRESHOLD_15_MIN;
                    eIntervalType intType = eIntervalType.INTERVAL_15_MIN;
                    if (iterationNodes[k].getName().equals("1day"))
                    {
                        thrsType = eThresholdType.THRESHOLD_1_DAY;
                        intType = eIntervalType.INTERVAL_DAY;
                    }
                    IDefaultsNode[] tableNode = iterationNodes[k].getChildren();
                    helpHandleDsnPm(type, subType, tableNode, groupName, nearEnd, thrsType, intType, setValsFromNe);
                }
            }
        }
    }

    /**
     * Config children are sorted in one pass. Most names are handled as soon as they are met.
     * State/AdminState, Ds1Mapping and PortToVtMappingMode are deferred, and the line sync items
     * go to handleLineSyncConfig. Everything else goes through the generic config handler.
     */
    private void handleDSnConfig(eEqType type, eEqType subType, IDefaultsNode[] dsnNodes, boolean setValsFromNe) throws Exception
    {
        db.fine("handleDSnConfig: dsnNodes size = " + dsnNodes.length + ", applying " + setValsFromNe);
        //
        // these are handled separately..
        ArrayList otherNodes = new ArrayList();
        ArrayList punts = new ArrayList();
        ArrayList ordtValPunts = new ArrayList();
        for (int o = 0; o < dsnNodes.length; o++)
        {
            String objName = dsnNodes[o].getName();

            // Every config child is cast to IDefaultsElement, so a child that is not an element
            // throws ClassCastException here.
            IDefaultsElement elem = (IDefaultsElement)dsnNodes[o];
            if (objName.equals("State") ||
                objName.equals("AdminState"))
            {
                punts.add(elem);
            }
            else if (objName.equals("AINSSoakTime"))
            {
                helpHandleSoakTime(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("FeInhibitLpbk"))
            {
                helpHandleInhibitLoopback(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SFBER"))
            {
                helpHandleDsnSfBerLevel(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SDBER"))
            {
                helpHandleDsnSdBerLevel(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SyncMsgIn"))  // Line
            {
                ordtValPunts.add(elem);
            }
            else if (objName.equals("SendDoNotUse"))   // Line
            {
                ordtValPunts.add(elem);
            }
            else if (objName.equals("RetimingEnabled"))
            {
                helpHandleDs1RetimingEnabled(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SendAISVOnDefects"))
            {
                helpHandleDs1AisvEnabled(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("TreatLOFAsDefect"))
            {
                helpHandleDs1AisOnLofEnabled(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SendAISOnFacilityLoopback"))
            {
                helpHandleAisOnFacilityLoopback(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("SendAISOnTerminalLoopback"))
            {
                helpHandleAisOnTerminalLoopback(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("AdminSSMIn"))
            {
                ordtValPunts.add(elem);
            }
            else if (objName.equals("ProvidesSyncFromCard"))
            {
                ordtValPunts.add(elem);
            }
            else if (
              objName.equals("Ds1Mapping"))
            {
                punts.add(elem);
            }
            else if (objName.equals("SaBit"))
            {
                helpHandleE1SaBit(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("OperatingMode"))
            {
                helpHandleOperatingMode(type, elem, setValsFromNe);
            }
            else if (objName.equals("PortToVtMappingMode"))
            {
                punts.add(elem);
            }
            else
            {
                otherNodes.add(elem);
            }
        }
        db.fine("DsnConfig timing " + ordtValPunts.size());
        db.fine("DsnConfig remaining " + otherNodes.size());
        //
        // handle non-egregious normal defaults
        if (setValsFromNe)
        {
            // Order of application: the generic defaults first, then the deferred items, then line
            // sync last. A new name must be placed in the right list to keep this order.
            setDsnConfigToNodeVals(type, subType, (IDefaultsNode[])otherNodes.toArray(new IDefaultsNode[0]));
        }
        else
        {
            getDsnConfigFromNodeVals(type, subType, (IDefaultsNode[])otherNodes.toArray(new IDefaultsNode[0]));
        }
        for (int i = 0; i < punts.size(); i++)
        {
            IDefaultsElement elem = (IDefaultsElement)punts.get(i);
            String objName = elem.getName();
            if (objName.equals("State") || objName.equals("AdminState"))
            {
                helpHandleAdminState(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("Ds1Mapping"))
            {
                helpHandleDs1Mapping(type, subType, elem, setValsFromNe);
            }
            else if (objName.equals("PortToVtMappingMode"))
            {
                helpHandlePortToVtMappingMode(type, elem, setValsFromNe);
            }
            else
            {
                db.severe("handleDSnConfig: Shouldnt be here...." + objName);
            }
        }

        // This runs even when no line sync element was found, in which case it receives an empty
        // array.
        handleLineSyncConfig(type, subType, (IDefaultsNode[])ordtValPunts.toArray(new IDefaultsNode[0]), setValsFromNe);
    }

    private void handleDSn(eEqType type, eEqType subType, IDefaultsNode[] dsnNodes, boolean setValsFromNe) throws Exception
    {
        db.info("handleDSn: dsnNodes size = " + dsnNodes.length + ", applying " + setValsFromNe);
        for (int i = 0; i < dsnNodes.length; i++)
        {
            String objName = dsnNodes[i].getName();
            if (objName.equals("pmthresholds"))
            {
                handleDSnPm(type, subType, dsnNodes[i].getChildren(), setValsFromNe);
            }
            else if (objName.equals("config"))
            {
                handleDSnConfig(type, subType, dsnNodes[i].getChildren(), setValsFromNe);
            }
            else if (objName.equals("ds1config"))
            {
                // The ds1config group is read and written under the DS1_VT_MAPPED subtype, not the
                // subtype passed in.
                handleDSnConfig(type,
                                eEqType.DS1_VT_MAPPED, dsnNodes[i].getChildren(), setValsFromNe);
            }
            else
            {
                db.severe("handleDSn: Shouldnt be here...." + objName);
            }
        }
    }

    /**
     * Handles the six optical physical thresholds as one sPhysicalThresholds struct. A null
     * interval selects the alarm thresholds; any other interval selects the PM thresholds for that
     * interval.
     */
    private void helpHandleOCnAlarmPhysicalThresholds(eEqType type,
                                                      eEqType subType,
                                                      IDefaultsNode[] nodes,
                                                      eIntervalType interval,
                                                      boolean setValsFromNe) throws Exception
    {
        db.fine("helpHandleOCnAlarmPhysicalThresholds: ocnElems size = " + nodes.length + ", applying " + setValsFromNe);
        // All fields start at zero, so when writing, any of the six names absent from nodes is
        // sent as 0.
        sPhysicalThresholds obj = new sPhysicalThresholds(0, 0, 0, 0, 0, 0);
        if (setValsFromNe)
        {
            int gotSomethin = 0;
            for (int r = 0; r < nodes.length; r++)
            {
                String ruleName = nodes[r].getName();
                // Every node is parsed, dirty or not, because the whole struct is written at once.
                // A non-numeric value in any node throws NumberFormatException, and then nothing
                // is written.
                int val = Integer.parseInt(((IDefaultsElement)nodes[r]).getValue());
                if (nodes[r].isDirty())
                {
                    gotSomethin = 1;
                }
                if (ruleName.equals("OPT-HIGH"))
                {
                    obj.optHigh = val;
                }
                else if (ruleName.equals("OPR-HIGH"))
                {
                    obj.oprHigh = val;
                }
                else if (ruleName.equals("LBC-HIGH"))
                {
                    obj.lbcHigh = val;
                }
                else if (ruleName.equals("OPT-LOW"))
                {
                    obj.optLow = val;
                }
                else if (ruleName.equals("OPR-LOW"))
                {
                    obj.oprLow = val;
                }
                else if (ruleName.equals("LBC-LOW"))
                {
                    obj.lbcLow = val;
                }
                else
                {
                    db.severe("helpHandleOCnAlarmPhysicalThresholds: Unknown name " + ruleName);
                }
            }
            // The struct is written only if at least one node changed. All nodes are then marked
            // clean together, including the unchanged ones.
            if (gotSomethin != 0)
            {
                if (interval == null)
                {
                    neDefaultsModel.setDefPhysicalAlmThresholds(type, subType, obj);
                }
                else
                {
                    neDefaultsModel.setDefPhysicalPmThresholds(type, subType, interval, obj);
                }
                makeClean(nodes);
            }
        }
        else
        {
            if (interval == null)
            {
                obj = neDefaultsModel.getDefPhysicalAlmThresholds(type, subType);
            }
            else
            {
                obj = neDefaultsModel.getDefPhysicalPmThresholds(type, subType, interval);
            }
            for (int r = 0; r < nodes.length; r++)
            {
                String ruleName = nodes[r].getName();
                // Names that match none of the six are logged and shown as "0".
                int val = 0;
                if (ruleName.equals("OPT-HIGH"))
                {
                    val = obj.optHigh;
                }
                else if (ruleName.equals("OPR-HIGH"))
                {
                    val = obj.oprHigh;
                }
                else if (ruleName.equals("LBC-HIGH"))
                {
                    val = obj.lbcHigh;
                }
                else if (ruleName.equals("OPT-LOW"))
                {
                    val = obj.optLow;
                }
                else if (ruleName.equals("OPR-LOW"))
                {
                    val = obj.oprLow;
                }
                else if (ruleName.equals("LBC-LOW"))
                {
                    val = obj.lbcLow;
                }
                else
                {
                    db.severe("helpHandleOCnAlarmPhysicalThresholds: Unknown name " + ruleName);
                }
                ((IDefaultsElement)nodes[r]).initValue(String.valueOf(val));
            }
        }
    }

}
