/*
 * A plain record of a collected video: id, keys, name, picture and update time.
 */
package com.lorretec;

public class VodCollect {
    private int id;
    public String vodId, sourceKey, name, pic;
    public long updateTime;

    public int getId() {
        return id;
    }
}
