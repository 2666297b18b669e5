// Connect SDK stand-in (stubs/com/connectsdk, written for this project from the app's calls): one service of a
// found TV ("webOS TV", "Roku", "AndroidTV2", "DLNA").
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class DeviceService {
    public enum PairingType { FIRST_SCREEN, PIN_CODE }

    final ServiceDescription description;

    public DeviceService(ServiceDescription description) {
        this.description = description;
    }

    public ServiceDescription getServiceDescription() {
        return description;
    }
}
