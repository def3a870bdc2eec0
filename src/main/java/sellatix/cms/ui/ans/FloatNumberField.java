/*
 * Text field for decimal values that reports them in tenths: getValue turns "2.5" into 25, and
 * setValue turns 25 back into "2.5". Typing is checked by a NumberDocument, which the Swing
 * constructor installs through createDefaultModel.
 */
package sellatix.cms.ui.ans;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class FloatNumberField extends JTextField {
    private NumberFormat floatFormatter;
    public FloatNumberField(int columns){
        super(columns);
          
        // Locale.US fixes "." as the decimal separator when parsing.
        floatFormatter =  NumberFormat.getNumberInstance(Locale.US);
        floatFormatter.setMaximumFractionDigits(2);
    }
    public FloatNumberField(int columns, float min, float max){
        super(columns);
        
        // The cast holds because createDefaultModel returns a NumberDocument. min and max are in
        // tenths, so 0 and 100 allow 0.0 to 10.0.
        NumberDocument doc =(NumberDocument) createDefaultModel();
        doc.setRangeValue(min,max);
        floatFormatter =  NumberFormat.getNumberInstance(Locale.US);
        floatFormatter.setMaximumFractionDigits(2);
        setDocument(doc);
    }
    public float getValue() {
        float retVal = 0.0f;
        try {
            // Text that does not parse, including an empty field, beeps and gives 0.
            retVal = (floatFormatter.parse(getText())).floatValue();
            retVal *= 10; 
        } catch (ParseException e) {
            Toolkit.getDefaultToolkit().beep();
        }
        return retVal;
    }
    public int getIntValue() {
        // Truncates toward zero, so a value of 25.0 gives 25.
        return (int)getValue();
    }
    public void  setValue( int value) {
   
        // -1000000 means no value and clears the field. Otherwise the value is in tenths, as
        // getIntValue returns it, e.g. 25 becomes "2.5".
        if (value == -1000000) setText("");
        else setText( Float.toString(value / 10f) );
        
    }
    protected Document createDefaultModel() {
        return new NumberDocument();
    }
 }
