/*
 * Draws an ML2 card in the shelf graphic, with one ML2PortGraphic for each Ethernet port model,
 * and keeps each port's alarm colour in step with the card alarm store. The constructor lays the
 * ports out in a vertical column or a horizontal row. For a provisioned card it then enables
 * per-port alarm reporting and pushes the current status through update. update refreshes each
 * port's alarm state whenever an AlarmStatus arrives, paintIcon draws the card and then the ports
 * over it, and dispose releases the port graphics and turns port alarm reporting off.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.Observable;

public class ML2Card extends CardGraphic {
    private static final int HORIZONTAL_CARD_PG_Y_OFFSET = 38;

    private static final int HORIZONTAL_CARD_PG_X_OFFSET = 12;

    /**
     * Index i here matches portGraphics[i]; update relies on this pairing.
     */
    private PortModel portModels[] = null;

    protected ML2PortGraphic portGraphics[] = null;

    private static final int PORT_SIZE = 22;

    private static final int PORT_SPACING = 4;


    public ML2Card( ML2ModuleModel eqpmtModel, AbstractShelfLayout layout )
    {
        super( eqpmtModel, layout,
               new SDebug(AbstractShelfLayout.db, "ML2Card:" + eqpmtModel.getSlot()) );

        portModels = eqpmtModel.getEtherPortModels();
        portGraphics = new ML2PortGraphic[portModels.length];

        int ucY;
        int ucMiniYDelta;
        int ucMiniX;
        int ucMiniY;
        int ucPortMiniWidth;
        int ucPortMiniHeight;
        int ucXDelta;

        // The vertical layout uses the painter's mini port size and spacing, but cards with four
        // or fewer ports switch to the full-size port offset, spacing and size.
        if ( pci.positionPortsVertically() ) {
            ucMiniX = cardPainter.getMultiPortOpticonXOffset();
            ucY = cardPainter.getMiniOpticonYOffset();
            ucMiniYDelta = cardPainter.getMiniOpticonYSpacing();
            ucPortMiniWidth = cardPainter.getMiniPortWidth();
            ucPortMiniHeight = cardPainter.getMiniPortHeight();

            if ( portModels.length <= 4 ) {
                ucY = cardPainter.getOpticonYOffset();
                ucMiniYDelta = cardPainter.getOpticonYSpacing();
                ucPortMiniWidth = cardPainter.getPortWidth();
                ucPortMiniHeight = cardPainter.getPortHeight();
            }

            int ucMiniYOffset;

            ucXDelta = 0;
            // Each port moves right by the opticon X spacing and down by the Y delta for each
            // index. From the fifth port (i>3) on, an extra gap of twice the mini spacing minus
            // the mini port height separates a second group.
            for ( int i = 0; i < portModels.length; i++ ) {
                if ( i > 3 ) {
                    ucMiniYOffset = cardPainter.getMiniOpticonYSpacing() - cardPainter.getMiniPortHeight();
                    ucMiniYOffset *= 2;
                }
                else {
                    ucMiniYOffset = 0;
                }

                portGraphics[i] = new ML2PortGraphic( this,
                                                      ucMiniX + cardPainter.getOpticonXSpacing() * i,
                                                      ucY + (ucMiniYDelta * i) + ucMiniYOffset,
                                                      ucPortMiniWidth, ucPortMiniHeight,
                                                      portModels[i] );
            }
        }
        else {   // horizontal port positioning
            // Horizontal ports start at x=12 and step 26 (size 22 plus spacing 4), except after
            // the fourth port, where the step is 38. This gives x = 12, 38, 64, 90, then 128, 154,
            // 180, 206, so four ports fall inside each connector box drawn by paintIcon.
            ucXDelta = HORIZONTAL_CARD_PG_X_OFFSET;
            for ( int i = 0; i < portModels.length; i++ ) {
                portGraphics[i] = new ML2PortGraphic( this,
                                                      ucXDelta, HORIZONTAL_CARD_PG_Y_OFFSET,
                                                      PORT_SIZE, PORT_SIZE,
                                                      portModels[i] );
                if ( i == 3 ) {
                    ucXDelta += 38;
                }
                else {
                    ucXDelta += PORT_SIZE + PORT_SPACING;
                }

            }
        }

        // alarmStore must be set before update runs, since update reads each port's status from
        // it.
        alarmStore = getCardAlarmStore();

        // Port alarms are enabled only for a provisioned card, and dispose disables them under the
        // same test. The current status is applied at once so existing alarms show without waiting
        // for a change.
        if ( hasProvisionedCard() ) {
            alarmStore.enablePortAlarmsStatus( eqpmtModel );

            //--- now display this IModuleModel's alarm status, if there is one
            IAlarmStatus status = alarmStore.getAlarmStatus();
            this.update( alarmStore.getAlarmStatusObservable(), status );
        }
    }

    public String getTooltipText( MouseEvent event )
    {
        // The first port graphic that contains the mouse point supplies the tooltip; outside all
        // ports the card's own tooltip is used. Any exception is logged and gives an empty
        // tooltip.
        try {
            for ( int i = 0; i < portGraphics.length; i++ ) {
                if ( portGraphics[i] != null  &&  portGraphics[i].contains(event.getPoint())  ) {
                    return portGraphics[i].getTooltipText();
                }
            }

            return super.getTooltipText( event );
        }
        catch( Exception exception ) {
            db.printStackTrace( exception );
            return "";
        }
    }

    public void update( Observable observable, Object obj )
    {
        // The null checks skip the port handling when update is reached before the constructor has
        // assigned the port arrays.
        super.update( observable, obj );

        if ( obj instanceof AlarmStatus
        &&   portModels != null
        &&   portGraphics != null ) {
            //--- if there is an alarm notification, update the ports' alarm indication(s)

            for ( int i = 0; i < portModels.length; i++ ) {
                PortModel portModel = portModels[i];
                // Port status is read from the store rather than from the notification, so every
                // port is re-evaluated on each card alarm change; a port with no status keeps its
                // previous state.
                IAlarmStatus portAlarmStatus = alarmStore.getEntityAlarmStatus( portModel );

                if ( portAlarmStatus != null ) {
                    if ( db.on() ) {
                        int slotNo = entityM.getSlot();
                        db.println( "SlotNo=" + slotNo + ", PortNo=" + portModel.getPort()
                                    + ", portEqType=" + portModel.getEqType()
                                    + ", AlarmStatus=" + portAlarmStatus
                                    + ", highest=" + portAlarmStatus.getHighestSeverity() );
                    }

                    portGraphics[i].setAlarmState( portAlarmStatus.getHighestSeverity() );
                }
            }
        }
    }

    public void paintIcon( Component component, Graphics g2, int x, int y )
    {
        super.paintIcon( component, g2, x, y );

        try {
            Graphics2D g = (Graphics2D)g2;

            // Two 108x30 rectangles at x=8 and x=124 frame the two groups of four horizontal
            // ports.
            if ( !pci.positionPortsVertically() ) {
                // draw connector boxes
              g.drawRect( 8, 34, 108, 30 );
              g.drawRect( 124, 34, 108, 30 );
            }

            for ( int i = 0 ; i < portGraphics.length ; i++ ) {
              portGraphics[i].draw( g );
            }
        }
        catch( Exception exception ) {
            exception.printStackTrace();
        }
    }


    public void dispose()
    {
        if ( db.on() ) {
            db.println( "disposing" );
        }

        for ( int i = 0; i < portGraphics.length; i++ ) {
            portGraphics[i].dispose();
            portGraphics[i] = null;
        }

        if ( hasProvisionedCard() ) {
            alarmStore.disablePortAlarmsStatus();
        }

        super.dispose();
    }
}
