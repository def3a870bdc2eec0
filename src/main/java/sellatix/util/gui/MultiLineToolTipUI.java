/*
 * Draws tooltips whose text may span several lines. getPreferredSize splits the tip text into
 * lines, measures the widest and stores the lines in strs. paint then draws those stored lines, so
 * it shows only the background until a size has been computed. Each line takes one font height and
 * starts 3 pixels from the left edge.
 */
package sellatix.util.gui;

import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalToolTipUI;

public class MultiLineToolTipUI extends MetalToolTipUI
{
    private String[] strs;
    private int maxWidth = 0;

    public void paint( Graphics g, JComponent c )
    {
        FontMetrics metrics = g.getFontMetrics();
        Dimension size = c.getSize();
        g.setColor( c.getBackground() );
        g.fillRect( 0, 0, size.width, size.height );
        g.setColor( c.getForeground() );
        if ( strs != null )
        {
            for ( int i = 0 ; i < strs.length ; i++ )
            {
                // The y value is a baseline, so line i is drawn at the bottom of row i+1, each row
                // metrics.getHeight() tall.
                g.drawString( strs[i], 3,
                              (metrics.getHeight() ) * (i+1) );
            }
        }
    }

    public Dimension getPreferredSize( JComponent c )
    {
        FontMetrics fm = c.getFontMetrics( c.getFont() );
        String tipText = ((JToolTip)c).getTipText();
        if ( tipText == null )
        {
            tipText = "";
        }
        int width = 0;

        // Figure out the max string length.
        Vector elements = new Vector();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new StringReader( tipText ) );
            String line;
            // readLine splits at \n, \r or \r\n and drops the terminators, so "ab\ncd" gives two
            // lines.
            while ( (line = br.readLine()) != null )
            {
                int w = SwingUtilities.computeStringWidth( fm, line );
                width = width < w ? w : width;
                elements.addElement( line );
            }
        } catch (IOException ioe) {
            SDebug.printStackTrace(ioe);
        } finally {
            if (br != null)
            {
                try {
                    br.close();
                } catch (IOException ioe) {
                    SDebug.printStackTrace(ioe);
                }
            }
        }

        int nlines = elements.size();
        // Empty tip text yields no lines; nlines is set to 1 so the tooltip is still one line
        // tall.
        if ( nlines < 1 )
        {
            strs = null;
            nlines = 1;
        }
        else
        {
            strs = new String[nlines];
            int c2 = 0;
            for ( Enumeration e = elements.elements(); c2 < nlines ;
                  c2++ )
            {
                strs[c2] = (String)e.nextElement();
            }
        }

        // Done processing.  Now _fm_ and _strs_ should be valid.

        int textHeight = fm.getHeight()*nlines;
        maxWidth = width;

        // The 6 gives 3 pixels on each side of the widest line, and the 4 adds vertical padding;
        // two lines need 2 font heights plus 4.
        return new Dimension( width+6, textHeight+4 );
    }
}
