/*
 * Card view that adds one GenericPortGraphic component per port model to a GridBag layout,
 * fourteen ports to a column, on a 100 by 300 card.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class Ds1E156CardView extends CardView {

	public Ds1E156CardView(ModuleModel mod) {
		super(mod);	        
	}

	protected Dimension getCardSize() {
		return new Dimension (100, 300);
	}

	protected void addPorts(boolean keepGraphics) {
		PortModel pm;
		EntityModel em;
		GenericPortGraphic graphic;
		GridBagConstraints gbc = new GridBagConstraints();
		Insets insets = new Insets(2,3,2,2);

		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0D;
		gbc.weighty = 1.0D;
		gbc.insets = insets;

		for (int i=0; i< numPorts; i++){
			if (portModels.get(i) instanceof PortModel) {
				pm = (PortModel)portModels.get(i);
				graphic = new GenericPortGraphic(this, pm, pm.getPort(), pm.isSpecial());
				ports[i] = graphic;
				// getGridY supplies the column and getGridX the row, so port 20 lands in column 1,
				// row 6; PortModel entries also pass their special flag.
				gbc.gridx = getGridY(i);
				gbc.gridy = getGridX(i);
				add(ports[i], gbc);
			}
			else if (portModels.get(i) instanceof EntityModel) {
				em = (EntityModel)portModels.get(i);
				graphic = new GenericPortGraphic(this, em, em.getPort());
				ports[i] = graphic;
				gbc.gridy = getGridX(i);
				gbc.gridx = getGridY(i);
				add(ports[i], gbc);
			}
		}
		repaint();
	}

	/**
	 * Column index: every 14 ports start a new column.
	 */
	private int getGridY(int i) {

		return i / 14;
	}

	private int getGridX(int i) {
		// Row index within the column, equal to i % 14; the early test returns the same 0 the
		// formula would give.
		if (i == 0 || i % 14 == 0) return 0;
		return i - (i/14) * 14;
	}
}
