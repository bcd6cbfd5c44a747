package com.prisanex.paradise.callbacks;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app settings (version_code, needToForceUpdate, update_redirect_link, in_app_rating, ...). */
public class CallbackSettings implements Serializable {
    public String status = "";
    public Map<String, String> settings = new LinkedHashMap<>();
}
