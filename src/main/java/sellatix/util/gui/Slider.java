package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class places a JSlider in a panel along with the passed in title string (unless it is null)
 * at the top, and the current slider's value below it.  You can optionally supply a prefix String that will be
 * displayed before the value, and a suffix String that will be displayed after the value.
 *
 */
public class Slider extends JPanel implements ChangeListener
{
   private JSlider slider;    //the slider to display
   private JLabel titleLabel; //the title label for the slider
   private JLabel valueLabel; //the value label to display current value of the slider
   private String prefix;     //the string to use before the slider's value
   private String suffix;     //the string to use after the slider's value
   private int divider;
   private JPanel labelPanel; //the panel with the labels

   /**
    * Create a new Slider using the passed in title, prefix, suffix, tooltip, orientation, slider value, minimum value,
    * maximum value, minor tick spacing, major tick spacing, and number of decimal places for the value labeling.
    * The tooltip is used on both the slider and its value label.
    */
   public Slider( String title, String prefix, String suffix, String toolTip, int orientation, int value,
                  int minimum, int maximum, int minorTickSpacing, int majorTickSpacing, int digits)
   {
      super( new BorderLayout());
      this.prefix= prefix;
      this.suffix= suffix;

      if ( this.prefix == null)
      {
         this.prefix= "";
      }
      if ( this.suffix == null)
      {
         this.suffix= "";
      }

      // set the divider to its appropriate value (powers of 10, based on the
      // number of digits of precision) on the displayed value
      divider= 1;
      while( digits > 0)
      {
         --digits;
         divider*= 10;
      }

      valueLabel= new JLabel( "", SwingConstants.CENTER);
      valueLabel.setFont( valueLabel.getFont().deriveFont( Font.BOLD));
      valueLabel.setToolTipText( toolTip);

      // Create the slider.
      slider= new JSlider( orientation, minimum, maximum, value);

      // Set the size of the value label so that it will be sized to display the
      // wider of the minimum and maximum label value.
      setValue( minimum);
      Dimension minSize= valueLabel.getPreferredSize();
      setValue( maximum);
      Dimension maxSize= valueLabel.getPreferredSize();
      Dimension sliderSize= new Dimension( Math.max( minSize.width, maxSize.width),
                                           Math.max( minSize.height, maxSize.height));
      valueLabel.setPreferredSize( sliderSize);
      valueLabel.setMinimumSize( sliderSize);

      slider.setPaintLabels( true);
      slider.setPaintTicks( true);
      slider.setPaintTrack( true);
      slider.setSnapToTicks( true);
      slider.setMajorTickSpacing( majorTickSpacing);
      slider.setMinorTickSpacing( minorTickSpacing);
      slider.setToolTipText( toolTip);
      // fill the slider track
      slider.putClientProperty("JSlider.isFilled", Boolean.TRUE);

      slider.addChangeListener( this);


      if( title!=null)
      {
         labelPanel= new JPanel( new GridLayout( 2, 1));
         titleLabel= new JLabel( title, SwingConstants.CENTER);
         labelPanel.add( titleLabel);
      }
      else
      {
         labelPanel= new JPanel( new GridLayout( 1, 1));
      }

      labelPanel.add( valueLabel);
      add( labelPanel, BorderLayout.NORTH);
      add( slider);

      // The label table is built only when digits > 0. It has one label every majorTickSpacing
      // steps starting from minimum, so majorTickSpacing must not be zero.
      setValue( value);
      if ( divider > 1)
      {
         // if there is fractional display, set new label table.
         Hashtable labelTable= new Hashtable();
         for( int i= minimum; i<=maximum; ++i)
         {
            if( ( (i-minimum) % majorTickSpacing) ==0)
            {
               labelTable.put( new Integer( i), new JLabel( getDisplay( i)));
            }
         }
         slider.setLabelTable( labelTable);
      }
   }
   
   /**
    * This method returns the string to display on the slider
    */
   private String getDisplay( int value)
   {
      if ( value == 0)
      {
         // Zero and positive values get a leading blank so their text lines up with negative
         // values, which start with a hyphen.
         return ( " 0");
      }
      double d= (double)value / divider;
      if ( value > 0)
      {
         // positive value is prefixed with blank for alignment
         return ( " " + Double.toString( d));
      }
      else
      {
         // negative value comes already prefixed with a hypen (-)
         return ( Double.toString( d));
      }
   }

   /** Set the background for the labels. */
   public void setLabelsBackground( Color c)
   {
      if ( c != null)
      {
         labelPanel.setOpaque( true);
         labelPanel.setBackground( c);
      }
      else
      {
         labelPanel.setOpaque( false);
      }
      labelPanel.revalidate();
   }

   /** Called when the slider is changed, it updates the value label. */
   public void stateChanged( javax.swing.event.ChangeEvent e)
   {
      setLabelValue( slider.getValue());
   }

   /**
    * Change the orientation of this Slider to the new orientation.
    */
   public void setOrientation( int newOrientation)
   {
      slider.setOrientation( newOrientation);
   }

   //getter as well
   public int getValue()
   {
      return ( slider.getValue());
   }

   /**
    * This method sets the display label value from the passed in slider value.
    */
   private void setLabelValue( int value)
   {
      if ( value >= 0)
      {
         // Non-negative values get a "+" so they are shown with an explicit sign, as in "+ 1.5".
         valueLabel.setText( prefix + "+" + getDisplay( value) + suffix);
      }
      else
      {
         valueLabel.setText( prefix + getDisplay( value) + suffix);
      }

      valueLabel.revalidate();
      repaint();
   }

   public void setValue( int value)
   {
      slider.setValue( value);
      setLabelValue( value);
   }

   public void addChangeListener( ChangeListener cl)
   {
      slider.addChangeListener( cl);
   }

   public void removeChangeListener( ChangeListener cl)
   {
      slider.removeChangeListener( cl);
   }

   public void setEnabled( boolean enable)
   {
      super.setEnabled( enable);
      slider.setEnabled( enable);
      valueLabel.setEnabled( enable);

      if( titleLabel!=null)
      {
         titleLabel.setEnabled( enable);
      }
   }

   public void setSnapToTicks( boolean b)
   {
      slider.setSnapToTicks( b);
   }

   /**
    * This method allows the user to update the slider without having to recreate
    * the object on the heap; updates the orientation, minimum value, maximum value,
    * minor tick spacing, major tick spacing, and the slider value settings.
    */
   public void resizeSlider( String title, String prefix, String suffix, String toolTip,
                             int orientation, int value, int minimum, int maximum,
                             int minorTickSpacing, int majorTickSpacing, int digits)
   {
      // Unlike the constructor, this keeps the existing title label layout. The title is only
      // applied when a title label was created.
      this.prefix= prefix;
      this.suffix= suffix;

      if ( this.prefix == null)
      {
         this.prefix= "";
      }
      if ( this.suffix == null)
      {
         this.suffix= "";
      }

      valueLabel.setToolTipText( toolTip);
      slider.setOrientation( orientation);
      slider.setMinimum( minimum);
      slider.setMaximum( maximum);
      slider.setValue( value);
      slider.setMajorTickSpacing( majorTickSpacing);
      slider.setMinorTickSpacing( minorTickSpacing);

      if ( titleLabel != null)
      {
         titleLabel.setText( title);
      }

      // set the divider to its appropriate value (powers of 10, based on the
      // number of digits of precision) on the displayed value
      divider= 1;
      while( digits > 0)
      {
         --digits;
         divider*= 10;
      }

      setValue( value);

      // When digits is 0, the standard integer label table is restored.
      if( divider>1)
      {
         // if there is fractional display, set new label table.
         Hashtable labelTable= new Hashtable();
         for( int i=minimum; i<=maximum; ++i)
         {
            if( ( (i-minimum) % majorTickSpacing) ==0)
            {
               labelTable.put( new Integer( i), new JLabel( getDisplay( i)));
            }
         }
         slider.setLabelTable( labelTable);
      }
      else
      {
         slider.setLabelTable( null);
         slider.setMajorTickSpacing( majorTickSpacing);
      }
   }
}
