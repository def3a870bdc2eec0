/*
 * Mutable holder for four orderwire levels in dB and a buzzer flag, which OrderwireConfigFactory
 * converts to and from the raw codes of sOrderwireConfig.
 */
package sellatix.cms.model;

/**
* DB representation of Orderwire configuration
*/
public class OrderwireDbConfig {
    /**
     * getRaw truncates these levels toward zero before indexing: with AIC_CONVERT, a 4-wire
     * receive level of -15.7 becomes -15, index 1, raw code 168, while AICI 2-wire levels are
     * doubled first, so 1.5 becomes index 3.
     */
    protected float level4wRcv;
    protected float level4wXmt;
    protected float level2wRcv;
    protected float level2wXmt;
    protected boolean buzzer;

    /**
     * All levels start at 0.0f, and the buzzer starts off.
     */
    public OrderwireDbConfig() {
        level4wRcv = 0.0f;
        level4wXmt = 0.0f;
        level2wRcv = 0.0f;
        level2wXmt = 0.0f;
        buzzer = false;
    }

    public OrderwireDbConfig ( float level4wRcv , float level4wXmt , float level2wRcv ,
            float level2wXmt , boolean buzzer ) {
        this.level4wRcv = level4wRcv;
        this.level4wXmt = level4wXmt;
        this.level2wRcv = level2wRcv;
        this.level2wXmt = level2wXmt;
        this.buzzer = buzzer;
    }

    public float getLevel4wRcv() {
        return level4wRcv;
    }

    public void setLevel4wRcv( float level4wRcv ) {
        this.level4wRcv = level4wRcv;
    }

    public float getLevel4wXmt() {
        return level4wXmt;
    }

    public void setLevel4wXmt( float level4wXmt ) {
        this.level4wXmt = level4wXmt;
    }

    public float getLevel2wRcv() {
        return level2wRcv;
    }

    public void setLevel2wRcv( float level2wRcv ) {
        this.level2wRcv = level2wRcv;
    }

    public float getLevel2wXmt() {
        return level2wXmt;
    }

    public void setLevel2wXmt( float level2wXmt ) {
        this.level2wXmt = level2wXmt;
    }

    public boolean getBuzzer() {
        return buzzer;
    }

    public void setBuzzer( boolean buzzer ) {
        this.buzzer = buzzer;
    }
}
