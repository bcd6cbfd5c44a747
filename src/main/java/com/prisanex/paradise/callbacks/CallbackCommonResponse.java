package com.prisanex.paradise.callbacks;

import java.io.Serializable;

/** Status and message of a request that returns no content. */
public class CallbackCommonResponse implements Serializable {
    public String status = "";
    public String msg;
}
