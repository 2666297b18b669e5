package app.model;

/**
 * Posted on the event bus when a TV is picked or connected: its brand ("lg", "roku",
 * "samsung", "universal"), name and IP address.
 */
public class DeviceEvent {
    public String brand;
    public String name;
    public String ip;

    public DeviceEvent(String brand, String name, String ip) {
        this.brand = brand;
        this.name = name;
        this.ip = ip;
    }
}
