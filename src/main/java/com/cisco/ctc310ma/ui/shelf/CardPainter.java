/*
 * Draws one shelf card and supplies the pixel geometry that its card graphic uses to place port
 * icons. All sizes are fixed when the class loads, as ratios of a 60-pixel card width, which gives
 * a 250-pixel card height. Only the full drawn width scales, with the number of slots the card
 * occupies. paintIcon fills the card in the graphic's current color and calls paintActual to shade
 * each occupied slot. It then draws the outline, a state label with a colored state light, dashed
 * interior bands and the equipment label. The static paintRJ45 draws a labelled square port and
 * needs no instance.
 */
package com.cisco.ctc310ma.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.MfgData;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ICardPainter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;

/**
 *********************************************************************************************************
 * The CardPainter paints the CardGraphic. 
 *
*/
public class CardPainter implements ICardPainter
{
	private static final float      CARD_H_TO_CARD_W_RATIO=	250f/60f;// rel size of card
    private static final float PORT_W_TO_CARD_W_RATIO=		0.23529412f;		// rel size
    private static final float OPTICON_Y_OFFSET_TO_CARD_H_RATIO=0.31111112f;	// rel location
    private static final float OPTICON_Y_SPACING_TO_CARD_H_RATIO=0.11363637f;	// rel location
    static final float CONTROLLER_Y_OFFSET_TO_CARD_H_RATIO = 0.55f;
    
    public static final int  CARD_WIDTH=				60;
    /**
     * 250/60 times 60 rounds to 250 pixels.
     */
    public static final int  CARD_HEIGHT=				Math.round(CARD_H_TO_CARD_W_RATIO*CARD_WIDTH);
    /**
     * 0.23529412 * 60 = 14.12, which rounds to 14, so PORT_HEIGHT = round(1.5 * 14) = 21.
     */
    public static final int  PORT_WIDTH=				Math.round(PORT_W_TO_CARD_W_RATIO*CARD_WIDTH);
    public static final int  PORT_HEIGHT=				Math.round(1.50f*PORT_WIDTH);
    public static final int  SMALL_PORT_HEIGHT=			PORT_WIDTH;
    private static final int PORT_LOOPBACK_DIST= 3;
    private static final int PORT_CONN1_X= 			PORT_WIDTH/2;
    private static final int PORT_CONN2_X= 			PORT_CONN1_X;
    /**
     * With a port height of 21 the two connection points sit at y 7 and 14, both on x 7.
     */
    private static final int PORT_CONN1_Y= 			PORT_HEIGHT/3;			// note: for purposes of symmetry
    private static final int PORT_CONN2_Y= 			2*PORT_CONN1_Y;			// ... keep manually divisible by 2
    /**
     * The small port is 14 high, so its connection points sit at y 4 and 8 after integer division.
     */
    private static final int SMALL_PORT_CONN1_Y= 	SMALL_PORT_HEIGHT/3;
    private static final int SMALL_PORT_CONN2_Y= 	2*SMALL_PORT_CONN1_Y;
    /**
     * (60 - 14) / 2 = 23 centers a port horizontally within one slot.
     */
    static final int OPTICON_X_OFFSET= 				(CARD_WIDTH-PORT_WIDTH)/2;
       
    private static final int MULTIPORT_OPTICON_X_OFFSET= (CARD_WIDTH-PORT_WIDTH)/2;
    
    /**
     * 0.31111112 * 250 = 77.8, so the first port row starts 78 pixels down; the controller offset
     * on the next line is round(137.5) = 138.
     */
    static final int OPTICON_Y_OFFSET= 				Math.round(OPTICON_Y_OFFSET_TO_CARD_H_RATIO*CARD_HEIGHT);
    static final int CONTROLLER_OPTICON_Y_OFFSET =          Math.round(CONTROLLER_Y_OFFSET_TO_CARD_H_RATIO*CARD_HEIGHT);
	// params controlling appearance
    private static final int	HEIGHT=				CARD_HEIGHT;
    protected static final int	LAN_WIDTH=	15;

        
    private static final float RECT_H_TO_CARD_H_RATIO=			3f/440f;		// rel size
    private static final float RECT_OFFSET_TO_CARD_H_RATIO=		88f/440f;		// rel location
    private static final float BOTTOM_RECT_OFFSET_TO_CARD_H_RATIO=0.8636364f;
	
    private static final float NAME_X_OFFSET_TO_CARD_W_RATIO=	5f/60f;		// rel location
    private static final float NAME_Y_OFFSET_TO_CARD_H_RATIO=	0.15384616f;	// rel location
    private static final float ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO =   0.2347826f;
    private static final float ACTIVE_LIGHT_W_TO_CARD_W_RATIO =     15f / 60f;
    private static final float ACTIVE_LIGHT_H_TO_CARD_H_RATIO =     0.01632653f;
    private static final float ACTIVE_LIGHT_NAME_X_OFFSET_TO_CARD_W_RATIO = 25f / 60f;

    /**
     * 3/440 * 250 rounds to a 2-pixel band, 88/440 * 250 places the top band at y 50, and
     * 0.8636364 * 250 places the bottom band at y 216.
     */
    private static final int	RECT_HEIGHT=		Math.round(RECT_H_TO_CARD_H_RATIO*CARD_HEIGHT);	
    private static final int	RECT_OFFSET=		Math.round(RECT_OFFSET_TO_CARD_H_RATIO*CARD_HEIGHT);	
    private static final int	TOP_RECT_OFFSET= 	RECT_OFFSET;
    private static final int	TOP_RECT_HEIGHT=	RECT_HEIGHT;
    private static final int	BOTTOM_RECT_OFFSET=	Math.round(BOTTOM_RECT_OFFSET_TO_CARD_H_RATIO*CARD_HEIGHT);	
    private static final int	BOTTOM_RECT_HEIGHT= RECT_HEIGHT;
	
    protected static final int	TAB_MARGIN=		2;	
    /**
     * round(5) - 1 = 4 pixels; NAME_Y_OFFSET below works out to round(38.46) = 38.
     */
    private static final int	NAME_X_OFFSET= 	Math.round(NAME_X_OFFSET_TO_CARD_W_RATIO*CARD_WIDTH)-1;
    protected static final int	NAME_Y_OFFSET= 	Math.round(NAME_Y_OFFSET_TO_CARD_H_RATIO*CARD_HEIGHT);
    /**
     * The state light sits at y 59, is 14 wide and 4 high, and its text starts at x 25.
     */
    private static final int	ACTIVE_LIGHT_Y_OFFSET = Math.round(ACTIVE_Y_LIGHT_OFFSET_TO_CARD_H_RATIO*CARD_HEIGHT);
    private static final int	ACTIVE_LIGHT_NAME_X_OFFSET = Math.round(ACTIVE_LIGHT_NAME_X_OFFSET_TO_CARD_W_RATIO*CARD_WIDTH);
    private static final int	ACTIVE_LIGHT_WIDTH = Math.round(ACTIVE_LIGHT_W_TO_CARD_W_RATIO*CARD_WIDTH) - 1;
    private static final int	ACTIVE_LIGHT_HEIGHT = Math.round(ACTIVE_LIGHT_H_TO_CARD_H_RATIO * CARD_HEIGHT);
	
    private static final int	OPTICON_X_SPACING= 0; 
    /**
     * Full row spacing is round(28.41) = 28. The small, RJ45 and controller spacings scale the
     * same unrounded 28.41 by 0.75, 0.4 and 0.5, giving 21, 11 and 14.
     */
    static final int 			OPTICON_Y_SPACING= Math.round(OPTICON_Y_SPACING_TO_CARD_H_RATIO*CARD_HEIGHT);
    static final int 			SMALL_OPTICON_Y_SPACING= Math.round(0.75f*(OPTICON_Y_SPACING_TO_CARD_H_RATIO*CARD_HEIGHT));
    static final int 			RJ45_Y_SPACING= Math.round(0.4f*(OPTICON_Y_SPACING_TO_CARD_H_RATIO*CARD_HEIGHT));
    static final int 			CONTROLLER_OPTICON_Y_SPACING= Math.round(0.5f*(OPTICON_Y_SPACING_TO_CARD_H_RATIO*CARD_HEIGHT));
    
	
    private static final int MINI_PORT_WIDTH=				PORT_WIDTH;
    /**
     * 0.75 * 14.12 rounds to an 11-pixel mini port height.
     */
    private static final int MINI_PORT_HEIGHT=				Math.round(0.75f*PORT_W_TO_CARD_W_RATIO*CARD_WIDTH);
    
    private static final int MINI_MULTIPORT_OPTICON_X_OFFSET= (CARD_WIDTH-MINI_PORT_WIDTH)/2;
    // miniports are adjusted by an extra 5
    private static final int MINI_OPTICON_Y_OFFSET= OPTICON_Y_OFFSET-5;
    private static final int MINI_OPTICON_X_SPACING= 0;
    /**
     * 11 + 5 = 16 pixels between mini port rows; the mini rows start at 78 - 5 = 73.
     */
    static final int         MINI_OPTICON_Y_SPACING= MINI_PORT_HEIGHT+5;    
    

    /**
     * As a one-element dash array, 1.5 is used for both the drawn length and the gap.
     */
    private static final float[] dash1 = {1.5f}; // dash and gap width alt, ...
    /**
     * Full drawn width, which is slots occupied times 60, for example 120 for a two-slot card.
     */
    private final int WIDTH; // note: WIDTH refers to the full card width
    
    private final Rectangle topRectangle;
    private final Rectangle bottomRectangle;
    private final Rectangle mainRectangle;
    protected CardGraphic cg;
    /**
     * Recreated for each slot inside paintActual, so the values set in the constructor are
     * replaced on the first paint.
     */
    private Rectangle topBackgroundRectangle; // for portions of filler card or provisioned card
    private Rectangle bottomBackgroundRectangle; // for portions of filler card or provisioned card
	
    public CardPainter(CardGraphic cg)
	{
		this.cg= cg;
		// Must be set before the rectangles below, because the full-width ones use it.
		WIDTH= cg.getSlotsOccupied()*CARD_WIDTH;		
		topRectangle= new Rectangle(0, TOP_RECT_OFFSET, WIDTH, TOP_RECT_HEIGHT);
		bottomRectangle= new Rectangle(0, BOTTOM_RECT_OFFSET, WIDTH, BOTTOM_RECT_HEIGHT);
		topBackgroundRectangle= new Rectangle(0, 0, CARD_WIDTH, TOP_RECT_HEIGHT);
		// Its height is a full card height, so starting at y 216 it reaches past the bottom edge
		// of the card.
		bottomBackgroundRectangle= new Rectangle(0, BOTTOM_RECT_OFFSET, CARD_WIDTH, HEIGHT);
		mainRectangle= new Rectangle(0, 0, WIDTH, HEIGHT);
	}
	
	public void updateWidth()
	{
	}
	
	// shared param for CardGraphic
	
	// return param for opticons
	public int getOpticonXOffset()
	{ return	OPTICON_X_OFFSET;	}

	
	// return param for opticons; controller cards use their own offset
	public int getOpticonYOffset()
	{
	    int eqType = this.cg.getEqType();
		// A controller card starts its port rows at y 138; every other type starts at y 78.
		if (eqType == eEqType._CTX_2500_CARD) // controller card
		{
			return	CONTROLLER_OPTICON_Y_OFFSET;					
		}
		return	OPTICON_Y_OFFSET;
	} 

	// return param for opticons
	public int getMultiPortOpticonXOffset()
	{ return	MULTIPORT_OPTICON_X_OFFSET; }
	
	// return param for opticons
	public int getOpticonXSpacing()
	{ return	OPTICON_X_SPACING;	}
	
	// return param for opticons
	public int getOpticonYSpacing()
	{ return	OPTICON_Y_SPACING;	}
	
	// return params for opticons 
	public int getMiniMultiPortOticonXOffset()
	{ return	MINI_MULTIPORT_OPTICON_X_OFFSET; }

	
	// return shared param for CardGraphic
	public int getCardWidth()
	{ return	CARD_WIDTH;	} 

	// return shared param for CardGraphic
	public int getCardHeight()
	{ return	CARD_HEIGHT;	}
	
	// params for individual ports
	
	// supply main rect as return parameter
	public Rectangle getMainRectangle()
	{ return mainRectangle;	}		
	
	public int getPortWidth()
	{ return	PORT_WIDTH;	}
	
	public int getPortHeight()
	{ return	PORT_HEIGHT;	}

	// params for mini port

	public int getMiniPortWidth()
	{ return	MINI_PORT_WIDTH;	}
	
	public int getMiniPortHeight()
	{ return	MINI_PORT_HEIGHT;	}

	// return params for mini port opticons
	public int getMiniOpticonXSpacing()
	{
			return	MINI_OPTICON_X_SPACING;				
	}  
	public int getMiniOpticonYSpacing()
	{
		return	MINI_OPTICON_Y_SPACING;
	}
	public int getMiniOpticonYOffset()
	{
		return	MINI_OPTICON_Y_OFFSET;					
	}

	
	
	/**
	 * Returns 23 for every kind and index, so all ports share one column.
	 */
	public int getPortX(int kind, int n)
    { 
            return MULTIPORT_OPTICON_X_OFFSET+n*0;
    }
    
	/**
	 * Returns the y of row n, for example n = 2 gives 78 + 2*28 = 134 for kind 0 and 78 + 2*21 =
	 * 120 for any other kind.
	 */
	public int getPortY(int kind, int n)
    {
		// kind 0 uses the full opticon spacing, other kinds the small spacing
		if (kind == 0)
			return OPTICON_Y_OFFSET+n*OPTICON_Y_SPACING;
		else
			return OPTICON_Y_OFFSET+n*SMALL_OPTICON_Y_SPACING;
    }

	public int getSmallPortWidth()
	{ return	0;	}
	
	public int getSmallPortHeight()
	{ return	SMALL_PORT_HEIGHT;	}
	
	public int getPortConn1X()
	{ return PORT_CONN1_X; }
	
	public int getPortConn2X()
	{ return PORT_CONN2_X; }
	
	public int getPortConn1Y()
	{ return PORT_CONN1_Y; }
	
	public int getPortConn2Y()
	{ return PORT_CONN2_Y; }
	
	public int getSmallPortConn1Y()
	{ return SMALL_PORT_CONN1_Y; }
	
	public int getSmallPortConn2Y()
	{ return SMALL_PORT_CONN2_Y; }
	
	public int getSmallPortConn1X()
	{ return 0; } // unused
	
	public int getSmallPortConn2X()
	{ return 0; } // unused
	
	public int getPortLoopbackDist()
	{ return PORT_LOOPBACK_DIST; }
    	
	public void paintIcon(Component c, Graphics g, int xFrame, int yFrame)
	{
	        Graphics2D g2 = (Graphics2D)g;
	        
	        // save the original stroke()
	        Stroke savedStroke = g2.getStroke();
	        
	        // fill the rect
	        g2.setColor(cg.getCurrentColor());
	        // The base fill comes first so that paintActual's per-slot shading lies over it.
	        g2.fill(mainRectangle);
	        
	        //draw the card
	        paintActual(g2);
	        
	        // draw the outline of the card
            g2.setColor(Color.black);
            // The 2-pixel outline is drawn after paintActual so that the shading cannot cover the
            // edge.
            g2.setStroke(new BasicStroke(2));
            g2.draw(mainRectangle);
            
            // back to a thin stroke
            g2.setStroke(new BasicStroke(1));
            g2.setColor(Color.gray);
            
            g2.setColor(Color.black);
            
            // add the status of the card at the top portion
            int        state = cg.getState();
            String     strStatus = "";
            Color      colorSaved = g2.getColor();
            Color      stateColor = cg.getCurrentColor();

            // set text and color based on state
            switch (state)
            {
                // Unlisted state codes leave the label empty. Only codes 2, 4 and 5 replace the
                // card's current color for the state light.
                case 0:
                    strStatus = "NP";
                    break;
                case 1:
                    strStatus = "Mis";
                    break;
                case 2:
                    strStatus = "Ldg";
                    stateColor = Color.white;
                    break;
                case 3:
                    strStatus = "Fail";
                    break;
                case 4:
                    strStatus = "Sby";
                    stateColor = Color.yellow;
                    break;
                case 5:
                    strStatus = "Act";
                    stateColor = Color.green;
                    break;
                case 6:
                    strStatus = "Del";
                    break;
            }
            // set the color for text and fillRect
            g2.setColor(Color.black);
            
            // Captured before any font change, so the status font and the name font both derive
            // from the font the graphics had on entry.
            Font       fontSaved = g.getFont();
            
            // The status text is 5 points smaller than the entry font, with its baseline at y 59 +
            // 4 = 63.
            g2.setFont(new Font(fontSaved.getFontName(), fontSaved.getStyle(), fontSaved.getSize() - 5));
            
            // draw the string
            g2.drawString(strStatus, ACTIVE_LIGHT_NAME_X_OFFSET, 
                                ACTIVE_LIGHT_Y_OFFSET + ACTIVE_LIGHT_HEIGHT);
            
            c.getFontMetrics(fontSaved);
            
            // draw the iconic rectangle for the card state
            g2.setColor(stateColor);
            // x = 60 - 14 - 2 = 44, so the light spans x 44 to 58 within the first slot, whatever
            // the card width.
            g2.fillRect(CARD_WIDTH - ACTIVE_LIGHT_WIDTH - 2,
                    ACTIVE_LIGHT_Y_OFFSET, 
                    ACTIVE_LIGHT_WIDTH, 
                    ACTIVE_LIGHT_HEIGHT);
            
            // draw a black rect around the color-coordinated card state
            g2.setColor(Color.black);
            g2.drawRect(CARD_WIDTH - ACTIVE_LIGHT_WIDTH - 2, 
                    ACTIVE_LIGHT_Y_OFFSET, 
                    ACTIVE_LIGHT_WIDTH, 
                    ACTIVE_LIGHT_HEIGHT);
            
            // restore the color to what it was before the state string was displayed.
            g2.setColor(colorSaved);
            
            //draw the interior rectangles
			g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dash1,0.0f));

            // The dashed bands run the full card width, at y 50 and y 216, each 2 pixels high.
            g2.draw(topRectangle);
            g2.draw(bottomRectangle);
			
			g2.setColor(Color.black);
			String name= cg.getEqLabel();
			
			// names longer than 4 get a smaller font and may be split over two lines
			if (name != null && name.length() > 4)
			{
			    // Long names use a font 4 points below the entry font; ascentHeight is the line
			    // step for a second line.
			    int ascentHeight = 0, 
			            deltaSize = 4;
			    
			    g2.setFont(new Font(fontSaved.getFontName(), fontSaved.getStyle(), (fontSaved.getSize()-deltaSize)));
				
				// These metrics come from the reduced font, so the measured widths match the text
				// that is drawn.
				FontMetrics fm = c.getFontMetrics(g2.getFont());
				
				
				ascentHeight = fm.getAscent();
				
				String topString = name;
				String bottomString = "";
				String rest = "";
				int yRef = yFrame+NAME_Y_OFFSET;
				int length = name.length();
				
			    StringTokenizer st = new StringTokenizer(name, "_");
			    
			    
				// Only the first matching prefix applies; a long name that matches none is drawn
				// whole on one line.
				if (name.startsWith("DS3_EC1"))
				{
					topString = name.replace('_','-');
				}
				else 
				if (name.startsWith("DS1"))
				{
					topString = name.replace('_','-');
					// Requires a name of at least 7 characters. For example, "DS1_AB_CD" becomes
					// "DS1-AB-CD", split into "DS1-AB" and "CD".
					topString = topString.substring(0,6);
					bottomString = name.replace('_','-');
					bottomString = bottomString.substring(7,length);
				}
				else 
				if (name.startsWith("CTX_2"))
				{
					// Splits on underscores, so "CTX_2X" gives "CTX" over "2X"; a name with fewer
					// than two tokens throws NoSuchElementException.
					topString = st.nextToken();
					bottomString = st.nextToken();
				}
				else 
				if (name.startsWith("ML"))
				{
					// Keeps the two-letter prefix and skips the separator at index 2, so "ML_ABC"
					// becomes "ML" over "ABC".
					topString = name.substring(0,2);
					bottomString = name.substring(3,length);
				}
				else 
				if (name.startsWith("CE"))
				{
					topString = name.substring(0,2);
					bottomString = name.substring(3,length);
				}
					if (bottomString.length() != 0 && rest.length() != 0)
					{
						yRef = yRef-ascentHeight;
					}
					// Centering uses (xFrame + 60 - width) / 2; with xFrame 0 a 30-pixel string
					// starts at x 15.
					g2.drawString(topString, (xFrame+CARD_WIDTH- fm.stringWidth(topString))/2, yRef);
					
					if (bottomString.length() > 0)
					{
						// The second line goes one ascent below the first.
						yRef = yRef+ascentHeight;
						g2.drawString(bottomString, (xFrame+CARD_WIDTH- fm.stringWidth(bottomString))/2, yRef);
					}
					if ( rest.length() > 0)
					{
				
						g2.drawString(rest, (xFrame+CARD_WIDTH- fm.stringWidth(rest))/2, yRef+ascentHeight);
					}
				
			}
			else  
			{
				// short names are drawn at the name offset, UNK names one pixel further left
				if (name != null)
				{
					int xIndent = 0;
					
					// Short names start at xFrame + 4 and at a baseline of yFrame + 38; names
					// starting with "UNK" start at xFrame + 3.
					if (name.startsWith("UNK"))
					{
						xIndent = -1;
					}
					g2.drawString(name, xFrame+NAME_X_OFFSET+xIndent, yFrame+NAME_Y_OFFSET);
				}
			}
	        //reset the stroke
	        g2.setStroke(savedStroke);
	}
    public void paintActual(Graphics2D g2)
    {
    	// Stays null unless the model carries manufacturing data, and then only the FILLER and
    	// named-card branches below can apply.
    	String name = null;
		this.cg.getState();
		this.cg.getSlot();
		int slotsOccupied = this.cg.getSlotsOccupied();
		int cardWidth = this.CARD_WIDTH;

		boolean skipStroke = false;
		try
		{
			 IEntityModel rModel = cg.getModel();
			 if (rModel instanceof MfgEntityModel)
	        {
				MfgData rD = new MfgData(((MfgEntityModel)rModel).	getMfgData());
				name = rD.getName();
			}
	        
		}
		catch (AbstractCmsObjectNotExistException ex)
		{
				
		}
		
			int k = 0;
		// Each pass covers one 60-pixel slot, starting at x = islot * 60, for example x 60 for the
		// second slot.
		for (int islot = 0; islot < slotsOccupied; islot++)
		{
			skipStroke = false;
			k = islot * cardWidth;
			// The top background covers y 0 to 50 above the dashed band; the bottom one starts at
			// the lower band.
			topBackgroundRectangle= new Rectangle(k, 0, cardWidth, this.TOP_RECT_OFFSET);
			bottomBackgroundRectangle= new Rectangle(k, BOTTOM_RECT_OFFSET, cardWidth, HEIGHT);

			// A card whose manufacturing name is FILLER has both background areas of every slot
			// painted white.
			if (name != null && name.equals("FILLER") )
			{
				g2.setColor(Color.white);
				g2.fill(this.topBackgroundRectangle);
				g2.fill(this.bottomBackgroundRectangle);
				skipStroke = true;
			}
			else if (islot == 0 && this.cg.getState() == 1 && this.cg.hasProvisionedCard())
			{
				// provisioned card in a slot whose card is missing
                g2.setColor(Color.lightGray);
				// State 1 is the code that paintIcon labels "Mis".
				skipStroke = true;
			}
			else if (islot > 0 && name != null)
			{
                g2.setColor(Color.lightGray);
				skipStroke = true;
			}
			if (skipStroke)
			{
				// For every slot after the first, the 2-pixel outline of the whole card is drawn
				// again in black.
				if (islot > 0)
				{
				
					//draw the outline of the card
		            g2.setColor(Color.black);
		            g2.setStroke(new BasicStroke(2));
		            g2.draw(mainRectangle);
		            // back to a thin stroke
		            g2.setStroke(new BasicStroke(1));
		            g2.setColor(Color.gray);
					g2.setColor(Color.black);
				}
				else
					g2.setColor(Color.black);

			}

		}
		
    }
    /**
     * Draws a 14-pixel square at (x, y) with name centered below it in a 7-point font, then
     * restores the caller's font.
     */
    public static void paintRJ45(Graphics2D g2, String name, int x, int y)
    {
        Rectangle2D.Double r2 = new Rectangle2D.Double(x, y, CardPainter.PORT_WIDTH, CardPainter.PORT_WIDTH);

        g2.draw(r2);
                
        Font currFont = g2.getFont();

        Font f= currFont.deriveFont(7.0f);		// derive font sets to whatever size

        g2.setFont(f);

        FontMetrics fm= g2.getFontMetrics(f);
        fm.getAscent();
        int strWd=fm.stringWidth(name);// know the precise width; text is centered
        // A 10-pixel-wide label gives xPort 2 and is drawn at x + 3, with its baseline at y + 14 +
        // 8 = y + 22.
        int xPort= (CardPainter.PORT_WIDTH - strWd) / 2;
        int bottomY= 8;			
        g2.drawString(name, 1+x + xPort, y + CardPainter.PORT_WIDTH + bottomY);
        g2.setFont(currFont);
    }
}
