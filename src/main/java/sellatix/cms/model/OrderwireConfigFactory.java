package sellatix.cms.model;

import sellatix.cms.idl.Equipment.sOrderwireConfig;

/**
* Utility class for converting between OrderwireDbConfig and sOrderwireConfig
*/

public class OrderwireConfigFactory {

    // selects the AIC lookup tables
    public final static int AIC_CONVERT = 0;
    // selects the AICI lookup tables
    public final static int AICI_CONVERT = 1;

    /**
     * These row numbers index both minValues_* and rawValues_*, so the four arrays must keep this
     * order.
     */
    private static final int L4RX = 0;
    private static final int L4TX = 1;
    private static final int L2RX = 2;
    private static final int L2TX = 3;


    /**
     * This is the dB value at index 0 of each row. In the AICI 2-wire rows the steps are half dB,
     * so the minimum is in half-dB units.
     */
    public final static int minValues_aic[] = { -16,  -16,  0,   -10};
    public final static int minValues_aici[] ={ -16,  0,    0,   -15};

    /**
     * Rows may run downward (receive) or upward (transmit); getDb accepts either direction.
     */
    private final static int rawValuesL4RX_aic[] = {  189, 168, 150, 134, 119, 106, 95, 84, 75, 67, 60, 53, 47, 42, 38, 34, 30, 27, 24, 21, 19, 17, 15, 13   };
    private final static int rawValuesL4RX_aici[] = { 190, 170,  151,  135,  120,  107,  95,  85,  76,  68,  60,  54,  48,  42,  38,  34,  30};


    private final static int rawValuesL4TX_aic[] = { 14, 16, 17, 20, 22, 25, 28, 31, 35, 39, 44, 49, 55, 62, 69, 78, 87, 98, 110, 123, 139, 155, 174, 196   };
    private final static int rawValuesL4TX_aici[] = {  85,  96, 107, 120, 135, 152, 170, 192   };

    private final static int rawValuesL2RX_aic[] = { 233, 208, 185, 165, 147, 131, 117, 104, 93, 83, 74   };
    private final static int rawValuesL2RX_aici[] = {  117,   111,   104,   99, 92, 88, 83, 78, 74, 70, 66};


    private final static int rawValuesL2TX_aic[] = { 72, 81, 91, 102, 115, 129, 145, 162, 182, 204, 229   };
    private final static int rawValuesL2TX_aici[] = {  95, 100, 106, 113, 119, 126, 134, 141, 150, 159, 169, 179, 189, 200, 212, 223   };


    protected static final int[][] rawValues_aic = {rawValuesL4RX_aic, rawValuesL4TX_aic, rawValuesL2RX_aic, rawValuesL2TX_aic};
    protected static final int[][] rawValues_aici = {rawValuesL4RX_aici, rawValuesL4TX_aici, rawValuesL2RX_aici, rawValuesL2TX_aici};


    // prevent instantiation
    private OrderwireConfigFactory() {

    }

    /**
    * Convert db form of OrderwireDbConfig object OrderwireDbConfig idl struct form, which stores raw code values
    */
    public static sOrderwireConfig convert( OrderwireDbConfig dbConfig, int whichTable ) {

        short _4rxL, _4txL, _2rxL, _2txL;

        // The table codes all fit in a short. A dB value outside a row's range makes getRaw throw
        // ArrayIndexOutOfBoundsException.
        _4rxL =  (short) getRaw ( L4RX, whichTable, dbConfig.getLevel4wRcv() );
        _4txL =  (short) getRaw ( L4TX, whichTable, dbConfig.getLevel4wXmt() );
        _2rxL =  (short) getRaw ( L2RX, whichTable, dbConfig.getLevel2wRcv() );
        _2txL =  (short) getRaw ( L2TX, whichTable, dbConfig.getLevel2wXmt() );

        return new sOrderwireConfig(_4rxL,
                                    _4txL,
                                    _2rxL,
                                    _2txL,
                                    dbConfig.getBuzzer()
                                    );
    }


    /**
    * Convert idl struct form of sOrderwireConfig object to OrderwireDbConfig, which stores dB values (floats)
    * int whichTable - used to choose lookup table (AIC_CONVERT or AICI_CONVERT)
    */
    public static OrderwireDbConfig convert( sOrderwireConfig cfg, int whichTable ) {
        float _4rxL, _4txL, _2rxL, _2txL;

        // min + offset
        _4rxL = getDb ( L4RX, whichTable, cfg.level4wRcv );
        _4txL = getDb ( L4TX, whichTable, cfg.level4wXmt );
        _2rxL = getDb ( L2RX, whichTable, cfg.level2wRcv );
        _2txL = getDb ( L2TX, whichTable, cfg.level2wXmt );

        return new OrderwireDbConfig(_4rxL,
                                       _4txL,
                                       _2rxL,
                                       _2txL,
                                       cfg.buzzer
                                       );

    }



    private static float getDb( int row, int whichTable, int code ) {

        int offset = 0;
        int ar[] = null;

        // Any whichTable value other than AIC_CONVERT selects the AICI tables.
        if( whichTable == AIC_CONVERT ) {
            ar = rawValues_aic[row];
        }
        else {
            ar = rawValues_aici[row];
        }

        /*
        * offset is an index in the raw code array - iterate over the index
        * and stop at the interval between two adjacent codes that contains code
        */

        try {
            // The loop finds the pair of adjacent codes that brackets code, in either direction.
            // Example: AIC L4RX code 150 stops at offset 2 (134 < 150 <= 150), giving -16 + 2 =
            // -14 dB. A code outside the row runs the loop off the end, and the caught exception
            // leaves offset at the last index.
            for( offset = 0; ! ( ar[offset] <= code && code < ar[offset+1] ||
                                  ar[offset+1] < code && code <= ar[offset] ); offset++ )
            ;
        }
        catch( Exception e ) {
            // code outside the table: offset stays at the last index
        }

        float rez;
        if( whichTable == AIC_CONVERT )
            rez = (float) (minValues_aic[row] + offset);
        else {
            // AICI 2-wire rows are in half-dB steps. Example: L2TX code 113 is offset 3, giving
            // (-15 + 3) / 2 = -6.0 dB.
            if( row == L4RX || row == L4TX )
                rez = (float) (minValues_aici[row] + offset);
            else
                rez = (float)(minValues_aici[row] + offset)/2;
        }

        return rez;
    }



    // the dB value is truncated to an index into the raw code table
    private static int getRaw( int row, int whichTable, double dbValue ) {

        int offset;

        if( whichTable == AIC_CONVERT )
            offset = (int) dbValue - minValues_aic[row];
        else {
            // AICI 2-wire values are doubled first to match the half-dB rows. Example: L2TX -6.0
            // dB gives -12 - (-15) = 3, which gives code 113, and getDb maps 113 back to -6.0.
            if( row == L4RX || row == L4TX )
                offset = (int) dbValue - minValues_aici[row];
            else
                offset = (int) (dbValue*2) - minValues_aici[row];
        }

        int rez;
        // The offset is not range-checked. A dB value below the row minimum or past its end throws
        // ArrayIndexOutOfBoundsException.
        if( whichTable == AIC_CONVERT )
            rez = rawValues_aic[row][offset];
        else
            rez = rawValues_aici[row][offset];

        return rez;
    }

}  //end of class OrderwireConfigFactory
