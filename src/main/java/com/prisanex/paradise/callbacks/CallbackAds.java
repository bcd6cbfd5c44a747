package com.prisanex.paradise.callbacks;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad settings (ad unit ids, frequencies, the local advertise link and image), each a string
 * under its preference name. The silent login also gives the user_id of the device.
 */
public class CallbackAds implements Serializable {
    public String status = "";
    public String user_id;
    public Map<String, String> ads = new LinkedHashMap<>();
}
