/*
 * Swing document that accepts an insertion only when the resulting text parses as a number within
 * a range and has at most one decimal place. Values are checked in tenths: the text is parsed,
 * multiplied by 10 and compared with minValue and maxValue, so the defaults of -500 and 300 allow
 * -50.0 to 30.0.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.idl.Optics.POWER_MAX_VALUE;
import sellatix.cms.idl.Optics.POWER_MIN_VALUE;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Check the number with high precision
 */
class NumberDocument extends PlainDocument implements POWER_MIN_VALUE, POWER_MAX_VALUE 
{
        private NumberFormat floatFormat;
        private int FlgDecimalPoint;
        private boolean isEnabled =false;
        private float minValue = -500.0F;
        private float maxValue = 300.0F;
 
        
        public NumberDocument() {
                super();
                floatFormat =                  NumberFormat.getNumberInstance(Locale.US);
                floatFormat.setMaximumFractionDigits(2);

        }
        public void insertString(int offs, String str, AttributeSet a) 
                                           throws BadLocationException {
                boolean isOK = true;
             
              /*if 43= '+' 45='-'*/
                char[] source = str.toCharArray();
                
                try {
             // A single +,-,. sign entered at the start is accepted as is
                if( (source.length == 1 && (source[0] == '.' || source[0]=='-' || source[0] == '+')) && (offs==0)) isOK = true;
                else {
                   // Only create number if the user entered a number
                   for (int i = 0; i < source.length; ++i)
                           isOK &= (source[i] > '@' && source[i] < 'z' )? false:true;
                   // check the resulting value against the range and allow at most one decimal digit
                   if (isOK) {
                      
                       // The check uses the whole text as it would be after the insertion, not
                       // just the inserted part.
                       String curentString = getText(0,offs) + str + getText(offs, getLength()-offs);
                       float value = Float.parseFloat(curentString) * 10;
                       isOK = (value >= minValue && value <= maxValue)? true : false;
                       // "2.5" gives 25, and 25 % 25 is 0, so it passes; "2.55" gives 25.5, and
                       // 25.5 % 25 is 0.5, so it is refused. Values that truncate to 0 skip this
                       // check.
                       if (((int)value !=0) && isOK)  
                           isOK = (value%( (int)value )==0)? true: false ;
                   }
                }
                
                } catch (Exception e) {
                        // A parse failure, for example on "--", also refuses the insertion.
                        isOK = false;
                    }
                if(isOK)
                        super.insertString(offs, str, a);
                else{
                    Toolkit.getDefaultToolkit().beep();
                }
               
        }
        
        public void setEnabled(boolean _isEnabled) {
            isEnabled =_isEnabled;
        }
        
        /**
         * Bounds are in tenths and apply to later insertions only.
         */
        public void setRangeValue(float min, float max) {
            minValue = min;
            maxValue = max;
        }
}
