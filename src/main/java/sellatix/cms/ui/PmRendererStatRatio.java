/*
 * Holds a performance-monitoring stat ratio as a float count plus a validity flag, with -1 as the
 * "no count" marker. The constructor taking a raw sPmStatRatio divides the count by 100000 to get
 * the displayed value, and toString prints it with at most 1 fraction digit when flg_baroloCard is
 * set, else at most 5.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.Common.sPmStatRatio;

import java.text.NumberFormat;

public final class PmRendererStatRatio
{
    public float         cnt;
    public boolean       valid;

    public boolean flg_baroloCard = false; //Barolo Card Requires 1 digit Maximum.

    //---------------------------------------------------------------------------------------------------
    //The No Stat Count
    public PmRendererStatRatio()
    {
        // -1 is the no-count marker, which the raw-ratio constructor leaves unscaled.
        this.cnt = -1;
        this.valid = false;
    }

    //---------------------------------------------------------------------------------------------------
    //The StatRatio
    public PmRendererStatRatio(float cnt, boolean valid)
    {
        this.cnt = cnt;
        this.valid = valid;
    }
    
    public PmRendererStatRatio(float cnt, boolean valid, boolean flg_baroloCard)
    {
    	this.cnt = cnt;
    	this.valid = valid;
    	this.flg_baroloCard = flg_baroloCard;
    }

    //---------------------------------------------------------------------------------------------------

    /**
     * Used when converting raw value to floating point PmPanels value
     * @param ratio the raw stat ratio
     */    
    public PmRendererStatRatio(sPmStatRatio ratio)
    {
    	this.cnt = ratio.cnt;
   	
    	//Scaling is currently fixed at 5 Digits after The Decimal
    	if (this.cnt != -1) {
    		// Float division, so a raw 1234567 becomes 12.34567, while -1 stays -1 and still reads
    		// as no count.
    		this.cnt= this.cnt /100000;
    	}
    	this.valid = ratio.valid;
    }
    
    //---------------------------------------------------------------------------------------------------

    public float getFloatCnt()
    {
        return cnt;
    }

    public void setFloatCnt(float cnt)
    {
        this.cnt = cnt;
    }

    //---------------------------------------------------------------------------------------------------

    public boolean getValid()
    {
        return this.valid;
    }

    //---------------------------------------------------------------------------------------------------

    public String toString()
    {
        // A fresh default-locale formatter is made on each call, so grouping and the decimal mark
        // follow the locale.
        NumberFormat nf = NumberFormat.getInstance();
        
        if(flg_baroloCard){
        	nf.setMaximumFractionDigits(1);
        }else{
        	nf.setMaximumFractionDigits(5);
        }
        
        // For example 12.34567 prints as "12.34567", or as "12.3" when flg_baroloCard is set.
        return nf.format(this.cnt);
    }

    //---------------------------------------------------------------------------------------------------

    public PmRendererStatRatio createPmStat(int cnt)
    {
        // The int widens to float unscaled, and the new instance keeps only valid, so
        // flg_baroloCard is false.
        return new PmRendererStatRatio(cnt, this.valid);
    }
}
