/*
 * Carries one section, one line and one physical statistics record together as a single value. The
 * constructor stores the given references as they are, in public fields.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.sLineStats;
import sellatix.cms.idl.SonetMedia.sPhysicalStats;
import sellatix.cms.idl.SonetMedia.sSectionStats;

public class TdmLineStats {

	public sSectionStats sectionStats;	
	public sLineStats lineStats;
	public sPhysicalStats physicalStats;

	public TdmLineStats(sSectionStats sectionStats, sLineStats lineStats, sPhysicalStats physicalStats) {
		this.sectionStats	= sectionStats; 
		this.lineStats		= lineStats; 
		this.physicalStats	= physicalStats; 
	}
}
