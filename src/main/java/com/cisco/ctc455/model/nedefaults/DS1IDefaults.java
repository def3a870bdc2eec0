/*
 * Supplies the default-settings table for the DS1I card: administrative state, soak time, BER
 * levels and line settings, then performance-monitoring thresholds. The thresholds cover the line,
 * path and vclo layers at the near and far end, each in 15-minute and one-day intervals. Count
 * thresholds take their upper bounds from the int constants declared here, converted to strings.
 * Seconds thresholds use S_secIn15min or S_secIn1day; these are not declared in this class, so
 * they reach it through INodeDefaults. getEqType() ties the table to DS1I_LINE_CARD.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.model.nedefaults.INodeDefaults;

/**
 * Holds the DS1I defaults as static data only: the class implements INodeDefaults but declares no
 * instance members.
 */
public class DS1IDefaults implements INodeDefaults
{
    /**
     * Shared spellings for the flag column and the unit labels, so every row uses identical
     * strings. For example, "BPV " + COUNT yields the unit "BPV count".
     */
    public static final String FALSE = "FALSE";
    public static final String TRUE = "TRUE";
    public static final String COUNT = "count";
    public static final String SECONDS = "seconds";
    
    /**
     * Line coding-violation bounds: ds1e1_Cvl15min caps the line near-end 15min CV row and
     * ds1e1_Cvl1day caps the 1day CV row, both with the unit "BPV count". Each int becomes a row
     * value through String.valueOf, because every value in the table is a string.
     */
    public static final int ds1e1_Cvl15min = 1388700;
    public static final int ds1e1_Cvl1day = 133315200;
    /**
     * Path bounds: ds1e1_Bbep15min and ds1e1_Ebp15min cap the near-end path 15-minute BBE and EB
     * rows, and the 1day pair caps the one-day rows. Far-end path rows carry no count thresholds,
     * so these bounds apply only to the near end.
     */
    public static final int ds1e1_Bbep15min = 287100;
    public static final int ds1e1_Ebp15min = 450000;
    public static final int ds1e1_Bbep1day = 27561600;
    public static final int ds1e1_Ebp1day = 43200000;
    /**
     * The VC bounds are shared by the vclo near-end and far-end rows, so changing one constant
     * changes both ends. For example, ds1e1_EbVc15min becomes "1800000" as the upper bound of both
     * 15min EB rows.
     */
    public static final int ds1e1_BbeVc15min = 539100;
    public static final int ds1e1_EbVc15min = 1800000;
    public static final int ds1e1_BbeVc1day = 51753600;
    public static final int ds1e1_EbVc1day = 172800000;
    
    /**
     * Each row starts with its key, "DS1I" plus a group path, followed by the FALSE flag, a type
     * tag, a unit label and then the values. S_STRING threshold rows give "0" as the lower bound
     * and a string upper bound. The LineType named-enum reference is built from eLineType's
     * runtime class name, so it follows that class's qualified name, while LineLength uses a fixed
     * reference. Far-end path rows list only ES, SES and UAS, whereas near-end path rows also
     * carry BBE, EB and AISS.
     */
    public static final Object[][] defaultsList = new Object[][]
    {
        {DS1IDefaults.getName() + ".config.State", FALSE, IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE, },
        {DS1IDefaults.getName() + ".config.AINSSoakTime", FALSE, IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15", },
        {DS1IDefaults.getName() + ".config.SFBER", FALSE, IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel", },
        {DS1IDefaults.getName() + ".config.SDBER", FALSE, IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel", },
        {DS1IDefaults.getName() + ".config.LineType", FALSE, IDefaultsElement.S_NAMED_ENUM, "", "DS1I_LINE_CARD." + eLineType.class.getName(), },
        {DS1IDefaults.getName() + ".config.LineCoding", FALSE, IDefaultsElement.S_ENUM, "", "B8ZS", "AMI", },
        {DS1IDefaults.getName() + ".config.LineLength", FALSE, IDefaultsElement.S_NAMED_ENUM, "", "DS1I_LINE_CARD.Line Length", },
        
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.15min.CV", FALSE, IDefaultsElement.S_STRING, "BPV " + COUNT, "0", String.valueOf(ds1e1_Cvl15min), },
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.15min.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.15min.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.15min.LOSS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.1day.CV", FALSE, IDefaultsElement.S_STRING, "BPV " + COUNT, "0", String.valueOf(ds1e1_Cvl1day), },
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.1day.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.1day.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.line.nearend.1day.LOSS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.15min.BBE", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_Bbep15min), },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.15min.EB", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_Ebp15min), },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.15min.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.15min.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.15min.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.15min.AISS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.1day.BBE", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_Bbep1day), },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.1day.EB", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_Ebp1day), },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.1day.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.1day.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.1day.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.path.nearend.1day.AISS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        
        {DS1IDefaults.getName() + ".pmthresholds.path.farend.15min.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.path.farend.15min.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.path.farend.15min.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        
        {DS1IDefaults.getName() + ".pmthresholds.path.farend.1day.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.path.farend.1day.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.path.farend.1day.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.15min.EB", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_EbVc15min), },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.15min.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.15min.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.15min.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.15min.BBE", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_BbeVc15min), },
        
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.1day.EB", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_EbVc1day), },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.1day.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.1day.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.1day.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.nearend.1day.BBE", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_BbeVc1day), },
        
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.15min.EB", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_EbVc15min), },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.15min.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.15min.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.15min.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn15min, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.15min.BBE", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_BbeVc15min), },
        
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.1day.EB", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_EbVc1day), },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.1day.ES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.1day.SES", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.1day.UAS", FALSE, IDefaultsElement.S_STRING, SECONDS, "0", S_secIn1day, },
        {DS1IDefaults.getName() + ".pmthresholds.vclo.farend.1day.BBE", FALSE, IDefaultsElement.S_STRING, COUNT, "0", String.valueOf(ds1e1_BbeVc1day), },
    };
    
    
    /**
     * Returns the prefix used for every key in defaultsList, giving keys such as
     * "DS1I.config.State"; changing it renames all of them.
     */
    public static String getName()
    {
        return "DS1I";
    }
    
    
    /**
     * Ties the table to DS1I_LINE_CARD. The LineType and LineLength rows use the same
     * DS1I_LINE_CARD name in their named-enum references.
     */
    public static eEqType getEqType()
    {
        return eEqType.DS1I_LINE_CARD;
    }
}
