package com.talrira.domain;

/**
 * Envelope pairing a result string with its payload; data stays null until setData is called.
 */
public class EnterpriseBaoLiInfo {

    private EnterpriseBaoLiInfo$DataEntity data;
    private String result;

    public void setData(EnterpriseBaoLiInfo$DataEntity data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public EnterpriseBaoLiInfo$DataEntity getData() {
        return data;
    }

    public String getResult() {
        return result;
    }
}
