/*
 * A plain bean whose single y value is set and read through its accessors.
 */
package cn.lorlevan.pojo;

/**
 * One point of a record's variabledata, filled by fastjson; only y is read, so x is skipped.
 */
public class DataXYOut {
    private float y;

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
