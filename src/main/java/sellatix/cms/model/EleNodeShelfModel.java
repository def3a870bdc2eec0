/*
 * Interface for a node's shelf model, giving access to its entity table; its Sdcc, Ldcc, Gcc and
 * Osc terminal connection models; its connection models, platform and ring delegate; its framing
 * type and terminology; and whether it is multishelf.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.util.TDMTerminology;

public interface EleNodeShelfModel extends INodeShelfModel, IModel {
	EntityTableModel getEntityTableModel();
	ITermConnectionModel getSdccTermConnectionModel();
	ITermConnectionModel getLdccTermConnectionModel();
	ITermConnectionModel getGccTermConnectionModel(); 
	ITermConnectionModel getOscTermConnectionModel();    
	IConnectionModels getConnectionModels();
	IPlatform getPlatform();
	DwdmRingModelDelegate getDwdmRingModelDelegate();
	int getFramingType();
	TDMTerminology getTDMTerminology();
	boolean isMultishelf();
}
