/*
 * Integer codes for the water mark setting: default, low latency, or custom.
 */
package sellatix.cms.ui.hdge;

public class HdGeWaterMark {
    
    public static final int DEFAULT = 0x00;
    public static final int LOW_LATENCY = 0x01;
    public static final int CUSTOM = 0x02;
    
    private HdGeWaterMark() {
    }
}
