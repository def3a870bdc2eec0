/*
 * Holds the fixed defaults for the client named by getName, whose keys all begin with that same
 * "CTC" text.
 */
package sellatix.cms.model.nedefaults;

public class CtcDefaults implements INodeDefaults {
	public static String getName() {
		return "CTC";
	}
	
	/**
	 * The second cell joins S_AFFECTS_ALL_CTC_CLIENTS, a dot and a value that is always one of
	 * that row's options. The array is final, but its cells can still be written.
	 */
	public static final Object[][] defaultsList = {
			{
				"CTC.network.Map",
				IDefaultsElement.S_AFFECTS_ALL_CTC_CLIENTS + "." + "United States", 
				IDefaultsElement.S_ENUM, "", "-none-", "Germany", "Japan", "Netherlands", "South Korea", "United Kingdom", "United States"
			},
			{
				"CTC.circuits.RouteAutomaticallyDefaultOverridable",
				IDefaultsElement.S_AFFECTS_ALL_CTC_CLIENTS + "." + "TRUE",
				IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"
			},	
			{
				"CTC.circuits.RouteAutomatically",
				IDefaultsElement.S_AFFECTS_ALL_CTC_CLIENTS + "." + "TRUE",
				IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"
			},	
			{
				"CTC.circuits.CreateLikeTL1",
				IDefaultsElement.S_AFFECTS_ALL_CTC_CLIENTS + "." + "FALSE",
				IDefaultsElement.S_ENUM, "", "TRUE", "FALSE"
			}
	};
}
