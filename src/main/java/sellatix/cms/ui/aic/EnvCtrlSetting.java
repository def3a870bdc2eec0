/*
 * Holds the settings of one environmental-control output for the UI and converts between the
 * model's IDL structures and display Attributes. refresh() fills outputConfig, manOverride, the
 * two flags and the three cached attributes from the EnvControlModel, so it must run before any
 * getter, setter or print call. The set methods update both the cached attribute and the matching
 * IDL field. submit() and setManOverRide() then write those structures back to the model. Trigger
 * info is a union whose active branch is read reflectively and mapped to a flat index from 0 to 9:
 * local alarms use 0–2, remote alarms 3–5 and virtual wires 6–9.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Equipment.eAlarmSeverityRank;
import sellatix.cms.idl.Equipment.eEnvCtrlMode;
import sellatix.cms.idl.Equipment.eEnvCtrlType;
import sellatix.cms.idl.Equipment.eTriggerType;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.idl.Equipment.sEnvCtrlManOverRide;
import sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig;
import sellatix.cms.idl.Equipment.uTriggerInfo;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EnvControlModel;
import sellatix.util.SDebug;

public class EnvCtrlSetting
{
    /**
     * Prepended to an IDL class name to build the key of the attribute map.
     */
    private static final String PREFIX = "AICControl.";

    private EnvControlModel model;
    public sEnvCtrlOutputConfig outputConfig;
    sEnvCtrlManOverRide manOverride;

    boolean autoClosed;
    boolean currClosed;
    private Attribute modeAttr;
    private Attribute typeAttr;
    private Attribute triggerAttr;

    private static final SDebug db = new SDebug("EnvCtrlSetting");

    /**
     * Shared by all instances and resolved on the first call of discriminatorValue. If neither
     * accessor name is found it stays null, so the lookup is tried again on the next call.
     */
    protected static java.lang.reflect.Method discriminatorMethod=null;

    public EnvCtrlSetting(EnvControlModel model)
    {
        this.model = model;
    }

    /**
     * If the model throws CmsObjectNotExistException, the fields keep their previous values (null
     * before the first successful call) and the error is only logged when debugging is on.
     */
    public void refresh()
    {
        try
        {
            outputConfig = model.settings();
            manOverride = model.manOverRide();
            autoClosed = model.autoClosed();
            currClosed = model.currClosed();

            typeAttr = getAttributeFor(eEnvCtrlType.class.getName(),
                        outputConfig.type.value());
            // fall back to type value 7 when the current type has no attribute
            if (typeAttr==null) typeAttr=getAttributeFor(eEnvCtrlType.class.getName(),
                7);
            // This can be null when the branch is unknown or the alarm rank value is not 3, 4 or
            // 5.
            triggerAttr = getAttributeForTrigger(outputConfig.triggerInfo);

            modeAttr = getAttributeFor(eEnvCtrlMode.class.getName(),
                        manOverride.mode.value() );
        }
        catch (CmsObjectNotExistException e)
        {
            if(db.on()) db.println("Caught CmsObjectNotExistException in EnvCtrlSetting refresh");
        }
    }

    /**
     * This writes only the output configuration, including changes made by setTrigger and setType;
     * the manual override is written separately by setManOverRide.
     */
    public void submit()
    {
        model.settings(outputConfig);
    }

    public void setManOverRide()
    {
        model.manOverRide(manOverride);
    }

    // looks up the union discriminator accessor by name ("discriminator" or "_discriminator")
    protected static int discriminatorValue(uTriggerInfo value){
        // -1 is returned when no accessor can be found or the invocation fails, so the callers'
        // switches match no case.
        int retVal = -1;
        if (discriminatorMethod == null){
            StringBuffer mname =new StringBuffer("discriminator");
            Class argtypes[]= {};
            Class inUTIvarname = uTriggerInfo.class;
            java.lang.reflect.Method mhandle;
            try{
                mhandle = inUTIvarname.getMethod(mname.toString(),argtypes);
            }catch (NoSuchMethodException e){
                mname.insert(0, '_');
                try{
                    mhandle = inUTIvarname.getMethod(mname.toString(),argtypes);
                }catch (NoSuchMethodException ex){
                    return retVal;
                }catch (SecurityException ex){
                    return retVal;
                }
            }catch (SecurityException e){
                return retVal;
            }
            discriminatorMethod = mhandle;
        }
        try{
            // The returned eTriggerType value selects the union branch: callers treat 0 as local
            // alarm, 1 as remote alarm and 2 as virtual wire.
            retVal = ((eTriggerType)discriminatorMethod.invoke(value,new Object[]{})).value();
        }catch (Exception e){
            db.fine("Exception in discriminatorValue() "+e);
        }
        return retVal;
    }


    void print(SDebug db, String label)
    {
        // The trigger detail is skipped when the discriminator is -1 or any other unhandled value,
        // but description and override state are still printed.
        if(db.on && outputConfig.enabled)
        {
            switch(discriminatorValue(outputConfig.triggerInfo))
            {
            case 0:
                db.print(" locAlrm=" + outputConfig.triggerInfo.localAlrmRank().value());
                break;
            case 1:
                db.print(" remAlrm=" + outputConfig.triggerInfo.rmtAlrmRank().value());
                break;
            case 2:
                db.print(" vw=" + outputConfig.triggerInfo.virtualWireNumber().value());
                break;
            }

            db.print(" desc=" + outputConfig.description);
            db.print(" manOvrActive=" + manOverride.manOvrActive);
            db.println(" manOvrMode=" + manOverride.mode.value());
        }
    }

    Attribute getTrigger()
    {
        return triggerAttr;
    }
    Attribute getType()
    {
        return typeAttr;
    }

    Attribute getManOverride()
    {
        return modeAttr;
    }

    /**
     * The attribute's int is the flat trigger index; for example 4 builds a remote-alarm union
     * with HIGHWATER_MAJOR. A value outside 0–9 makes getTriggerInfoFromInt return null, which is
     * stored in outputConfig as is.
     */
    public void setTrigger(Attribute attr)
    {
        triggerAttr = attr;
        outputConfig.triggerInfo = getTriggerInfoFromInt(triggerAttr.getIntValue());
    }

    void setType(Attribute attr)
    {
        typeAttr = attr;
        outputConfig.type = eEnvCtrlType.from_int(typeAttr.getIntValue());
    }

    void setManOverride(Attribute attr)
    {
        modeAttr = attr;
        manOverride.mode = eEnvCtrlMode.from_int(modeAttr.getIntValue());
        // Mode value 0 means the override is off; any other mode turns it on.
        manOverride.manOvrActive = (manOverride.mode.value() != 0);
    }


    /**
     * This selects the lookup by the union's active branch and returns null for an unrecognised
     * branch.
     */
    private Attribute getAttributeForTrigger(uTriggerInfo trigger)
    {
        switch(discriminatorValue(trigger))
        {
        case 0:
            return getAttributeForLocalAlarm(trigger.localAlrmRank());
        case 1:
            return getAttributeForRemoteAlarm(trigger.rmtAlrmRank());
        case 2:
            return getAttributeForVirtualWire(trigger.virtualWireNumber());
        }
        return null;
    }
    /**
     * Only rank values 3, 4 and 5 have attributes, at indices 0, 1 and 2; for example rank value 5
     * gives index 2. Any other rank yields null.
     */
    public Attribute getAttributeForLocalAlarm(eAlarmSeverityRank rank)
    {
        switch(rank.value())
        {
        case 3:
            return getAttributeFor(uTriggerInfo.class.getName(), 0);
        case 4:
            return getAttributeFor(uTriggerInfo.class.getName(), 1);
        case 5:
            return getAttributeFor(uTriggerInfo.class.getName(), 2);
        }
        return null;
    }
    /**
     * This uses the same rank rule as local alarms, shifted to indices 3–5.
     */
    public Attribute getAttributeForRemoteAlarm(eAlarmSeverityRank rank)
    {
        switch(rank.value())
        {
        case 3:
            return getAttributeFor(uTriggerInfo.class.getName(), 3);
        case 4:
            return getAttributeFor(uTriggerInfo.class.getName(), 4);
        case 5:
            return getAttributeFor(uTriggerInfo.class.getName(), 5);
        }
        return null;
    }
    /**
     * Wire values 1–3 map to indices 6–8; every other value, including 4 or an out-of-range value,
     * maps to 9.
     */
    public Attribute getAttributeForVirtualWire(eVirtWire vw)
    {
        switch(vw.value())
        {
        case 1:
            return getAttributeFor(uTriggerInfo.class.getName(), 6);
        case 2:
            return getAttributeFor(uTriggerInfo.class.getName(), 7);
        case 3:
            return getAttributeFor(uTriggerInfo.class.getName(), 8);
        default:
            return getAttributeFor(uTriggerInfo.class.getName(), 9);
        }
    }

    /**
     * This builds a new union from the flat index used by the attribute lookups; for example 7
     * sets the virtual-wire branch to VIRT_WIRE_2.
     */
    protected uTriggerInfo getTriggerInfoFromInt(int eTriggerTypeInt)
    {
        uTriggerInfo retVal = new uTriggerInfo();
        switch(eTriggerTypeInt)
        {
        case 0:
             retVal.localAlrmRank(eAlarmSeverityRank.HIGHWATER_MINOR);
             break;
        case 1:
             retVal.localAlrmRank(eAlarmSeverityRank.HIGHWATER_MAJOR);
             break;
        case 2:
             retVal.localAlrmRank(eAlarmSeverityRank.HIGHWATER_CRITICAL);
             break;
        case 3:
             retVal.rmtAlrmRank(eAlarmSeverityRank.HIGHWATER_MINOR);
             break;
        case 4:
             retVal.rmtAlrmRank(eAlarmSeverityRank.HIGHWATER_MAJOR);
             break;
        case 5:
             retVal.rmtAlrmRank(eAlarmSeverityRank.HIGHWATER_CRITICAL);
             break;
        case 6:
             retVal.virtualWireNumber(eVirtWire.VIRT_WIRE_1);
             break;
        case 7:
             retVal.virtualWireNumber(eVirtWire.VIRT_WIRE_2);
             break;
        case 8:
             retVal.virtualWireNumber(eVirtWire.VIRT_WIRE_3);
             break;
        case 9:
             retVal.virtualWireNumber(eVirtWire.VIRT_WIRE_4);
             break;
        default:
             retVal = null;
        }
        return retVal;
    }

    /**
     * The attribute map is fetched per model on each call; a missing entry returns whatever the
     * map gives, which refresh treats as null for the type fallback.
     */
    protected Attribute getAttributeFor(String className, int idlvalue)
    {
        // The key combines the prefix and the class name, for example
        // "AICControl.sellatix.cms.idl.Equipment.eEnvCtrlMode", together with the IDL integer value.
        return ElementDefaults.getAttributeMap(model).getAttributeForVal(PREFIX + className, idlvalue);
    }

}
