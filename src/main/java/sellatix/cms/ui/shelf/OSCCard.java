/*
 * Concrete OSC card that hands its arguments unchanged to AbstractOSCCard.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.util.SDebug;

public class OSCCard extends AbstractOSCCard {

	public OSCCard(EntityModel model, AbstractShelfLayout pci, SDebug baseDb) {
		super(model, pci, baseDb);
	}

}
