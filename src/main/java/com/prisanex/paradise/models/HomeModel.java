/*
 * Gson-mapped reply holding status, msg and filter_sel from JSON, plus a map of lists that Gson
 * does not map and that stays null until setListHashMap is called.
 */
package com.prisanex.paradise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class HomeModel implements Serializable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("filter_sel")
    @Expose
    private String filterSel;

    public HashMap<String, List<Object>> getListHashMap() {
        return listHashMap;
    }

    public void setListHashMap(HashMap<String, List<Object>> listHashMap) {
        this.listHashMap = listHashMap;
    }

    private HashMap<String,List<Object>> listHashMap=null;
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFilterSel() {
        return filterSel;
    }
}
