/*
 * Draws an FC_MR card with one graphic per child port and keeps the port colours in step with
 * alarms. For a ModuleModel, the constructor builds the port graphics from the model's children.
 * For a provisioned card it also enables port alarm status in the shared alarmStore and applies
 * the current status at once. update maps each port's highest alarm severity onto the matching
 * graphic by child index, and dispose undoes both steps.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

/**
 * <code>FcmrCard</code> draws an FC_MR card together with its ports.
 */
public class FcmrCard extends CardGraphic {

	private static final int LINE_RATE_ONLY    = 0;
    private static final int DISTANCE_EXTENSION = 1;

	protected FcmrPortGraphic[] portGraphics = null;

    /**
	 * Constructor.
	 * @param model
	 * @param manager
	 */
	public FcmrCard (EntityModel model, AbstractShelfLayout manager) {
		super(model, manager, new SDebug(AbstractShelfLayout.db, "FC_MR:"+model.getSlot()));

		// portGraphics stays null for any model that is not a ModuleModel. Tooltips fall back to
		// the card text through the caught exception, but dispose would throw
		// NullPointerException.
		if (model instanceof ModuleModel) {
			List portModels = model.getChildren();
			portGraphics = new FcmrPortGraphic[portModels.size()];
			for (int i = 0; i < portModels.size(); ++i) {
					// Each port moves one spacing step per index in both directions. Port 2 sits
					// at the multi-port X offset plus twice the X spacing, and at the Y offset
					// plus twice the Y spacing.
					portGraphics[i] = new FcmrPortGraphic(this,
		              cardPainter.getMultiPortOpticonXOffset() + (cardPainter.getOpticonXSpacing() * i),
		              cardPainter.getOpticonYOffset() + (cardPainter.getOpticonYSpacing() * i),
	                  (PortModel)portModels.get(i));
			}
        }

        if ( hasProvisionedCard() )
        {
            // Port alarms are enabled before the update call, so the first update already finds
            // per-port statuses.
            alarmStore.enablePortAlarmsStatus( (ModuleModel) model );
            update( alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus() );
        }
	}

    /**
	 * @see CardGraphic#getTooltipText(MouseEvent)
	 */
    public String getTooltipText (MouseEvent evt) {
		try {
		    // Ports are checked in order, and the first one holding the point supplies the
		    // tooltip; otherwise the card's own text is used. Any exception yields an empty
		    // tooltip.
		    for(int i=0; i < portGraphics.length; i++) {
			    if (portGraphics[i].contains(evt.getPoint())) {
				    return portGraphics[i].getTooltipText();
			    }
		    }
		    return super.getTooltipText(evt);
        } catch(Exception e) {
            SDebug.printStackTrace(e);
            return "";
        }
	}

    /**
     * @see sellatix.cms.ui.shelf.CardGraphic#getModeLabel()
     */
    protected String getModeLabel()
    {
        String lremode = "";

        // The label is the key of the FcmrCardMode attribute wrapped in parentheses, so key M
        // gives (M).
        Attribute attr = ElementDefaults.getAttributeForCardOperMode((ModuleModel)entityM, "FcmrCardMode");
        return new StringBuffer().append("(").append(attr.getKey()).append(")").toString();
    }

    /**
     * @see java.util.Observer#update(Observable, Object)
     */
    public void update (Observable module, Object arg)
    {
        super.update( module, arg );
        if ( arg instanceof AlarmStatus )
        {
            int slotNo = 0;
            int portNo = 0;
            PortModel portEntity = null;
            List portVector = entityM.getChildren();
            IAlarmStatus alarmStatus = null;
            // Graphics and children are matched by index, which holds only while the child list
            // keeps the order and size it had in the constructor. Ports with no alarm status keep
            // their current state.
            for(int i = 0; i < portGraphics.length; i++ )
            {
                portEntity = (PortModel)portVector.get( i );
                alarmStatus = alarmStore.getEntityAlarmStatus( portEntity );
                if( alarmStatus != null )
                {
                    if(db.on())
                    {
                        slotNo = entityM.getSlot();
                        portNo = portEntity.getPort();
                        int eqType = portEntity.getEqType();
                        db.println( "SlotNo=" + slotNo + ", PortNo=" + portNo +
                                    ", portEqType=" + eqType +
                                    ", AlarmStatus=" + alarmStatus +
                                    ", highest=" + alarmStatus.getHighestSeverity() );
                    }
                    portGraphics[ i ].setAlarmState( alarmStatus.getHighestSeverity() );
                }
            }
        }
    }

	/**
	 * @see CardGraphic#dispose()
	 */
	public void dispose() {
		// Port graphics are released before alarms are disabled and before the base class
		// disposes. The array is then set to null, so paintIcon draws no ports afterwards.
		for (int i = 0; i < portGraphics.length; i++) {
			portGraphics[i].dispose();
            portGraphics[i] = null;
		}
        portGraphics = null;
        // Mirrors the constructor: port alarms are disabled only when the card is provisioned, the
        // same condition under which they were enabled.
        if ( hasProvisionedCard() )
        {
            alarmStore.disablePortAlarmsStatus();
        }
		super.dispose();
	}

    public void paintIcon(Component c, Graphics g, int x, int y) {
    	  Graphics2D g2d = (Graphics2D)g;
    	  super.paintIcon(c, g2d, x, y);
        // The card is painted first so the ports sit on top; the null check lets painting run
        // after dispose or for a card without port graphics.
        for (int i = 0; portGraphics != null && i < portGraphics.length; ++i) {
           portGraphics[i].draw(g2d);
        }
    }
}
