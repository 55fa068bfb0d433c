/*
 * Holds three strings named for play media, record media and record quality modes. They can be
 * given to the three-argument constructor or to the individual setters, and read back through the
 * getters. Each constructor, getter and setter throws RuntimeException, so no value is kept, and
 * callers get an exception rather than null.
 */
package android.net.dlna;

public class DeviceCapabilities {
    public DeviceCapabilities()
    {
        throw new RuntimeException("stub");
    }
    
    public DeviceCapabilities(String playMedia, String recMedia, String recQualityModes)
    {
        throw new RuntimeException("stub");
    }

    public String getPlayMedia()
    {
        throw new RuntimeException("stub");
    }
    public void setPlayMedia(String playMedia)
    {
        throw new RuntimeException("stub");
    }
    public String getRecMedia()
    {
        throw new RuntimeException("stub");
    }
    public void setRecMedia(String recMedia)
    {
        throw new RuntimeException("stub");
    }
    public String getRecQualityModes()
    {
        throw new RuntimeException("stub");
    }
    public void setRecQualityModes(String recQualityModes)
    {
        throw new RuntimeException("stub");
    }    
    
}
