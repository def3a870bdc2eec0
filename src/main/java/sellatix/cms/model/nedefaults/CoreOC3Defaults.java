/*
 * Builds the table of default settings for one equipment kind, which the two small accessors at
 * the end name and type. The table is a jagged Object array with one row per element. Each row's
 * name is the caller's parentName plus a fixed dotted path. Rows cover line configuration, one sts
 * setting, and performance-monitoring thresholds for line, section, sts1 and sts3c over 15-minute
 * and 1-day windows. The bounds such as S_secIn15min and the IDefaultsElement constants are used
 * without qualification, so they resolve through the superclass or package and are not defined
 * here.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;

/**
 * Has no instance state: each member is static and returns values fixed in the code. Extending
 * CoreOCNDefaults lets the table use inherited bounds such as S_secIn15min and S_pj1day without
 * qualification. Line thresholds exist at near and far end, but section, sts1 and sts3c have only
 * near-end rows. The far-end line rows carry CV, ES, SES, FC and UAS, without the near end's PSC
 * and PSD. Each 1-day CV bound is 96 times its 15-minute bound, 96 being the number of 15-minute
 * windows in a day: 137700 × 96 = 13219200 for line, 138600 × 96 = 13305600 for section, and
 * 2160000 × 96 = 207360000 for sts1 and sts3c.
 */
public class CoreOC3Defaults extends CoreOCNDefaults {

    /**
     * Builds new arrays on each call, so a caller may edit the returned rows without affecting
     * later calls. Being static, it hides rather than overrides any same-signature method in
     * CoreOCNDefaults; a call written against that class reaches that class's version, not this
     * one. A null parentName does not throw, because string concatenation yields names such as
     * "null.config.line.State". Each row begins with the element name, its persistence policy
     * (S_NO_SIDE_EFFECTS in every row here), its value type and a units string that is empty for
     * enums.
     */
    protected static Object[][] getDefaultsList(String parentName) {
        // The cells after units depend on the type, so rows differ in length and a reader must
        // index them by type. S_NAMED_ENUM names one value set, S_ENUM lists literal choices,
        // S_TIME_RANGE_ENUM gives three numbers, and S_STRING gives two numbers, "0" and an upper
        // bound in every threshold row. Master and slave rows link only by bare name. The
        // SendDoNotUse master lists "Send<FF>DoNotUse", and that row names "SendDoNotUse" back.
        // AlsMode lists "AlsRecoveryPulseDuration", and that row names "AlsMode" before two
        // labelled groups of four numbers, "AlsModeFullRange" and "AlsModeRestrictedRange".
        // Renaming either side means editing both rows.
        return new Object[][] {
		    //name, persistence policy, type
		    //units
		    //type params...
		    
            {parentName + ".config.line.State",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_NAMED_ENUM, "", ElementDefaults.FULL_SET_ADMIN_STATE},
            {parentName + ".config.line.AINSSoakTime",    IDefaultsElement.S_NO_SIDE_EFFECTS,          
                IDefaultsElement.S_TIME_RANGE_ENUM, "hours:mins", "0", "2880", "15" },	    
            {parentName + ".config.line.SFBER",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_NAMED_ENUM, "", "declareSfBerLevel"},
            {parentName + ".config.line.SDBER",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_NAMED_ENUM, "", "declareSdBerLevel"},
            {parentName + ".config.line.SyncMsgIn",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_NAMED_ENUM, "", "boolean"},
            {parentName + ".config.line.AdminSSMIn",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
		        IDefaultsElement.S_ENUM, "", "PRS", "STU", "ST2", "TNC", "ST3E", "ST3", "SMC", "ST4", "DUS", "RES"},	    
            {parentName + ".config.line.SendDoNotUse",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "Send<FF>DoNotUse", "boolean"},	                  

	            {parentName + ".config.line.Send<FF>DoNotUse",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
	                    IDefaultsElement.S_VARIABLE_NAMED_ENUM_SLAVE, "", "SendDoNotUse", 
	                    "booleanTRUE", "booleanFALSE", "booleanFALSE", "boolean"},
             	    
            {parentName + ".config.line.PJStsMon#",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_STRING, "STS #", "0", "3"},

            {parentName + ".config.line.AlsMode",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_VARIABLE_NAMED_ENUM_MASTER, "", "AlsRecoveryPulseDuration", "AlsMode"},	                  
            {parentName + ".config.line.AlsRecoveryPulseInterval",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_STRING, "seconds", "60", "300"},	                  
    	            {parentName + ".config.line.AlsRecoveryPulseDuration",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
    	                    IDefaultsElement.S_VARIABLE_RANGE_ENUM_SLAVE, "seconds", "AlsMode",
    	                    "AlsModeFullRange", "20", "1000", "1", "10",
    	                    "AlsModeRestrictedRange", "800", "1000", "1", "10"},	                  
          
                 	    
            {parentName + ".config.sts.IPPMEnabled",    IDefaultsElement.S_NO_SIDE_EFFECTS,                   
                IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"},
                 	    
                 	    
        //pmthresholds.Line
            
            {parentName + ".pmthresholds.line.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "137700"},
            {parentName + ".pmthresholds.line.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {parentName + ".pmthresholds.line.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
            {parentName + ".pmthresholds.line.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0", S_fc15min},
            {parentName + ".pmthresholds.line.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
            {parentName + ".pmthresholds.line.nearend.15min.PSC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_psc15min},
            {parentName + ".pmthresholds.line.nearend.15min.PSD", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
  
            {parentName + ".pmthresholds.line.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "13219200"},
            {parentName + ".pmthresholds.line.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.line.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
            {parentName + ".pmthresholds.line.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_fc1day},
            {parentName + ".pmthresholds.line.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
            {parentName + ".pmthresholds.line.nearend.1day.PSC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_psc1day},
            {parentName + ".pmthresholds.line.nearend.1day.PSD", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
          
            {parentName + ".pmthresholds.line.farend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "137700"},
            {parentName + ".pmthresholds.line.farend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn15min},
            {parentName + ".pmthresholds.line.farend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
            {parentName + ".pmthresholds.line.farend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_fc15min},
            {parentName + ".pmthresholds.line.farend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
  
            {parentName + ".pmthresholds.line.farend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B2 count", "0", "13219200"},
            {parentName + ".pmthresholds.line.farend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.line.farend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.line.farend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0",  S_fc1day},
            {parentName + ".pmthresholds.line.farend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            
        //pmthresholds.Section
            {parentName + ".pmthresholds.section.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B1 count", "0", "138600"},
            {parentName + ".pmthresholds.section.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn15min},
            {parentName + ".pmthresholds.section.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
            {parentName + ".pmthresholds.section.nearend.15min.SEFS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
            {parentName + ".pmthresholds.section.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B1 count", "0", "13305600"},
            {parentName + ".pmthresholds.section.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.section.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
            {parentName + ".pmthresholds.section.nearend.1day.SEFS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
            
        //pmthresholds.STS1
            {parentName + ".pmthresholds.sts1.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "2160000"},
            {parentName + ".pmthresholds.sts1.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_fc15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0", S_pj15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pj15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pj15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pj15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pjd15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
            {parentName + ".pmthresholds.sts1.nearend.15min.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
  
            {parentName + ".pmthresholds.sts1.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "207360000"},
            {parentName + ".pmthresholds.sts1.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_fc1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0", S_pj1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0",  S_pj1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0",  S_pj1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0",  S_pj1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count", "0",  S_pjd1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.sts1.nearend.1day.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0", S_secIn1day},
           
        //pmthresholds.STS3C
            {parentName + ".pmthresholds.sts3c.nearend.15min.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "2160000"},
            {parentName + ".pmthresholds.sts3c.nearend.15min.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_fc15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0", S_pj15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pj15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0", S_pj15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0", S_pj15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pjd15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn15min},
            {parentName + ".pmthresholds.sts3c.nearend.15min.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0", S_secIn15min},
  
            {parentName + ".pmthresholds.sts3c.nearend.1day.CV", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "B3 count", "0", "207360000"},
            {parentName + ".pmthresholds.sts3c.nearend.1day.ES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds", "0",  S_secIn1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.FC", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_fc1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.SES", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.UAS", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.PPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pj1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.NPJC-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pj1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.PPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0", S_pj1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.NPJC-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pj1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.PJCDIFF", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "count","0",  S_pjd1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.PJCS-PGEN", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
            {parentName + ".pmthresholds.sts3c.nearend.1day.PJCS-PDET", IDefaultsElement.S_NO_SIDE_EFFECTS, IDefaultsElement.S_STRING, "seconds","0",  S_secIn1day},
                     	    
        };      
    }

    /**
     * Returns a fixed label. Like getDefaultsList it is static, so it hides any same-signature
     * static method in the superclass and is reached only by naming this class. Nothing in the
     * table refers to this label; callers pass parentName separately.
     */
    public static String getName() {
        // The label uses a hyphen while the eEqType constant uses an underscore, so "OC3-PORT" and
        // "OC3_PORT" do not match when compared as text.
        return "OC3-PORT";
    }
    /**
     * Ties this defaults class to a value of the eEqType enum nested in the imported IDL Equipment
     * type. Together with getName it identifies the equipment kind, since the table rows
     * themselves never name it.
     */
    public static eEqType getEqType() {
        // Returns the same enum constant on every call, with no dependence on parentName or on any
        // state.
        return eEqType.OC3_PORT;
    }
}
