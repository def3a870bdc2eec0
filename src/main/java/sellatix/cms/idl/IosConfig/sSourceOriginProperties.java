/*
 * Data struct describing where a configuration came from: a time stamp, a route, a host, a
 * directory and a file. The General stub sends and receives it through its Helper.
 */
package sellatix.cms.idl.IosConfig;

import org.omg.CORBA.portable.IDLEntity;

public final class sSourceOriginProperties
        implements IDLEntity {
    public int timeStamp;
    public eIosConfigRoute route;
    /**
     * Each string field defaults to empty rather than null, so a default-built instance can be
     * marshalled; route, however, stays null.
     */
    public String host = "";


    public String directory = "";


    public String file = "";


    public sSourceOriginProperties() {
    }


    public sSourceOriginProperties(int timeStamp, eIosConfigRoute route, String host, String directory, String file) {
        this.timeStamp = timeStamp;
        this.route = route;
        this.host = host;
        this.directory = directory;
        this.file = file;
    }
}
