/*
 * Draws an HD GE module card with one port icon per child port and curves that link
 * transponder-paired ports. The constructor places the port graphics diagonally, turns on per-port
 * alarm tracking for provisioned cards, and, for an HdGeModuleModel, subscribes to its transponder
 * change notifier. update pushes each port's highest alarm severity into its graphic. The observer
 * replaces transponderPairings, which paintIcon reads through drawTransponderCurves after drawing
 * the card and ports. dispose undoes the subscription, disposes the port graphics and disables
 * port alarms again.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.EtherMedia.eTransponderMode;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.CubicCurve2D;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Card graphic for HD GE modules, drawing port icons and transponder pairing curves.
 */
public class HdGeCard extends CardGraphic
{
    //------------------------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------------------------
    /** Public constructor
        @param moduleModel supplies CardModel-like functionality
        @param layout supplies LayoutProperties-like functionality */
    public HdGeCard (EntityModel moduleModel, AbstractShelfLayout layout )
    {   super (moduleModel, layout, new SDebug(AbstractShelfLayout.db,"G1000:"+moduleModel.getSlot()));
        // is327 controls both the extra port offset below and which curve shape
        // drawTransponderCurves uses.
        is327 = pci.is327();
        // Only a ModuleModel gets port graphics; for any other model portGraphics stays null,
        // which paintIcon checks for.
        if ( moduleModel instanceof ModuleModel ) {
            List subEntities = moduleModel.getChildren();
            portGraphics = new HdGePortGraphic[subEntities.size()];
            // on a 327 shelf the port icons are shifted right by one spacing
            int portXOffsetMultiplier = is327 ? cardPainter.getOpticonXSpacing() : 0;
            for (int i=0;i<subEntities.size();i++) {
                // Port i sits at x = shift + mini offset + xSpacing*i and y = yOffset +
                // ySpacing*i, so ports step diagonally; with xSpacing 10, mini offset 5 and no 327
                // shift, port 2 is at x = 25.
                portGraphics[i] = new HdGePortGraphic(this,
                    (portXOffsetMultiplier+cardPainter.getMiniMultiPortOticonXOffset()+
                    (cardPainter.getOpticonXSpacing()*i)),
                    (cardPainter.getOpticonYOffset()+(cardPainter.getOpticonYSpacing()*i)),
                    (PortModel)subEntities.get(i));
            }
        }

        // Port alarm tracking is enabled only for a provisioned card; dispose applies the same
        // test before disabling it, so the two calls stay paired.
        if (hasProvisionedCard()) {
            /* Enable port alarms status only if the card is provisioned */
            alarmStore.enablePortAlarmsStatus((ModuleModel)moduleModel);
            /* Initialize alarm status of card */
            update(alarmStore.getAlarmStatusObservable(),alarmStore.getAlarmStatus());
        } // hasProvisionedCard()

        // tco and the observer are set only for an HdGeModuleModel; otherwise transponderPairings
        // stays null and no curves are drawn.
        if (moduleModel instanceof HdGeModuleModel) {
            transponderChangeObserver = new TransponderChangeObserver();
            tco = ((HdGeModuleModel)moduleModel).getTransponderChangeNotifier();
            tco.addObserver(transponderChangeObserver);
            // Takes the current pairings once so curves appear before the first change
            // notification arrives.
            transponderPairings = tco.getCurrentTransponderPairingsWithoutDuplicates();
        }

    } // end constructor

    /** Find the port graphic whose interface has the given line index.
        @param lineIndex interface index
        @return matching port graphic, or null if none     */
    private HdGePortGraphic lineIndexToHdgePortGraphic(int lineIndex) throws CmsObjectNotExistException {
       // Linear search that returns the first port whose interface index matches; a port whose
       // interface lookup throws CmsObjectNotExistException aborts the search and passes the
       // exception to the caller.
       for (int i=0;i<portGraphics.length;i++)
          if (portGraphics[i].getPortModel().getInterfaceModel().getIndex() == lineIndex) return portGraphics[i];
        return null;       
    }

    /** @return tooltip text for the requested location */
    public String getTooltipText( MouseEvent me)
    {   try {
            // The first port icon containing the point supplies the tooltip; if none does, the
            // card's own tooltip is used, and any exception yields an empty string.
            for (int i = 0; i < portGraphics.length; i++)
                if ( portGraphics[i] != null && portGraphics[i].contains(me.getPoint()) ) {
                    return portGraphics[i].getTooltipText();
                }
            return super.getTooltipText( me );
        } catch ( Exception e ) { SDebug.printStackTrace(e); return ""; }
    }

    /** Update card's graphics.
        @param board observable that sent the event
        @param status event that triggered call
    */
    public void update( Observable board, Object status)
    {   super.update(board,status);
        // Only alarm events are passed on to the ports; other events are handled by super.update
        // alone.
        if (status instanceof AlarmStatus) {
            for (int i=0;i<portGraphics.length;i++) {
                PortModel pModel = portGraphics[i].getPortModel();
                IAlarmStatus pStatus = alarmStore.getEntityAlarmStatus(pModel);
                // A port with no alarm status entry keeps whatever alarm state its graphic already
                // shows.
                if (pStatus != null) {
                    if (db.on()) {
                        int slotNo = entityM.getSlot();
                        db.println("SlotNo="+slotNo+", PortNo="+pModel.getPort()+ 
                            ", portEqType="+pModel.getEqType()+
                            ", AlarmStatus="+pStatus+
                            ", highest="+pStatus.getHighestSeverity());
                    }
                    portGraphics[i].setAlarmState(pStatus.getHighestSeverity());
                } // if it was found
            } // for each line
        } // AlarmStatus
    } // update

    /** 
        Overrides inherited method to clean up
     */
    public void dispose()
    {   if (db.on()) db.println("dispose HdGeCard");
        // The observer is removed first so no further transponder changes arrive while the card is
        // being torn down.
        if (transponderChangeObserver != null && tco != null) {
            tco.deleteObserver(transponderChangeObserver);
            transponderPairings = null;
            transponderChangeObserver = null;
        }

        for (int j=0;j<portGraphics.length;j++) {
            portGraphics[j].dispose();
            portGraphics[j] = null;
        }
        portGraphics = null;

        // Uses the same provisioned test as the constructor, so alarms are disabled only where
        // they were enabled.
        if (hasProvisionedCard()) alarmStore.disablePortAlarmsStatus();
        super.dispose();
    }

    //------------------------------------------------------------------------------------------ 
    // TransponderChangeObserver, notified whenever a transponder entry changes.
    //------------------------------------------------------------------------------------------ 
    private class TransponderChangeObserver implements Observer {
        public void update(Observable ob,Object arg)
        {   /* Erase current and draw the new curves */
            // drawTransponderCurves draws nothing while transponderPairings is null, so the first
            // repaint shows no curves and the second shows the new set; arg must be a Collection
            // or the cast throws ClassCastException.
            transponderPairings = null;
            repaint();
            transponderPairings = (Collection)arg;
            repaint();
        }
    }

    //------------------------------------------------------------------------------------------ 
    // Private drawing for all transponder lines. 
    //------------------------------------------------------------------------------------------ 
    private void drawTransponderCurves(Graphics2D g) {
        // Draws one curve per pairing whose mode is not TRANSPONDER_NONE and whose two line
        // indexes both map to port graphics; other pairings are skipped.
        if (transponderPairings != null) {
            Iterator itr = transponderPairings.iterator();
            HdGeModuleModel.sGmacLineAdminInfo_4_01_Key key = null;
            // Curve bulge divisor, indexed by the distance between the paired ports
            double[] maxBulge = {4,3 ,1.75,1.75 }; 

            int ind = 0;
            RenderingHints RH = g.getRenderingHints();
            RH.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            while(itr.hasNext()) {
                key = (HdGeModuleModel.sGmacLineAdminInfo_4_01_Key)itr.next();
                if (key.getValue().mode == eTransponderMode.TRANSPONDER_NONE) continue;

                // Distance between the paired line indexes; the non-327 curves use it to index
                // maxBulge, which has divisors only for distances 0 to 3. Ports 5 and 7 give 2, so
                // the control points bulge width/1.75 to the left.
                short absIndex = (short) Math.abs(key.getIndex() - key.getValue().transpondingInterface);
                // Get xy coord of both ends
                int xfirst = Math.min(key.getIndex(), key.getValue().transpondingInterface);
                int xlast  = Math.max(key.getIndex(), key.getValue().transpondingInterface);

                HdGePortGraphic startPort = null;
                HdGePortGraphic endPort = null;
                try {
                  // Either lookup may return null when no port has that index; such a pairing
                  // gets no curve.
                  startPort = lineIndexToHdgePortGraphic(xfirst);
                  endPort = lineIndexToHdgePortGraphic(xlast);
                } catch (CmsObjectNotExistException e) {
                 if (db.on()) SDebug.printStackTrace(e);
                 continue;
                 }
                if (startPort == null || endPort == null) continue;

                double x1 = 0 ,y1 = 0,  x2 = 0, y2 = 0;
                // Exactly one of the two mode branches runs: this one for every mode except
                // one-port bidirectional, joining the left edges of the two ports at their
                // vertical centres.
                if (key.getValue().mode != eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL) {
                    x1 = startPort.getCenterX() - startPort.getWidth()/2.0;
                    y1 = startPort.getCenterY();
                    x2 = endPort.getCenterX() - endPort.getWidth()/2.0;
                    y2 = endPort.getCenterY();

                    CubicCurve2D.Double cc;
                    // On a 327 shelf the curve runs from the start port's left edge to the end
                    // port's right edge, both at the start port's top edge, and its control points
                    // rise 1.3 port heights above that edge.
                    if (is327) {
                        double y = startPort.getCenterY() - startPort.getHeight()/2.0;
                        double x = endPort.getCenterX() + endPort.getWidth()/2.0;
                        cc = new CubicCurve2D.Double(x1,y,x1+(x-x1)/100,y-1.3*startPort.getHeight(), x-(x-x1)/100,y-1.3*endPort.getHeight(),x,y);
                    }
                    else 
                        cc = new CubicCurve2D.Double(x1,y1,
                                                     x1 - startPort.getWidth()/maxBulge[absIndex],
                                                     y1 + Math.abs(y1-y2)/100,
                                                     x2 - endPort.getWidth()/maxBulge[absIndex],
                                                     y2 - Math.abs(y1-y2)/100,
                                                     x2,y2);
                    g.draw(cc);
                }

                // A one-port bidirectional pairing runs from the start port's top-left corner to
                // the end port's bottom-left corner. When both indexes are equal, both lookups
                // return the same port and absIndex is 0, so the curve loops down that port's left
                // side with a bulge of width/4.
                if (key.getValue().mode == eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL) {
                   x1 = startPort.getCenterX() - startPort.getWidth()/2.0;
                   y1 = startPort.getCenterY() - startPort.getHeight()/2.0;
                   x2 = endPort.getCenterX() - endPort.getWidth()/2.0;

                   y2 = endPort.getCenterY() + endPort.getHeight()/2.0;

                   CubicCurve2D.Double cc;
                   if (is327) {
                       double y = startPort.getCenterY() - startPort.getHeight()/2.0;
                       double x = endPort.getCenterX() + endPort.getWidth()/2.0;
                       // Same shape as the 327 curve above, but its control points rise 1.4 port
                       // heights, so this curve arches higher than the other mode's.
                       cc = new CubicCurve2D.Double(x1,y,x1+(x-x1)/100,y-1.4*startPort.getHeight(), x-(x-x1)/100,y-1.4*endPort.getHeight(),x,y);
                   }
                   else 
                       cc = new CubicCurve2D.Double(x1,y1,
                                                    x1 - startPort.getWidth()/maxBulge[absIndex],
                                                    y1 + Math.abs(y1-y2)/100,
                                                    x2 - endPort.getWidth()/maxBulge[absIndex],
                                                    y2 - Math.abs(y1-y2)/100,
                                                    x2,y2);
                   g.draw(cc);
                } // TRANSPONDER_ONE_PORT_BIDIRECTIONAL
           }

           RH.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        }
    }

    //------------------------------------------------------------------------------------------

    /**
     * Draw the card icon with its port icons and transponder curves.
     * @param c component to which at least one Icon belongs to
     * @param g graphics context belonging to component
     * @param x, y Icon position
     */
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2d = (Graphics2D)g;
        // Drawing order sets the stacking: card first, then port icons over it, then transponder
        // curves on top of both.
        super.paintIcon(c, g2d, x, y);

        // Draw port icons over card
        for (int i=0;portGraphics != null && i<portGraphics.length;i++)
        {   if ( portGraphics[i] != null ) {
                portGraphics[i].draw(g2d);
            }
        }
        drawTransponderCurves(g2d);
    } // paintIcon

    //------------------------------------------------------------------------------------------
    // Variables
    //------------------------------------------------------------------------------------------
    /** Array of port graphics */
    protected HdGePortGraphic[] portGraphics = null;
    /**
     * Set only for an HdGeModuleModel and cleared in dispose, which uses it together with tco to
     * decide whether to unsubscribe.
     */
    protected Observer transponderChangeObserver;
    /**
     * Written by the constructor and the observer and read by drawTransponderCurves; null means no
     * curves are drawn.
     */
    protected Collection transponderPairings;
    protected HdGeModuleModel.TransponderChangeNotifier tco = null;
    private boolean is327 = false;
} // end HdGeCard
