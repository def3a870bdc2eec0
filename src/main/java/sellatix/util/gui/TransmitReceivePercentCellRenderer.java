/*
 * Renders a TransmitReceive table cell as two stacked text areas, "Tx:" above "Rx:", showing
 * percentages. The nested text area draws a light gray line between them. The same panel is
 * returned for every cell, so each call overwrites both texts before the table paints it.
 */
package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.text.NumberFormat;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/** displays a JPanel with two stacked JTextAreas to display TransmitReceive
    statistics as percentages.
    LineTextArea - a class extending JTextArea that draws a
    horizontal line when it gets painted.
*/

public class TransmitReceivePercentCellRenderer extends JPanel implements TableCellRenderer {

    /**
     * Percent formatting multiplies by 100, so the renderer divides by 100 first: a transmit of
     * 42.5 shows as "42.50%" with the default two fraction digits.
     */
    private NumberFormat percentFormat = NumberFormat.getPercentInstance();
    private JTextArea transmit;
    private JTextArea receive;
    Thread tablePainter;


    public TransmitReceivePercentCellRenderer(int behindDecimals){
        init(behindDecimals);
    }

    public TransmitReceivePercentCellRenderer(){
        init(2);
    }

    private void init(int behindDecimals){
        percentFormat.setMinimumFractionDigits(behindDecimals);
        setLayout(new BorderLayout());
        // The line sits at the bottom of the upper area and the top of the lower one, so both are
        // drawn along their shared edge.
        transmit = (new LineTextArea()).setLinePosition( LineTextArea.BOTTOM );
        receive  = (new LineTextArea()).setLinePosition( LineTextArea.TOP );
        transmit.setOpaque(true);
        transmit.setBackground(Color.white);
        receive.setOpaque(true);
        receive.setBackground(Color.white);
        add(transmit,"North");
        add(receive,"South");
    }

    public Component getTableCellRendererComponent(JTable table, Object o, boolean isSelected, boolean hasFocus, int row, int column){
        if(o instanceof TransmitReceive){
            TransmitReceive tr = (TransmitReceive)o;
            transmit.setText("Tx: "+percentFormat.format( tr.getTransmit()/100 ));
            receive.setText("Rx: "+percentFormat.format( tr.getReceive()/100 ));
        }
        else 
          if(o!=null){
              transmit.setText(o.toString());
              receive.setText("");
          }
          else{
              transmit.setText("");
              receive.setText("");
          }

        return this;
    }

    public String toString(){
        return transmit.getText() +"\n"+ receive.getText() ;
    }

    // text area with a light gray line at its top or bottom
    private static class LineTextArea extends JTextArea {
        public static final short TOP    = 0;
        public static final short BOTTOM = 1;
        private short linePosition       = BOTTOM;
        Color lightGray=new Color(0xDD,0xDD,0xDD);
      
        public LineTextArea(){
            super("");
        }

        /**
         * Values other than TOP or BOTTOM are ignored; returning this lets init create and
         * configure an area in one expression.
         */
        LineTextArea setLinePosition(short linePosition){
            if( linePosition==TOP || linePosition==BOTTOM )
              this.linePosition = linePosition;
            return this;
        }

        public void paint(Graphics g){
            // The line is drawn after normal painting so the background does not cover it, and the
            // graphics color is restored afterwards.
            super.paint(g);
            drawLine(g,this.getSize());
        }

        private void drawLine(Graphics g, Dimension d ){
            Color currentColor=g.getColor();
            g.setColor(lightGray);
            if( linePosition==TOP )
              g.drawLine(0,0,d.width,0);
            else
              g.drawLine(0,d.height,d.width,d.height);
            g.setColor(currentColor);
        }
    }
}
