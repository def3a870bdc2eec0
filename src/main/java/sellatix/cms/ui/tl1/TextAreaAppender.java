package sellatix.cms.ui.tl1;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

/**
 * Limits the number of characters that can be kept in a JTextArea
 */
class TextAreaAppender{

    private JTextArea textArea;
    private JCheckBox autoScroll;
    private int taStringLength;
    private int taStringMaxLength;

    TextAreaAppender(JTextArea textArea, JCheckBox autoScroll, int taStringMaxLength){
        this.textArea = textArea;
        this.autoScroll = autoScroll;
        taStringLength = textArea.getText().length();
        this.taStringMaxLength = taStringMaxLength;
    }

    synchronized void append(String str){
        String textAreaString = null;
        // The length counter is kept by this class rather than read back, so a threshold of 0 or 1
        // turns trimming off; trimming only starts once the count has passed the limit.
        if(taStringMaxLength > 1 && taStringLength > taStringMaxLength){     // we're over the limit! ditch the first part of text area
            textAreaString = textArea.getText();
            // Keep from the first newline at or after half the limit, e.g. limit 1000 drops text
            // up to the first newline after index 500; with no such newline the whole area is
            // cleared.
            int startIndex = textAreaString.indexOf('\n', taStringMaxLength/2);   // avoid cutting in the middle of a line
            if(startIndex == -1){
                textAreaString = "";
                taStringLength = 0;
            }else{
                textAreaString = textAreaString.substring(startIndex);
                taStringLength -= startIndex;
            }
        }
        if(str == null){
            if(textAreaString != null)
                textArea.setText(textAreaString);               // set the truncated text
        }else{
            if(textAreaString == null){
                // Masking runs over the old text plus the new string together, so a password split
                // across two appends is still caught.
                textAreaString = HistoryItem.hidePasswords(textArea.getText() + str);  // hide passwords
                taStringLength += str.length();
                if(textAreaString.endsWith(str))                        // new string unchanged by hiding,
                    textArea.append(str);                               // it is OK to just append new string at the end
                else
                    textArea.setText(textAreaString);    // Could be that previous string splitted the password in 2 and now they are joined
            }else{
                textAreaString = HistoryItem.hidePasswords(textAreaString + str);  // hide passwords
                taStringLength += str.length();
                textArea.setText(textAreaString);
            }
        }
        if(autoScroll.isSelected()){
            // The caret follows the tracked count, which can differ from the real text length if
            // masking changed it.
            textArea.getCaret().setDot(taStringLength);
        }
    }

    synchronized void clear(){
        textArea.setText("");
        taStringLength = 0;
    }

    synchronized int getTextAreLenghtThreshold(){
        return taStringMaxLength;
    }

    synchronized void setTextAreaLengthThreshold(int taStringMaxLength){
        this.taStringMaxLength = taStringMaxLength;
    }
}
