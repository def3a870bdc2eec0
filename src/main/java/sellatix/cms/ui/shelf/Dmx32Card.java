/*
 * Lays out the port graphics of a module card, one MuxDmxPortGraphic per child of the module, in
 * groups of eight drawn as two rows of four. If the card is provisioned, it also turns on port
 * alarms and applies the current alarm state.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

public class Dmx32Card extends AbstractMuxDmxCard {

	public Dmx32Card(EntityModel mod, AbstractShelfLayout shelfLayout, SDebug db) {
		super(mod, shelfLayout, db);
	}

	protected void addPortGraphics(EntityModel mod) {
		if (mod instanceof ModuleModel) {
			List children = mod.getChildren();
			numPorts = children.size();
			portGraphics = new MuxDmxPortGraphic[numPorts];
			int row, col;
			int x=0, y=0;
			// Four equal columns share the card width less 2 px of margin on each side; a card
			// width of 84 gives 20 px ports.
			int portSize = (cardPainter.getCardWidth() - 4) / 4;  // 4 px for padding on left & right
			for (int i = 0; i < numPorts; i++) {
				row = i / 8;
				col = (i % 8) % 4;
				x = 2 + col * portSize;
				// Each group of eight starts 20 px below the previous group, and its last four
				// ports sit one portSize lower; i=13 gives row 1, col 1, y = offset + 20 +
				// portSize.
				y = cardPainter.getMiniOpticonYOffset() + row * 20 + (i % 8 / 4) * portSize;
				portGraphics[i] = new MuxDmxPortGraphic(this, x, y, portSize, portSize, (OpticsPortModel)children.get(i)  );
			}

			if( hasProvisionedCard() ) {
				// turn on alarms for all ports
				alarmStore.enablePortAlarmsStatus((ModuleModel) mod);					
				// get starting state
				update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());				
			}

		}
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D)g;
		super.paintIcon(c, g2, x, y);

		if (portGraphics != null)
			for (int i=0; i < portGraphics.length; i++){
				// The last flag is false below 11 ports and true from 11 up; null entries are
				// skipped.
				if (numPorts < 11) {
					if (portGraphics[i] != null)
						portGraphics[i].drawOnlyOneConnector(g2, false, false);
				}
				else if (portGraphics[i] != null)
					portGraphics[i].drawOnlyOneConnector(g2, false, true);

			}

	}

}
