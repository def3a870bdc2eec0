package sellatix.util.gui;

import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
* This class serves as a simplified way to set gridbag layout properties.
* It has methods to handle Fill, Pad, Insets, Anchor, etc.
* See the individual methods' documentation for details.
*
* @see java.awt.GridBagLayout
* @see java.awt.GridBagConstraints
*/
public class GridBagPanel extends JPanel 
{
  /**
   * All add methods share one constraints object, so fill, anchor, weight and inset settings carry
   * over to every later add until changed; only padding is reset after add.
   */
  public GridBagPanel() 
  {
    setLayout(gbl);
  }
  
  /**
   * These use a weight of 100 for the filled direction or directions.
   */
  public void fillHorizontal() { fill(GridBagConstraints.HORIZONTAL); }
  public void fillVertical()   { fill(GridBagConstraints.VERTICAL); }
  public void fillBoth()       { fill(GridBagConstraints.BOTH); }
  public void fillNone()       { fill(GridBagConstraints.NONE); }
  
  public void anchorNorth()    { anchor(GridBagConstraints.NORTH); }
  public void anchorEast()     { anchor(GridBagConstraints.EAST); }
  public void anchorSouth()    { anchor(GridBagConstraints.SOUTH); }
  public void anchorWest()     { anchor(GridBagConstraints.WEST); }
  public void anchorCenter()   { anchor(GridBagConstraints.CENTER); }

  /**
  * Tell GridBagLayout to fill both horizontally and vertically,
  * use this method's parms to adjust how horizontally and vertically
  * the items expand i.e., the zoom values
  * @param weightx A % value, 0 to 100
  * @param weighty A % value, 0 to 100
  */
  public void fillBoth(int weightx, int weighty)
  {
    // Weights are clamped to 0..100; for example 150 becomes 100 and -5 becomes 0.
    if(weightx < 0)
      weightx = 0;
    else
    if (weightx > 100)
      weightx = 100;
    
    if(weighty < 0)
      weighty = 0;
    else
    if (weighty > 100)
      weighty = 100;
    
    // Unlike fill(BOTH, zoom), the two weights can differ here.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = weightx;
    gbc.weighty = weighty;
  }
  
  /**
  * This is a method that simplifies adding a new component to the container.
  * @param comp The component to be added
  * @param gx the location in the grid in the x direction
  * @param gy the location in the grid in the y direction
  * @param gw the size of the grid area (grow by) in the x direction
  * @param gh the size of the grid area (grow by) in the y direction
  */
  public void add (Component comp, int gx, int gy, int gw, int gh) 
  {
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = gw;
    gbc.gridheight = gh;
    // GridBagLayout keeps its own copy of the constraints, so later changes to gbc do not affect
    // components already added.
    add (comp, gbc);
    // padding only applies to this one component; reset it
    gbc.ipady = 0;
    gbc.ipadx = 0;
  }


  /**
  *  Add the Component as a "remainder" in this row.  A JLabel is a good "remainder" component.
  *  This will allow for expansion to be filled.
  */

  public void addRemainder(Component comp, int gx, int gy)
  {
    // Leaves gridwidth REMAINDER and gridheight 1 in gbc for following adds, and does not reset
    // padding.
    gbc.gridx = gx;
    gbc.gridy = gy;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = 1;
    gbl.setConstraints(comp, gbc);
    add (comp);
  }

  /**
  * This is a method that simplifies adding a new component to the container.
  * @param comp The component to be added
  * @param gx the location in the grid in the x direction
  * @param gy the location in the grid in the y direction
  */
  public void add (Component comp, int gx, int gy) 
  {
    add(comp, gx, gy, 1, 1);
  }
  
  /**
  * This method further simplifies adding a label to a container without
  * the Developer having to instantiate the object in his/her own method calls then
  * doing the actual add.
  * @param comp - The string to be made into a label and added to the container
  * @param gx the location in the grid in the x direction
  * @param gy the location in the grid in the y direction
  */
  public void add (String comp, int gx, int gy) 
  {
    add(new JLabel(comp), gx, gy);
  }

  /**
  * Set the internal padding of the next component added
  * Note: it is reset to 0 by the next add(Component, int, int, int, int)
  * @param ipady The height # of pixels plus
  * @param ipadx The width # of pixels plus
  */
  public void pad (int ipady, int ipadx) 
  {
    // The arguments are vertical first, then horizontal.
    gbc.ipady = ipady;
    gbc.ipadx = ipadx;
  }
  
  /**
  * Set the inset (external padding), easy version
  * @param horiz The left and right inset in # of pixels
  * @param verti The top and bottom inset in # of pixels
  */
  public void inset (int horiz, int verti) 
  {
    // horiz becomes the left and right insets, verti the top and bottom.
    gbc.insets = new Insets (verti, horiz, verti, horiz);
  }

  /**
  * Set the inset (external padding)
  * @param top The top inset in # of pixels
  * @param left The left inset in # of pixels
  * @param bottom The bottom inset in # of pixels
  * @param right The right inset in # of pixels
  */
  public void inset (int top, int left, int bottom, int right) 
  {
    gbc.insets = new Insets (top, left, bottom, right);
  }

  /**
  * Set insets to zero
  */
  public void inset ()
  {
    gbc.insets = new Insets (0,0,0,0);
  }

  /**
  * Set alignment
  * Note: it only stays at this value until the next anchor is done
  * @see #anchor(int)
  */
  public void align (int where) 
  {
    anchor (where);
  }
  
  /**
  * Set alignment
  * Note: it only stays at this value until the next anchor is done
  * @param where the GridBagConstraints anchor value
  */
  public void anchor (int where) 
  {
    gbc.anchor = where;
  }
  
  public void fill (int where) {
    fill(where, 100);
  }

  /**
  * Set the FILL methods
  * Note: it only stays at this value(s) until the next fill is done
  * @param where GridBagConstraints.NONE, HORIZONTAL, VERTICAL or BOTH
  * @param zoom The weight used for filling, 0 to 100
  */
  public void fill (int where, int zoom) 
  {
    
    if(zoom < 0)
      zoom = 0;
    else
    if (zoom > 100)
      zoom = 100;
    
    // HORIZONTAL keeps the previous weighty and VERTICAL the previous weightx; an unrecognized
    // value changes nothing.
    switch (where) {
        
        // NONE zeroes both weights.
        case GridBagConstraints.NONE:
          gbc.fill = where;
          gbc.weightx = 0.0;
          gbc.weighty = 0.0;
          break;
        
        case GridBagConstraints.BOTH:
          gbc.fill = where;
          gbc.weightx = (double)zoom;
          gbc.weighty = (double)zoom;
          break;
        
        case GridBagConstraints.HORIZONTAL:
          gbc.fill = where;
          gbc.weightx = (double)zoom;
          break;
        
        case GridBagConstraints.VERTICAL:
          gbc.fill = where;
          gbc.weighty = (double)zoom;
          break;
          
        default:
          if (db.on()) 
          {
            db.println(""+where+" <unrecognized fill>"); 
          }
          break;
    }
  }

  protected GridBagLayout gbl = new GridBagLayout();
  protected GridBagConstraints gbc = new GridBagConstraints();
  protected static final SDebug db = new SDebug("GridBagPanel");
}
