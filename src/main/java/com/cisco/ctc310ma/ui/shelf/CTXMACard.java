/*
 * Draws the CTX card on the shelf with CRAFT and LAN connectors and one numbered slot per PPM slot
 * below the card's model. Construction builds the slots and, for a provisioned card, enables port
 * alarm status; dispose undoes both before the base dispose. Painting, tooltips and slot placement
 * all use getPpmBounds, so each drawn slot, its label and its hover area coincide.
 */
package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.ui.ppm.PpmSlot;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.List;

/**
 * CTXMACard is the shelf graphic for a CTX card with its pluggable port slots.
 *
 */
public class CTXMACard extends CardGraphic 
{
    /**
     * Stays null until createChildren runs, and again after dispose; painting checks for null.
     */
    private PpmSlot[] ppmSlots = null;
    
    /** Creates a new instance of CTXMACard */
    public CTXMACard( EntityModel entityModel, AbstractShelfLayout shelfLayout ) 
    {
        super( entityModel, shelfLayout, new SDebug( AbstractShelfLayout.db, "CTXCard" ));
        // This must follow the super call because createChildren reads the inherited entityM,
        // parent, db and alarmStore.
        createChildren();
    }
    
    private void createChildren()
    {
        List ppms = entityM.getDescendantsOfEqType( eEqType._PPM_SLOT );
        
        // Slot i takes the i-th PPM descendant in list order and its bounds from getPpmBounds(i).
        // List order therefore decides which slot is drawn topmost and labelled 1.
        ppmSlots = new PpmSlot[ ppms.size() ];
        for( int portIndex = 0; portIndex < ppms.size(); portIndex++ ) {
            PluggableSlotModel ppmM = (PluggableSlotModel) ppms.get( portIndex );
            ppmSlots[ portIndex ] = new PpmSlot( ppmM, parent, db, getPpmBounds( portIndex ));
        }
        
        if ( hasProvisionedCard() ) {
            //handle alarm status
            ModuleModel moduleM = (ModuleModel)entityM;
            alarmStore.enablePortAlarmsStatus( moduleM );
            // Calling update with the current status applies the existing alarm state right away,
            // instead of waiting for the first change.
            update( alarmStore.getAlarmStatusObservable(),
                    alarmStore.getAlarmStatus());
               
        }
    }
    
    
    /** Releases the slots and the alarm status listening that createChildren set up. */
    public void dispose()
    {
        for ( int portIndex = 0; portIndex < ppmSlots.length; portIndex++ ) {
            ppmSlots[ portIndex ].dispose();
        }
        // Setting the array to null lets paintIcon skip the slots if it runs after dispose.
        ppmSlots = null;
        if ( hasProvisionedCard() ) { alarmStore.disablePortAlarmsStatus(); }
        super.dispose();
    }
    
    /** the card paint routine */
    public void paintIcon(Component component, Graphics g, int x, int y)
    {
        super.paintIcon( component, g, x, y);
        
        Graphics2D g2 = (Graphics2D) g; 
        // The bold font stays set on g2 after this method returns; only the color is restored at
        // the end.
        Font smallSquareFont = g2.getFont().deriveFont( Font.BOLD );
        g2.setFont( smallSquareFont );
        
        RenderingHints rh = new RenderingHints( RenderingHints.KEY_ANTIALIASING,
                                                RenderingHints.VALUE_ANTIALIAS_ON );
        g2.addRenderingHints( rh ); 
      
        Font font = g2.getFont();
        Color currentColor = g2.getColor();
        g2.setColor( Color.black );
        
        int xOffset        = CardPainter.OPTICON_X_OFFSET;
        int xRj45Offset    = xOffset;
        int yOffset        = CardPainter.OPTICON_Y_OFFSET;

        // draw RJ-45  connectors
        CardPainter.paintRJ45(g2, 
                              "CRAFT",
                              xRj45Offset, 
                              yOffset);
    
        // The LAN connector sits one port width plus the RJ-45 spacing below CRAFT, at the same x.
        yOffset += CardPainter.PORT_WIDTH + CardPainter.RJ45_Y_SPACING;
            
        CardPainter.paintRJ45(g2, 
                              "LAN",
                              xRj45Offset, 
                              yOffset);
        
        if ( ppmSlots != null ) {
            for ( int portIndex = 0; portIndex < ppmSlots.length; portIndex++) {
                if ( ppmSlots[ portIndex ] != null ) {
                    ppmSlots[ portIndex ].draw( g2 );
                    Rectangle bounds = getPpmBounds( portIndex );
                    float labelX = (float) ( bounds.getX() + bounds.getWidth() / 2);
                    // Each label starts at the slot's horizontal center and sits 8 pixels below
                    // its bottom edge. The label number is the index plus one, so index 0 shows
                    // "1".
                    float labelY = (float) ( bounds.getY() + bounds.getHeight() + 8 ); 
                    drawLabel( g2, String.valueOf( portIndex + 1 ), labelX, labelY );
                }
            }
        }
      
        g2.setColor( currentColor );
    }
    
    protected Rectangle getPpmBounds( int portIndex )
{
        int x = CardPainter.OPTICON_X_OFFSET;
        // Slots stack in one column. Slot i starts at CONTROLLER_OPTICON_Y_OFFSET plus i times
        // (PORT_HEIGHT + CONTROLLER_OPTICON_Y_SPACING), so slot 2 lies two slot pitches below slot
        // 0.
        int y = CardPainter.CONTROLLER_OPTICON_Y_OFFSET 
            + portIndex * ( CardPainter.PORT_HEIGHT + CardPainter.CONTROLLER_OPTICON_Y_SPACING );
      
        return new Rectangle( x, y, CardPainter.PORT_WIDTH, CardPainter.PORT_HEIGHT );
    }
    
    
    public String getTooltipText( java.awt.event.MouseEvent e )
{
        try
        {
            // The first slot that contains the mouse point supplies the tooltip. A point outside
            // every slot falls back to the card's own tooltip.
            for( int i = 0; i < ppmSlots.length; i++ )
            {
                if ( ppmSlots[ i ].contains( e.getPoint() ) ) { return ppmSlots[i].getTooltipText(e); }
            }
            
            return super.getTooltipText( e );
        }
        catch( Exception ex )
        {
            // Any exception is logged and returns null instead of propagating; the stack trace is
            // printed only when debugging is on.
            this.db.println( "exception in getTooltipText: " + ex );
            if ( this.db.on() ) SDebug.printStackTrace( ex );
            return null;
        }
    }
    
    private void drawLabel( Graphics2D g2, String text, float x, float y )
{
        Font font = g2.getFont();
        
        Font smallSquareFont = font.deriveFont( 7.0f );
        g2.setFont( smallSquareFont );
        
        g2.drawString( text,   // string to paint
                       x, y ); // position to paint
        
        g2.setFont( font );
    }
    
   
}
