package sellatix.util.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Wraps an optional Icon: with none set it reports the given Dimension as its size and paints
 * nothing, and once one is set, size and painting come from that icon.
 */
public class IconImpl implements Icon 
{
  private Dimension dim;
  private Icon icon;

  public IconImpl(Dimension dim) 
  {
    this.dim = dim;
  }

  public void setIcon(Icon icon) 
  {
    this.icon = icon;
  }
  public Icon getIcon() 
  {
    return icon;
  }
  public int getIconHeight() 
  {
    if (icon != null) {
      return icon.getIconHeight();
    }
    return dim.height;
  }
  public int getIconWidth () 
  {
    if (icon != null) {
      return icon.getIconWidth();
    }
    return dim.width;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) 
  {
    // With no icon set, the area of dim stays blank.
    if (icon != null) {
      icon.paintIcon(c, g, x, y);
    }
  }
}
